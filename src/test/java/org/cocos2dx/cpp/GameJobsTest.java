/*
 * Checks Game's non-ad jobs, each started by a message code: opening the store page, sharing
 * through a chooser, quitting, and the static bridges to native together with Usa's pixel
 * conversion. Started intents are read back from the Robolectric application in order, so each
 * check takes the activity its own message just started.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import qinz.mahjong.hd.free.game.R;

public class GameJobsTest extends AppTestBase {

    private static final String STORE_PAGE = "market://details?id=qinz.mahjong.hd.free.game";

    /**
     * Sends one message and runs what it posted to the main looper. Returns the activity intent it
     * started, or null when it started none.
     */
    private Intent started(Game game, int message) {
        game.cppMsgSendToJava(message);
        idle(0);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rateAndStorePageOpenTheStore() {
        Game game = startGame();
        // Codes 0 and 30 both open this app's own store page.
        for (int message : new int[] {0, 30}) {
            Intent store = started(game, message);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE_PAGE, store.getDataString());
        }
        // openMagicalApp builds the same kind of store link for any package name given.
        game.openMagicalApp("some.other.app");
        assertEquals("market://details?id=some.other.app", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheTextThroughAChooser() {
        Game game = startGame();
        Intent chooser = started(game, 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(app.getString(R.string.subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(app.getString(R.string.content) + " " + app.getString(R.string.app_name)));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=qinz.mahjong.hd.free.game"));
    }

    @Test
    public void quitFinishesGame() {
        Game game = startGame();
        game.cppMsgSendToJava(2);
        idle(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void bridgesReachNativeAndConvertPixels() {
        // The static bridges reach native without any activity, and ShadowGame keeps the calls in
        // order.
        Game.notifyBuyFlush(7);
        Game.InvariantsPinkOfferwallCoins(30);
        assertEquals("[notifyItemBought(7), notifyOfferwallCoinsGot(30)]", ShadowGame.calls.toString());
        // At xhdpi the density is 2.0, so Usa halves the value. 300 gives 150, and 301 gives 151
        // rather than 150, so 150.5 is rounded up, not cut.
        RuntimeEnvironment.setQualifiers("xhdpi");
        assertEquals(150, Game.Usa(app, 300));
        assertEquals(151, Game.Usa(app, 301));
    }
}
