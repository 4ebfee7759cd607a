/*
 * Drives the ad paths through Game.cppMsgSendToJava message codes on a fully started app. Results
 * are read from the SDK stubs' log lines and from the native calls that ShadowGame records. Time
 * moves only through idle, so the tests also fix when each show happens relative to the elapsed
 * time.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

public class AdsTest extends AppTestBase {

    @Test
    public void rewardedVideoShowsOnTheNextTickAndItsRewardReachesNative() {
        Game game = startGame();
        game.cppMsgSendToJava(8);
        idle(0);
        assertFalse(logged("IronSource", "showRewardedVideo"));
        // Nothing shows right after message 8 is handled; the show waits until idle(1000) has
        // passed.
        idle(1000);
        assertEquals(1, count("IronSource", "showRewardedVideo"));
        assertEquals("[sendVideoWatched(\"\")]", ShadowGame.calls.toString());
    }

    @Test
    public void interstitialsShowAtMostOncePerTwentyTicksAndNotAfterNoAds() {
        Game game = startGame();
        idle(2000);
        game.cppMsgSendToJava(201);
        idle(0);
        game.cppMsgSendToJava(9);
        idle(0);
        assertEquals(1, count("InterstitialAd", "show"));

        idle(21000);
        game.cppMsgSendToJava(3);
        game.cppMsgSendToJava(201);
        idle(20000);
        game.cppMsgSendToJava(3);
        idle(0);
        assertEquals(1, count("IronSource", "showInterstitial"));
        idle(1000);
        game.cppMsgSendToJava(3);
        idle(0);
        // Two messages 3 have brought only one IronSource interstitial so far. One more second and
        // another 3 bring a second one.
        assertEquals(2, count("IronSource", "showInterstitial"));

        // With the flag set, no interstitial of either kind shows, even with over twenty seconds
        // between requests, so the counts stay at 2 and 1.
        address_healthily.ad_PayIcecarvingAncient = true;
        game.cppMsgSendToJava(201);
        idle(21000);
        game.cppMsgSendToJava(3);
        idle(21000);
        game.cppMsgSendToJava(9);
        idle(0);
        assertEquals(2, count("IronSource", "showInterstitial"));
        assertEquals(1, count("InterstitialAd", "show"));
    }

    @Test
    public void appOpenAdLoadedAtProcessStartShowsOnceThenAnotherIsFetched() {
        Game game = startGame();
        // By the time the game is up there has been one show and two loads: the ad loaded at
        // start, and the next one fetched after it.
        assertEquals(1, count("AppOpenAd", "show"));
        assertEquals(2, count("AppOpenAd", "load"));
        game.cppMsgSendToJava(35);
        idle(0);
        // Message 35 shows no further app-open ad and starts no load.
        assertEquals(1, count("AppOpenAd", "show"));
        assertEquals(2, count("AppOpenAd", "load"));
    }

    @Test
    public void offerwallShowsAndItsCoinsReachNative() {
        Game game = startGame();
        game.cppMsgSendToJava(7);
        idle(0);
        assertTrue(logged("IronSource", "showOfferwall"));
        // The stub's credit goes through the offerwall listener that AdActivity.init set, so the
        // 25 coins reach native unchanged.
        IronSource.creditOfferwallCoins(25);
        assertEquals("[notifyOfferwallCoinsGot(25)]", ShadowGame.calls.toString());
    }
}
