// Stand-in for IronSource: told when the offerwall credits coins.
package com.ironsource.mediationsdk.sdk;

public interface OfferwallListener {
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
}
