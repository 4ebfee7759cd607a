// Stand-in for the IronSource ad mediation SDK: after init a rewarded video and the offerwall are
// available; an interstitial is ready once loaded and used up by showing it. Showing logs.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    private static final String TAG = "IronSource";

    private static boolean initialized = false;
    private static boolean interstitialReady = false;
    private static int totalCredits = 0;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;

    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init " + appKey);
        initialized = true;
        // A new session has no interstitial loaded yet.
        interstitialReady = false;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static void showRewardedVideo() {
        Log.i(TAG, "showRewardedVideo");
        if (initialized && rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdRewarded();
        }
    }

    public static boolean isOfferwallAvailable() {
        return initialized;
    }

    public static void showOfferwall() {
        Log.i(TAG, "showOfferwall");
    }

    /** The user earned coins in the offerwall; only a test's own call does this here. */
    public static void creditOfferwallCoins(int credits) {
        totalCredits += credits;
        if (offerwallListener != null) {
            offerwallListener.onOfferwallAdCredited(credits, totalCredits, false);
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        interstitialReady = true;
    }

    public static void showInterstitial() {
        Log.i(TAG, "showInterstitial");
        interstitialReady = false;
    }
}
