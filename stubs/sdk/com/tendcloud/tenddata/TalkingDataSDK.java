// Stand-in for the TalkingData analytics SDK: reads the device id and logs payments, sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class TalkingDataSDK {

    public static String getOAID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void onPay(String profileId, String orderId, int amount, String currencyType,
            String paymentType, String itemId, int itemCount) {
        Log.i("TalkingDataSDK", "onPay " + orderId + " " + amount + " " + currencyType + " "
                + paymentType + " " + itemId + " x" + itemCount + " by " + profileId);
    }
}
