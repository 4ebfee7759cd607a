package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Shows an app-open ad whenever the process comes to the foreground.
		new AppOpenManager(this);
	}
}
