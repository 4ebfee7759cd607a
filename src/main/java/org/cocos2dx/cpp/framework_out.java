package org.cocos2dx.cpp;

import android.os.Bundle;

public class framework_out extends tv_clone{
    public String TAG = "fff";
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public void loadYoursAd(){
    }
    
    private void loadRewardVideoAd() {
    }
    
    public void loadTTRewardRealize() {
        loadRewardVideoAd();
    }
    
    public void showFeatureAd() {
    }
    
    
    public void showInterprocessAd() {
    }
    
    public void showFullScreenVideoAd() {
    }
    
    public void PlusHerScreenVideoAd() {
    }
    
    void LoadTTInAd() {
    
    }
    
    protected void onDestroy() {
        super.onDestroy();
    }

}
