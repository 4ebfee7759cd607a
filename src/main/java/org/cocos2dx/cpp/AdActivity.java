/*
 * Wraps the ad SDKs behind simple methods. init registers IronSource listeners that pass a
 * rewarded video's reward to videoAdPut and offerwall credits to
 * Game.InvariantsPinkOfferwallCoins, then starts IronSource with the app key. The ready checks and
 * the show calls go straight to IronSource. The AdMob interstitial is loaded into a field and
 * shown at most once per load. Both interstitial show methods do nothing while
 * address_healthily.ad_PayIcecarvingAncient is true.
 */
package org.cocos2dx.cpp;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * The ad layer: IronSource rewarded video, offerwall and interstitial, and the AdMob
 * interstitial. No interstitial shows once no-ads was bought.
 */
public class AdActivity extends TTAdActivity {

    /**
     * Holds the last loaded AdMob interstitial. It is null until loadAdmobAds succeeds and again
     * after each show, so every show needs a new load first.
     */
    private InterstitialAd admobInterstitial = null;

    public void init() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded() {
                videoAdPut();
            }
        });
        IronSource.setOfferwallListener(new OfferwallListener() {
            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                // Only the newly credited amount goes to the game, not totalCredits. Returning
                // true tells IronSource the credits were taken.
                Game.InvariantsPinkOfferwallCoins(credits);
                return true;
            }
        });
        IronSource.init(this, address_healthily.ad_IronSourceAppKey);
    }

    public boolean isRewardedVideoReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    public boolean isOfferwallReady() {
        return IronSource.isOfferwallAvailable();
    }

    public void showRewardedVideoAd() {
        IronSource.showRewardedVideo();
    }

    public void showOfferwall() {
        IronSource.showOfferwall();
    }

    public void showIronSourceInterstitial() {
        if (!address_healthily.ad_PayIcecarvingAncient && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public void loadAdmobAds() {
        InterstitialAd.load(this, address_healthily.ad_AdmobInterstitialId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Only onAdLoaded is handled, so a failed load leaves the field as it was.
                        admobInterstitial = ad;
                    }
                });
    }

    public void showAdmobInterstitial() {
        if (!address_healthily.ad_PayIcecarvingAncient && admobInterstitial != null) {
            admobInterstitial.show(this);
            // Cleared right after show so the same ad object is never shown twice.
            admobInterstitial = null;
        }
    }
}
