/*
 * Extends the Cocos2dx activity with public methods that do no real work: the lifecycle overrides
 * only delegate to the superclass, videoAdPut only logs, and each boolean query returns false.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseAdActivity extends Cocos2dxActivity {


    private final String TAG = "BaseAdActivity";




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keep the superclass call first so Cocos2dx setup runs before anything added here.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    /**
     * Logs at error level with an empty tag, so filtering logcat by tag will not find it.
     */
    public void videoAdPut() {
        Log.e("", "videoAdPut");

    }

    /**
     * Constant false, like every boolean query here; only a subclass override can report true.
     */
    public boolean ArraySomethingFacebookRewardVideoMid(){
        return false;
    }

    public boolean ArraySomethingFacebookRewardVideoLow(){
        return false;
    }

    public boolean isRoleplayVideoMidDress(){
        return false;
    }


    public boolean NeverShowCilAd() {
        return false;

    }

    public boolean NeverShowCilAdMid() {
        return false;
    }


    public boolean LocalFacebookVideoMilk() {
        return false;
    }

    public boolean ArraySomethingFacebookRewardVideo() {
        return false;
    }

    public boolean NeverShowCilAdLow() {
        return false;
    }



    public boolean isComeTransactionalLowReady() {
        return false;

    }


}
