package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {

    private static Toast sToast;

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
    private static Toast getToast(Context context) {
        // With no context, returns the cached toast, which is null before any creation or after
        // reset().
        if (context == null) return sToast;

        // The application context keeps the static toast from holding on to an Activity.
        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return sToast;
    }

    public static void reset() {
        sToast = null;
    }
}
