package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherStartsSplashThenGameWhichTicks() {
        ancient_icecarving splash = launch(0).get();
        assertTrue(shadowOf(splash).getContentView() instanceof ImageView);
        SharedPreferences config = app.getSharedPreferences("config", 0);
        assertEquals(1, config.getInt("start_times", 0));

        idle(200);
        Intent started = shadowOf(app).getNextStartedActivity();
        Log.i("Launch", "splash started " + started.getComponent().getClassName());
        assertEquals(Game.class.getName(), started.getComponent().getClassName());
        Game game = Robolectric.buildActivity(Game.class, started).setup().get();
        assertTrue(game == CJni.ad_Year);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View splashImage = content.getChildAt(1);

        for (int tick = 1; tick <= 5; tick++) {
            idle(1000);
            Log.i("Launch", "tick " + tick + ": splash image "
                    + (splashImage.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            assertEquals(tick >= 3, logged("Cocos2dxHelper", "init"));
            assertEquals(tick >= 4 ? View.GONE : View.VISIBLE, splashImage.getVisibility());
            assertEquals(tick >= 4, splash.isFinishing());
            assertEquals(tick >= 5, logged("fff", "loadAeroplane"));
        }
        assertEquals("[sendVideoStatus(1), sendOfferwallStatus(1)]", ShadowGame.calls.toString());
    }
}
