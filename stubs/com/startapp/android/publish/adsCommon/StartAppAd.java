// Stand-in for the StartApp SDK (no ad service here): shows no ad, records the splash asked for
// and counts the interstitials shown.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    public static SplashConfig splash;
    public static int shown;

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        splash = config;
    }

    public static boolean showAd(Context context) {
        shown++;
        return true;
    }
}
