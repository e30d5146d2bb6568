package com.quarovel.superbheem.rests;

// the app's settings from its server, set by ActivitySplash
public class Config {
    public static String banner_id, interstitial_id, reward_id, Unity_Ads, startapp, tangkap, target;
    public static boolean ENABLE_APPLOVIN, ENABLE_MONITOR;
    public static int ads1, ads2, ads3, ads4, ads5, ads6;
    public static boolean ENABLE_STARTAPP, ENABLE_STARTAPP_SPLASH, ENABLE_STARTAPP_EXIT;
}
