package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class odr_present {

    private static Toast ad_Viable;

    /**
     * Logs the message instead of showing a toast.
     */
    public static void show(final Context context, final String message) {
        show(context, message, 0);
    }

    /**
     * Logs the message instead of showing a toast; the duration is ignored.
     */
    public static void show(final Context context, final String message, int duration) {
        Log.e("TToast", "toast msg: " + message);
    }

    // Creates and caches an empty toast, or returns the cached one when no context is given.
    private static Toast VowelToast(Context context) {
        // With no context, returns the cached toast, which is null before any creation or after
        // reset().
        if (context == null) return ad_Viable;

        // The application context keeps the static toast from holding on to an Activity.
        ad_Viable = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return ad_Viable;
    }

    public static void reset() {
        ad_Viable = null;
    }
}
