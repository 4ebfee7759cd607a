/*
 * Loads and shows an AdMob app-open ad when the process comes to the foreground. The constructor
 * registers for activity callbacks, which track the activity to show on, and for the process
 * lifecycle. On process ON_START the manager records itself in CJni, tries to show, and stamps the
 * start time. fetchAd loads a portrait ad; if it arrives within 2.1 seconds of the last start it
 * is shown at once, and CJni.ad_AppOpenReady is set either way. An ad counts as usable for four
 * hours after loading, and CJni.ad_AppOpenShowed stops another show until a show fails.
 */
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

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  private static final String LOG_TAG = "fff";
  private static final String AD_UNIT_ID = address_healthily.ad_AppOpenId;

  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private AppOpenAd appOpenAd = null;
  private Activity currentActivity;
  private final MyApplication application;
  /**
   * Epoch milliseconds of the last successful load. While it is 0 the difference is the whole
   * current time, so wasLoadedWithinHours gives false.
   */
  private long lastLoadTime = 0;
  private long lastStartTime = 0;

  /**
   * Static, so it is shared by all instances. It is true from the showed callback until the
   * dismissed callback.
   */
  private static boolean isShowing = false;


  public AppOpenManager(MyApplication myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
	ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
	CJni.ad_AppOpenManager = this;
    showAdIfAvailable();
	// The start time is stamped after the show attempt. A load that lands within 2.1 s of this
	// moment is shown from onAdLoaded.
	lastStartTime = new Date().getTime();
    Log.e(LOG_TAG, "onStart");
  }

  private boolean isWithinDelay(float delayInSeconds) {
    long dateDifference = new Date().getTime() - lastStartTime;
    Log.e(LOG_TAG, "#############dateDifference = "+ dateDifference);
    // Example: a delay of 2.1 gives a window of about 2100 ms, so a load finishing 1500 ms after
    // the start passes and one finishing at 2500 ms does not.
    return dateDifference < 1000 * delayInSeconds;
  }

  public void fetchAd() {
    // Skips loading while a held ad is under four hours old.
    if (isAdAvailable()) {
      return;
    }

    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(final AppOpenAd ad) {
            appOpenAd = ad;
            lastLoadTime = new Date().getTime();
			Log.e(LOG_TAG, "#############fetchAd ad loaded" );
			// An ad landing within 2.1 s of the last start is offered for showing now.
			// ad_AppOpenShowed is then set to 1 whether or not it actually showed, so a later
			// start will not show this ad.
			if (isWithinDelay(2.1f)) {
			  showAdIfAvailable();
			  CJni.ad_AppOpenShowed = 1;
			  Log.e(LOG_TAG, "#####1 ad_AppOpenShowed =" + CJni.ad_AppOpenShowed);
			}
			// Runs after any show above, so ad_AppOpenReady ends at 1 even when showAdIfAvailable
			// just reset it to 0.
			CJni.ad_AppOpenReady = 1;
			Log.e(LOG_TAG, "#####1 ad_AppOpenReady =" + CJni.ad_AppOpenReady);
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
    // Example: numHours 4 gives a window of 14,400,000 ms, so an ad loaded five hours ago fails.
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  public boolean isAdAvailable() {
	Log.e(LOG_TAG, "isAdAvailable appOpenAd= "+ appOpenAd );
	Log.e(LOG_TAG, "isAdAvailable wasLoadedWithinHours= "+ wasLoadedWithinHours(4) );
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
     // Any activity's destroy clears the target, even one that is not current, so currentActivity
     // stays null until another activity starts or resumes.
     currentActivity = null;
  }

  public void showAdIfAvailable() {
	Log.e(LOG_TAG, "showAdIfAvailable" );
	Log.e(LOG_TAG, "isShowing = " + isShowing);
    // Shows only when nothing is on screen, a usable ad is held and ad_AppOpenShowed is still 0.
    // In every other case a load is started instead, which fetchAd skips while a fresh ad is held.
    if (!isShowing && isAdAvailable() && CJni.ad_AppOpenShowed == 0) {
      Log.e(LOG_TAG, "#####Will show ad." );
      CJni.ad_AppOpenReady = 0;
	  CJni.ad_AppOpenShowed = 1;
      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // After dismissal the ad is dropped and another is fetched. ad_AppOpenShowed stays
              // 1, so that next ad is not shown here.
              appOpenAd = null;
			  isShowing = false;
			  fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              appOpenAd = null;
              // A failed show resets ad_AppOpenShowed to 0, so the next loaded ad may still show.
              CJni.ad_AppOpenShowed = 0;
              fetchAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
              isShowing = true;
            }
          };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);
	  Log.e(LOG_TAG, "##################currentActivity "+ currentActivity);
    } else {
      Log.e(LOG_TAG, "Can not show ad.");
      fetchAd();
    }
  }
}
