/*
 * Holds ad, slot and key settings as public static fields that other classes read and write at
 * runtime. ancient_icecarving fills ad_PayIcecarvingAncient and ad_StartTimes from stored
 * preferences, and Game builds a notification action from ad_Common. Nothing is final, so any
 * class can change a value, and all fields return to these initial values when the process
 * restarts.
 */
package org.cocos2dx.cpp;

/**
 * 
 * @Description 广告，listener 配置
 */
public class address_healthily {

	/**
	 * ################################## 广告通用配置 start #################################
	 */
	public static String ad_Common = "41"; 

	public static int ad_Efficient = 1;
	public static boolean ad_Reflection = false;

	public static boolean ad_PresentOdr = true;	

	/**
	 * ancient_icecarving sets this to true when the stored no_ads value is exactly 10000.
	 */
	public static boolean ad_PayIcecarvingAncient = false;	

	public static boolean ad_MuseumSure = false;	
	/**
	 * ################################## 广告通用配置 end #################################
	 */

	public static String ad_DomThread_safeId = "YOUR_SLOT_ID_1";
	public static String ad_InCrtpLift = "YOUR_SLOT_ID_2";
	public static String ad_LateWorse = "YOUR_SLOT_ID_3"; 
	public static String ad_Serialize = "YOUR_KEY"; 

	/**
	 * ################################## 各个广告平台的标识的配置 start #################################
	 */
	public static String ad_FrameworkOut = "";

	public static int ad_Gc = 2;	
	// 通用的
	public static String ad_IronSourceAppKey = "YOUR_APP_KEY";
	public static String ad_TeachWitnessId = "YOUR_GAME_ID";
	public static String ad_EnumeratorsScissors = "YOUR_AD_UNIT_ID_1";
	public static String ad_FrenchmanPoint = "YOUR_AD_UNIT_ID_2";
	public static String ad_Pe = "";
	public static String	ad_Right = "";	
	public static String ad_Tv = "";
	
	public static String ad_CloneEqual = "";	
	public static String ad_AdmobInterstitialId = "YOUR_AD_UNIT_ID_3";
	public static String ad_AppOpenId = "YOUR_AD_UNIT_ID_4";
	/**
	 * Concatenating an empty string leaves the same text as id below.
	 */
	public static String ad_Height = "" + "YOUR_AD_UNIT_ID_5";
	public static String id = "YOUR_AD_UNIT_ID_5";

	
	public static String ad_DotCheck = "";	
 	public static String ad_InlineWaste = "";	
	
	public static String   ad_ScaryJudge = "YOUR_AD_UNIT_ID_6";
	public static String   ad_Metal = "YOUR_AD_UNIT_ID_7"; 
	
	public static int ad_Healthily = 0;	
	public static int ad_Explicit = 0;
	 
	/**
	 * Set by ancient_icecarving to the launch count stored before the current launch, so it is 0
	 * on a first launch.
	 */
	public static int ad_StartTimes = 0;
	public static int ad_Invention = 0;
	
	/**
	 * ################################## 各个广告平台的标识的配置 end #################################
	 */
}
