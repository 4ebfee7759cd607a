/*
 * Covers in-app purchases through the BillingClient stub, which logs each billing flow with its
 * product and whether it paid. flows() joins those log lines so a test can assert the exact
 * sequence of flows. It also checks the no_ads value kept in the config preferences, and the flag
 * read back from it at launch.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class PurchaseTest extends AppTestBase {

    private static String flows() {
        StringBuilder flows = new StringBuilder();
        ShadowLog.getLogsForTag("BillingClient").forEach(item -> flows.append(item.msg).append(';'));
        return flows.toString();
    }

    private int storedNoAds() {
        // Gives 0 when no_ads was never stored.
        return app.getSharedPreferences("config", 0).getInt("no_ads", 0);
    }

    @Test
    public void unpaidFlowBuysNothing() {
        Game game = startGame();
        // Here 51 launches product cn1. The stub answers unpaid by default, so nothing reaches
        // native and nothing changes the no-ads state.
        game.cppMsgSendToJava(51);
        idle(0);
        assertEquals("launchBillingFlow cn1 unpaid;", flows());
        assertTrue(ShadowGame.calls.isEmpty());
        assertFalse(address_healthily.ad_PayIcecarvingAncient);
        assertEquals(0, storedNoAds());
    }

    @Test
    public void paidFlowReachesNativeAndTurnsAdsOffNowAndAtNextLaunch() {
        Game game = startGame();
        BillingClient.payNextFlow();
        game.cppMsgSendToJava(90);
        idle(0);
        assertEquals("launchBillingFlow cn40 paid;", flows());
        assertEquals("[notifyItemBought(40)]", ShadowGame.calls.toString());
        assertTrue(logged("TalkingDataSDK", "order40"));
        // A paid purchase stores 10000 under no_ads and sets the flag at once.
        assertEquals(10000, storedNoAds());
        assertTrue(address_healthily.ad_PayIcecarvingAncient);

        // Clearing the flag and launching again shows that the splash reads no_ads back and sets
        // the flag again.
        address_healthily.ad_PayIcecarvingAncient = false;
        launch(0);
        assertTrue(address_healthily.ad_PayIcecarvingAncient);
    }

    @Test
    public void unconsumedPurchaseIsRestoredAtStart() {
        // A purchase owned before start is found by the startup query: native gets product 7 and
        // no billing flow is launched.
        BillingClient.ownPurchase("cn7");
        startGame();
        assertEquals("[notifyItemBought(7)]", ShadowGame.calls.toString());
        assertEquals(10000, storedNoAds());
        assertEquals("", flows());
    }

    @Test
    public void itemsOutsideOneToFiftyNineLaunchNothing() {
        Game game = startGame();
        // 0 and 60 lie just outside the accepted range, so neither starts a flow.
        game.buyItem(0);
        game.buyItem(60);
        assertEquals("", flows());
    }
}
