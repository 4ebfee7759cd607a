package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class island_passport implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  private static final String LOG_TAG = "fff";
  private static final String AD_UNIT_ID = address_healthily.ad_IslandPassport;

  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private AppOpenAd appOpenAd = null;
  private Activity currentActivity;
  private final MyApplication application;
  private long lastLoadTime = 0;
  private long lastStartTime = 0;

  private static boolean isShowing = false;


  public island_passport(MyApplication myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
	ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
	CJni.ad_BerrySkirt = this;
    showAdMany_to_manyMix();
	long now = new Date().getTime();
	lastStartTime = now;
    Log.e("fff", "onStart");
  }

  private boolean isWithinDelay(float delayInSeconds) {
    long dateDifference = new Date().getTime() - lastStartTime;
    Log.e("fff", "#############dateDifference = "+ dateDifference);
    return dateDifference < 1000 * delayInSeconds;
  }

  public void fetchMethod() {
    if (isAdDigital()) {
      return;
    }

    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(final AppOpenAd ad) {
            appOpenAd = ad;
            lastLoadTime = new Date().getTime();
			Log.e("fff", "#############fetchMethod ad loaded" );
			if (isWithinDelay((float) 2.1)) {
			  showAdMany_to_manyMix();
			  CJni.ad_ConcreteComplainShowed = 1;
			  Log.e("fff", "#####1 ad_ConcreteComplainShowed =" + CJni.ad_ConcreteComplainShowed);
			}
			CJni.ad_Table_levelAdBright = 1;
			Log.e("fff", "#####1 ad_Table_levelAdBright =" + CJni.ad_Table_levelAdBright);
		  }
        };
    AdRequest request = buildAdRequest();
    AppOpenAd.load(
        this.application, AD_UNIT_ID, request,
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  private AdRequest buildAdRequest() {
    return new AdRequest.Builder().build();
  }

  private boolean wasLoadedWithinHours(long numHours) {
    long dateDifference = (new Date()).getTime() - this.lastLoadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  public boolean isAdDigital() {
	Log.e("fff", "isAdDigital ad_HandleQuick= "+ appOpenAd );
	Log.e("fff", "isAdDigital wasLoadSidebysideLessSearchingNHoursAgo= "+ wasLoadedWithinHours(4) );
    return appOpenAd != null && wasLoadedWithinHours(4);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }


  @Override
  public void onActivityResumed(Activity activity) {
	currentActivity = activity;
  }
  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
     currentActivity = null;
  }

  public void showAdMany_to_manyMix() {
	Log.e("fff", "showAdMany_to_manyMix" );
	Log.e("fff", "ad_SupermarketPolymorphism = " + isShowing);
    if (!isShowing && isAdDigital() && CJni.ad_ConcreteComplainShowed == 0) {
      Log.e("fff", "#####Will show ad." );
      CJni.ad_Table_levelAdBright = 0;
	  CJni.ad_ConcreteComplainShowed = 1;
      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              appOpenAd = null;
			  isShowing = false;
			  fetchMethod();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              appOpenAd = null;
              CJni.ad_ConcreteComplainShowed = 0;
              fetchMethod();
            }

            @Override
            public void onAdShowedFullScreenContent() {
              isShowing = true;
            }
          };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);
	  Log.e("fff", "##################ad_Set "+ currentActivity);
    } else {
      Log.e("fff", "Can not show ad.");
      fetchMethod();
    }
  }
}
