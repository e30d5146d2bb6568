// Stand-in for the StartApp SDK (no ad service here): records the app id it is started with.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static void init(Context context, String appId, SDKAdPreferences preferences, boolean returnAds) {
        init(context, appId, returnAds);
    }
}
