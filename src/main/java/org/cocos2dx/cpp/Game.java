/*
 * Hosts the Cocos2d-x game surface and relays requests between native game code and ad, store and
 * share actions through one Handler. onCreate lays a splash over the content, creates the handler
 * and posts a tick message (what 20000) that reposts itself every second. The tick count drives
 * setup on tick 3, splash removal on ticks 4 and 5, ad loading on tick 5 and readiness reports to
 * native code every third tick from tick 5. Native code calls cppMsgSendToJava with other ids,
 * which are queued on the same handler and handled in its switch. The tick counter, the
 * last-interstitial tick and the pending-video flag are touched only inside handleMessage, so they
 * stay on the handler's thread.
 */
package org.cocos2dx.cpp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import qinz.mahjong.hd.free.game.R;

public class Game extends common_right {

	// Message ids sent from the native side through cppMsgSendToJava
	private static final int ANDROID_MSG_SHOW_GOOD = 0;
	private static final int ANDROID_MSG_SHARE = 1;
	private static final int ANDROID_MSG_QUIT = 2;
	private static final int ANDROID_MSG_SHOW_ADS = 3;
	private static final int ANDROID_MSG_SHOW_RATE = 6;
	private static final int ANDROID_MSG_SHOW_MORE_APPS = 7;
	private static final int ANDROID_MSG_SHOW_VIDEO_AD = 8;
	private static final int ANDROID_MSG_SHOW_OFFWALL = 10;
	private static final int ANDROID_MSG_SHOW_START_AD = 35;
	/**
	 * 201 lies outside the purchase ranges 51–109 and differs from the tick id 20000, so the
	 * switch below can tell them apart.
	 */
	private static final int ANDROID_MSG_LOAD_ADS = 201;

	/**
	 * Only logs the string; nothing is forwarded to native code or an analytics service.
	 */
	public static void sendStatistics(String str) {
		Log.e("fff", "sendStatistics" + str);
	}
	 /**
	  * The no-argument Handler constructor binds to the Looper of the creating thread, which is
	  * the thread running onCreate, so every message below is handled there one at a time.
	  */
	 class CheckJniHandler extends Handler {
	        public CheckJniHandler() {
	        }

