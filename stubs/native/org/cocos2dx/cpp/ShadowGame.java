// Stand-in for the native (C++) game: implements Game's native methods under Robolectric by
// recording and logging each call with its argument.
package org.cocos2dx.cpp;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Game.class)
public class ShadowGame extends ShadowActivity {

    /** What reached native, oldest first, as "method(argument)". */
    public static final List<String> calls = new ArrayList<>();

    private static void call(String method, Object argument) {
        String call = method + "(" + argument + ")";
        Log.i("NativeGame", call);
        calls.add(call);
    }

    @Implementation
    protected static void notifyItemBought(int productId) {
        call("notifyItemBought", productId);
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int coins) {
        call("notifyOfferwallCoinsGot", coins);
    }

    @Implementation
    protected static void sendVideoWatched(String placementId) {
        call("sendVideoWatched", "\"" + placementId + "\"");
    }

    @Implementation
    protected static void sendVideoStatus(int hasVideo) {
        call("sendVideoStatus", hasVideo);
    }

    @Implementation
    protected static void sendOfferwallStatus(int hasVideo) {
        call("sendOfferwallStatus", hasVideo);
    }
}
