/*
 * Follows a launch from the launcher intent. The splash activity, ancient_icecarving, shows an
 * image and starts Game within 200 ms, and Game's once-a-second steps then drive startup. The
 * first test records, second by second, which startup steps have happened. The second test checks
 * the splash's launch counter in the config preferences and its back handling. It also checks that
 * a brought-to-front launch closes the splash without starting Game again.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;

import qinz.mahjong.hd.free.game.R;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherStartsSplashThenGameWhichTicks() {
        ancient_icecarving splash = launch(0).get();
        assertTrue(shadowOf(splash).getContentView() instanceof ImageView);

        idle(200);
        Intent started = shadowOf(app).getNextStartedActivity();
        Log.i("Launch", "splash started " + started.getComponent().getClassName());
        assertEquals(Game.class.getName(), started.getComponent().getClassName());
        Game game = Robolectric.buildActivity(Game.class, started).setup().get();
        // Game registers itself in CJni.ad_Game during setup and creates a notification channel
        // named after the app.
        assertTrue(game == CJni.ad_Game);
        String appName = app.getString(R.string.app_name);
        assertEquals(appName, app.getSystemService(NotificationManager.class)
                .getNotificationChannel(appName).getName());
        ViewGroup content = game.findViewById(android.R.id.content);
        // Game's content holds the cocos GL view first and a splash image as the second child.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View splashImage = content.getChildAt(1);

        // Timeline, one second per step: cocos init is logged from the third, the splash image is
        // gone and the splash finishing from the fourth, and ads load from the fifth. Each step
        // asserts the whole state, so moving any step one second earlier or later fails.
        for (int tick = 1; tick <= 5; tick++) {
            idle(1000);
            Log.i("Launch", "tick " + tick + ": splash image "
                    + (splashImage.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            assertEquals(tick >= 3, logged("Cocos2dxHelper", "init"));
            assertEquals(tick >= 4 ? View.GONE : View.VISIBLE, splashImage.getVisibility());
            assertEquals(tick >= 4, splash.isFinishing());
            assertEquals(tick >= 5, logged("fff", "loadAds"));
        }
        // Over the five seconds, Game sent status 1 for video and then for offerwall, once each.
        assertEquals("[sendVideoStatus(1), sendOfferwallStatus(1)]", ShadowGame.calls.toString());
    }

    @Test
    public void splashCountsLaunchesIgnoresBackAndClosesWhenBroughtToFront() {
        SharedPreferences config = app.getSharedPreferences("config", 0);
        launch(0);
        // Each launch adds one to start_times and stores a start_time above 0.
        assertEquals(1, config.getInt("start_times", 0));
        ancient_icecarving splash = launch(0).get();
        assertEquals(2, config.getInt("start_times", 0));
        assertTrue(config.getLong("start_time", 0) > 0);
        // Back is ignored while the splash waits, so it does not finish.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        idle(200);
        // Drops the Game intent left from the earlier launches, so the null check below sees only
        // what the brought-to-front launch starts.
        shadowOf(app).clearNextStartedActivities();
        ancient_icecarving front = launch(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).get();
        // A launch flagged BROUGHT_TO_FRONT finishes at once, starts nothing and is not counted in
        // start_times.
        assertTrue(front.isFinishing());
        idle(200);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2, config.getInt("start_times", 0));
    }
}
