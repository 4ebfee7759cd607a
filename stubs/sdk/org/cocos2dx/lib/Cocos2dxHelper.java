// Stand-in for the Cocos2d-x engine's helper: keeps the activity the engine runs in.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {

    private static Activity activity;

    public static void init(Activity activity) {
        Cocos2dxHelper.activity = activity;
        Log.i("Cocos2dxHelper", "init " + activity);
    }
}
