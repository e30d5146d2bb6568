/*
 * Initialises StartApp with the key in Config.startapp, which ActivitySplash.dataBase fills, and a
 * profile of age 20 and female gender. It then shows a StartApp splash that uses this activity's
 * own layout as its custom screen.
 */
package com.quarovel.superbheem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quarovel.superbheem.rests.Config;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class activitysplashstartapp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitysplashstartapp);
        //Inialize StartAppSDK
        StartAppSDK.init(this, Config.startapp, new SDKAdPreferences().setAge(20).setGender(SDKAdPreferences.Gender.FEMALE),false);

        //initial Splash Standart
        StartAppAd.showSplash(this, savedInstanceState, new SplashConfig()
                .setMinSplashTime(SplashConfig.MinSplashTime.SHORT)
                .setTheme(SplashConfig.Theme.USER_DEFINED)
                .setCustomScreen(R.layout.activity_activitysplashstartapp)
        );


        // Calling onBackPressed at once finishes this activity right after the splash is
        // requested.
        onBackPressed();



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