	        @Override
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
				// Any exception is swallowed. If it is thrown during a tick before the repost at
				// the end, no next tick is queued and the one-second loop stops.
				try
				{
	                	if(msg.what == 20000)
	                	{
	                			// The first tick is handled about one second after onCreate with
	                			// count 1, so count is roughly the seconds elapsed. It is also the
	                			// clock used for interstitial throttling.
	                			count ++;
								// Ticks 4 and 5 both hide the splash. The second call is harmless
								// because hideSplash only sets visibility.
								if(count > 3 && count <= 5){
	                				hideSplash();
								}
								// This waits for the third tick so that CJni.ad_Game, set in
								// onCreate, already holds this activity. Errors here are swallowed
								// so the tick keeps running.
								if(count == 3){
	                    				try
	                    				{	
											Cocos2dxHelper.init(CJni.ad_Game);
								            
											TalkingDataSDK.getOAID(Game.this);
	                    				}
	                    				catch(Exception e)
	                    				{
	                    				}
	                			}
								// Loading starts one tick after the splash is first hidden on tick
								// 4.
								if(count == 5)
								{
	                				loadAds();
	            				}
								// Matches ticks 5, 8, 11 and so on: 5 % 3 = 2, while 6 and 7 give
								// 0 and 1. Native code is told 1 or 0 for rewarded-video and
								// offerwall readiness.
								if(count%3 == 2 && count>=5)
								{
									if (isRewardedVideoReady())
									{
										sendVideoStatus(1);
									}
									else
									{
										sendVideoStatus(0);
									}
									if (isOfferwallReady())
									{
										sendOfferwallStatus(1);
									}
									else
									{
										sendOfferwallStatus(0);
									}
								}
								// Set by ANDROID_MSG_SHOW_VIDEO_AD, so a request is served on the
								// next tick, up to a second later. The flag is cleared before
								// showing, so several requests within one second show one video.
								if (showVideo)
								{
									showVideo = false;
									showRewardedVideoAd();
								}
	                			// Each tick posts a new Message, because a Message that has
	                			// already been sent cannot be sent again.
	                			Message message = new Message();
	                			message.what = 20000;
	                			handler.sendMessageDelayed(message, 1000);
							} else {
								// Ids sent through cppMsgSendToJava. Ids with no case, such as 4,
								// 5 or 11, do nothing.
								switch (msg.what) {
								case ANDROID_MSG_SHOW_MORE_APPS:
									Log.e("fff", "##### show more");
									showOfferwall();
									break;
								case ANDROID_MSG_SHOW_GOOD: {
									Log.e("fff", "##### show good");
									// Opens this app's own store page through the market scheme.
									String url = "market://details?id="
											+ getPackageName();
									Intent i = new Intent(Intent.ACTION_VIEW,
											Uri.parse(url));
									startActivity(i);
								}
									break;
								case 30: {
									// Open this app's store page without logging
									String url = "market://details?id="
											+ getPackageName();
									Intent i = new Intent(Intent.ACTION_VIEW,
											Uri.parse(url));
									startActivity(i);
								}
									break;
								case ANDROID_MSG_SHOW_RATE:
									Log.e("fff", "##### show rate");
									break;
								case ANDROID_MSG_SHOW_START_AD:
									Log.e("fff",
											"##### ANDROID_MSG_SHOW_START_AD");
									if (CJni.ad_AppOpenManager != null) {
										CJni.ad_AppOpenManager
												.showAdIfAvailable();

									}
									break;
								case ANDROID_MSG_SHOW_VIDEO_AD:
									Log.e("fff", "##### show video ad");
									showVideo = true;
									break;
								case 9:
									// Same throttling as ANDROID_MSG_SHOW_ADS, without logging
									if ((count - lastShowAd) <= 20
											&& lastShowAd != 0) {

									} else {
										showAdmobInterstitial();
										lastShowAd = count;
									}
									break;
								case ANDROID_MSG_SHOW_OFFWALL:
									Log.e("fff",
											"#####  ANDROID_MSG_SHOW_OFFWALL");
									break;
								case ANDROID_MSG_SHOW_ADS:
									Log.e("fff", "##### show ad");
									// Skips the request if an interstitial was shown 20 or fewer
									// ticks ago, unless lastShowAd is still 0. Example: shown at
									// count 30, a request at 45 gives 15 and is skipped, and a
									// request at 51 gives 21 and is shown. Case 9 shares
									// lastShowAd, so each ad type throttles the other. A show
									// while count is still 0 leaves lastShowAd at 0, so the next
									// request is not throttled.
									if ((count - lastShowAd) <= 20
											&& lastShowAd != 0) {

									} else {
										showIronSourceInterstitial();
										lastShowAd = count;
									}
									break;
								case ANDROID_MSG_LOAD_ADS:
									loadAds();
									Log.e("fff",
											"#####  ANDROID_MSG_LOAD_ADS?????????????");
									// Loads an IronSource interstitial only when none is ready,
									// then loads the AdMob ads as well.
									if (!IronSource.isInterstitialReady()) {
										IronSource.loadInterstitial();
									}
									loadAdmobAds();
									break;
								case ANDROID_MSG_SHARE: {
									// Plain-text share with the app name and this package's Play
									// Store link appended to the content string, shown through a
									// chooser.
									Intent share = new Intent("android.intent.action.SEND");
									share.setType("text/plain");
									share.putExtra("android.intent.extra.SUBJECT",
											getResources().getString(R.string.subject)); // 分享Subject

									share.putExtra("android.intent.extra.TEXT",
											getResources().getString(R.string.content) + " "
													+ getResources().getString(com.bytedance.R.string.app_name)
													+ " \n "
													+ "https://play.google.com/store/apps/details?id="
													+ getPackageName()); // 分享内容

									startActivity(Intent.createChooser(share,
											getResources().getString(R.string.title)));
								}
								break;
								case ANDROID_MSG_QUIT:
									finish();
									break;
								// Ids 51–89 map to products 1–39. For example, 51 becomes 1 and 89
								// becomes 39.
								case 51: case 52: case 53: case 54: case 55:
								case 56: case 57: case 58: case 59: case 60:
								case 61: case 62: case 63: case 64: case 65:
								case 66: case 67: case 68: case 69: case 70:
								case 71: case 72: case 73: case 74: case 75:
								case 76: case 77: case 78: case 79: case 80:
								case 81: case 82: case 83: case 84: case 85:
								case 86: case 87: case 88: case 89:
									buyItem(msg.what - 50);
									break;
									
								// Ids 90–109 map to products 40–59. For example, 90 + 40 − 90 = 40
								// and 109 becomes 59, so together with the case above the products
								// run 1–59 without gaps.
								case 90: case 91: case 92: case 93: case 94:
								case 95: case 96: case 97: case 98: case 99:
								case 100: case 101: case 102: case 103: case 104:
								case 105: case 106: case 107: case 108: case 109:
									buyItem(msg.what + 40 - 90);
									break;
							}
						}
						
	                }
	                catch( Exception e )
	                {

	                }
	        }
	    }


	@Override
	public void videoAdPut() {
		super.videoAdPut();
		Log.e("videoAdPut", "videoAdPut");
		sendVideoWatched("");
		
	}

	public void hideDeclarationMid() {
		Log.e("fff", "############# hideNative ");
	}
	
	/**
	 * Opens the store page of the given package rather than this app's.
	 */
	public void openMagicalApp(String packageName) {

		 Intent intent = new Intent("android.intent.action.VIEW",Uri.parse("market://details?id=" + packageName)); 
		 startActivity(intent);
	}
	
	/**
	 * Converts pixels to density-independent units by dividing by the display density and adding
	 * 0.5 before truncating. Example: 3 px at density 2.0 gives 1.5 + 0.5 = 2. Negative results
	 * truncate toward zero instead.
	 */
	public static int Usa(Context context, float pxValue) { 
        final float scale = context.getResources().getDisplayMetrics().density; 
        return (int) (pxValue / scale + 0.5f); 
	} 
	
	/**
	 * Stays null until showSplash runs in onCreate.
	 */
	private ImageView splashImage = null;
    /**
     * Full-screen splash laid over the content. It stays until hideSplash runs on the fourth tick.
     */
    private void showSplash() {    	
        splashImage = new ImageView(this);
        splashImage.setImageResource(R.drawable.bg);
        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(splashImage,new WindowManager.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));   
    }
    
    public void hideSplash() {
        // The null check lets this run before showSplash. Only visibility changes, so repeated
        // calls have no further effect.
        if (splashImage != null) {
        	splashImage.setVisibility(View.GONE);
        }
    }

	/**
	 * Implemented in the native library. The int flags passed by the tick are 1 for ready and 0
	 * for not ready.
	 */
	public static native void notifyItemBought(int productId);
	public static native void notifyOfferwallCoinsGot(int coins);
	public static native void sendVideoWatched(String placementId);
	public static native void notifyShowOurBigAd(int isLast);
	public static native void sendVideoStatus(int hasVideo);
	public static native void sendOfferwallStatus(int hasVideo);
	/**
	 * Static bridge that logs a purchased product id and hands it to native code.
	 */
	public static void notifyBuyFlush(int productId)
	{
		Log.e("fff", "#####notifyBuyFlush = " + productId);
		notifyItemBought(productId);
	}
	/**
	 * Static bridge that logs offerwall coins and hands them to native code.
	 */
	public static void InvariantsPinkOfferwallCoins(int coins)
	{
		Log.e("fff", "#####InvariantsPinkOfferwallCoins = " + coins);
		notifyOfferwallCoinsGot(coins);
	}
		
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Arguments are red, green, blue, alpha, depth and stencil bits: an RGB565 surface with no
		// alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	@Override
	public void onResume() {
				
        super.onResume();
	}
	
	@Override
	public void onPause() {

        super.onPause();
	}
	
	@Override
	public void onDestroy() {

        super.onDestroy();
	}

	
	/**
	 * Can be called from any thread because it only enqueues. It needs handler, which is set in
	 * onCreate, and the message is sent without delay, so it is handled before a pending tick
	 * whose second has not yet passed.
	 */
	public  void cppMsgSendToJava(int msgId)
	{
		Message message = new Message();
		message.what = msgId;
		handler.sendMessage(message);
		return;
	}
	
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(com.bytedance.R.string.app_name);
            String description = getString(com.bytedance.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The app-name string serves as channel id, name and description, so notifications for
            // this channel must use the same id. Creating an existing channel again does not
            // change its importance.
            NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
    /**
     * Ticks handled since onCreate, incremented only by the 20000 message.
     */
    int count = 0;
    /**
     * count at the last interstitial show. 0 means none has been shown yet.
     */
    int lastShowAd = 0;
    /**
     * Set by a native request and consumed by the next tick.
     */
    boolean showVideo = false;
    CheckJniHandler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        showSplash();
        super.onCreate(savedInstanceState);
        // The first tick is queued here. It runs on this same thread after onCreate returns, so
        // CJni.ad_Game and the rest set below are ready for it.
        handler = new CheckJniHandler();     
        Message message = new Message();
        message.what = 20000;
        handler.sendMessageDelayed(message, 1000);
        // Tick 3 reads this when it calls Cocos2dxHelper.init.
        CJni.ad_Game = this;
        init();
        createNotificationChannel();
        Calendar startTime = Calendar.getInstance();
        long mStartTime = startTime.getTimeInMillis();
        // Writes the same start_time key that ancient_icecarving wrote at launch, replacing it
        // with this later time. commit writes synchronously.
        SharedPreferences preferences = getSharedPreferences("config", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("start_time", mStartTime);
		editor.commit();
		
        // calendar is the same object as startTime, so the changes below also change startTime.
        // Before 08:00 it moves to 10:00:00 the same day, otherwise to 20:00:00 the same day.
        // Examples: 07:15 becomes 10:00:00 and 14:00 becomes 20:00:00. Milliseconds are left as
        // they were.
        Calendar calendar = startTime;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 8)
        {
        	calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);
        }
        else
        {
        	calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);
        }
        Intent intent = new Intent(getApplicationContext(), inline_pe.class);
        // With ad_Common at "41" the action is "41_NOTIFICATION_MESSAGE".
        intent.setAction(address_healthily.ad_Common + "_NOTIFICATION_MESSAGE");
	}

	/**
	 * Called from tick 5 and from ANDROID_MSG_LOAD_ADS. The three loaders are inherited.
	 */
	public void loadAds() {
		Log.e("fff", "#############################loadAds#######################");
		loadFullScreenVideoAd();
		loadTTRewardVideoAd();
		loadYoursAd();
	};
	
	public void winLevel(int level) {
	}
	
	public void loadNativeSisterKite()
	{
	}
	
	public void StlNativeMid()
	{
	}
	
}
