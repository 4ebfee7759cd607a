// Stand-in for IronSource: told when a rewarded video has earned its reward.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
    void onRewardedVideoAdRewarded();
}
