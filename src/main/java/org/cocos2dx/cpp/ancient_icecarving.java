/*
 * Launcher splash screen that shows a layout, loads stored flags into address_healthily, and
 * records the launch time and count. It starts Game after 200 ms through one handler and finishes
 * itself after 3500 ms through another, so it stays beneath Game for about three seconds. If it is
 * opened while its task is only being brought to the front, it finishes at once and schedules
 * nothing.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

import qinz.mahjong.hd.free.game.R;

public class ancient_icecarving extends Activity {

	public static boolean isGooglePlayServicesAvailable(Context context){
		 
		 return true;
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Returning here skips both handlers, so bringing a running task to the front does not
		// start Game again.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) 
		{
			finish();

			return;
		}
			
		setContentView(R.layout.splash);	

		if (!isGooglePlayServicesAvailable(this)) {
			new AlertDialog.Builder(this)
			.setTitle("Alert").setMessage("You need to install Google Play service")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
			return;
		}
		
		SharedPreferences preferences = getSharedPreferences("config", 0);
		// Only the exact value 10000 sets the flag. A missing key reads as 0 and leaves it
		// unchanged.
		if (preferences.getInt("no_ads", 0) == 10000)
		{
			address_healthily.ad_PayIcecarvingAncient = true;
		}
		address_healthily.ad_StartTimes = preferences.getInt("start_times", 0);
		Message message = new Message();
		message.what = 0;
		mHandler = new CheckJniHandler();
		mHandler.sendMessageDelayed(message, 200);
		// A second Message is needed because one already queued in mHandler cannot be sent to
		// finishHandler.
		message = new Message();
		message.what = 0;
		finishHandler = new FinishHandler();
		finishHandler.sendMessageDelayed(message, 3500);
		long mStartTime = Calendar.getInstance().getTimeInMillis();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("start_time", mStartTime);
		editor.commit();
		// The count was read before this write, so ad_StartTimes keeps the previous total. The first
		// launch reads 0 and stores 1.
		editor.putInt("start_times", address_healthily.ad_StartTimes + 1);
		editor.commit();
	}
	
	@Override
	public void onBackPressed() {
	}

	CheckJniHandler mHandler;
	FinishHandler finishHandler;
	/**
	 * Finishes the splash whatever the message, after Game has been started.
	 */
	class FinishHandler extends Handler {
        public FinishHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    }
	
	/**
	 * Starts Game with the fade animation for both enter and exit. Each message starts Game again,
	 * and onCreate sends only one.
	 */
	class CheckJniHandler extends Handler {
		public CheckJniHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent = new Intent(ancient_icecarving.this, Game.class);
			
			startActivity(intent);

			overridePendingTransition(R.anim.animation_fade,
					R.anim.animation_fade);
		}
	}
	
}
