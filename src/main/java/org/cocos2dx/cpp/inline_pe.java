/*
 * Receives broadcasts and does nothing with any intent it is given.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class inline_pe extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
    
}
