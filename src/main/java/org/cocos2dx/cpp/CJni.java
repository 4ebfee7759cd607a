package org.cocos2dx.cpp;

/**
 * Process-wide state shared by Game and the app-open ad (AppOpenManager).
 */
public class CJni {
	// The running Game activity, set in Game.onCreate.
	public static Game ad_Game;
	// The app-open ad, set when the process comes to the foreground.
	public static AppOpenManager ad_AppOpenManager;
	// 1 once the app-open ad has shown, or its chance to show at the start has passed.
	public static int ad_AppOpenShowed = 0;
	// 1 while a loaded app-open ad waits to be shown.
	public static int ad_AppOpenReady = 0;
}
