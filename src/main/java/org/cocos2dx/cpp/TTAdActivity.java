/*
 * Gives AdActivity a layer of ad methods that do nothing when called. Each body is empty, except
 * loadTTRewardVideoAd, which forwards to an empty private method, and the lifecycle overrides,
 * which only call super.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdActivity extends BaseAdActivity{
    public String TAG = "fff";
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public void loadYoursAd(){
    }
    
    private void loadRewardVideoAd() {
    }
    
    public void loadTTRewardVideoAd() {
        loadRewardVideoAd();
    }
    
    public void showFeatureAd() {
    }
    
    
    public void showInterprocessAd() {
    }
    
    public void showFullScreenVideoAd() {
    }
    
    public void loadFullScreenVideoAd() {
    }
    
    void LoadTTInAd() {
    
    }
    
    protected void onDestroy() {
        super.onDestroy();
    }

}
