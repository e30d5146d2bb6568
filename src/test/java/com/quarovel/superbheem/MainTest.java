/*
 * Tests ActivityMain as reached through the splash, with StubServer answering both the settings
 * and the playlist requests. The tests cover the titles the list shows and the video a tap opens,
 * the failure toast for an unknown playlist, which ad network showInterstitialAd uses, and the
 * StartApp splash that the served settings can turn on. Tests change static state in Constant,
 * Config or StubServer.settings so that the next step reads the changed value.
 */
package com.quarovel.superbheem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.quarovel.superbheem.data.Constant;
import com.quarovel.superbheem.rests.Config;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class MainTest extends AppTest {

    @Test
    public void listShowsPlaylistTitlesAndOpensTappedVideo() throws Exception {
        ActivityMain main = main();
        ListView list = main.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Episode 1: The Forest Fair", list.getAdapter().getItem(0));

        shadowOf(list).performItemClick(1);
        Activity detail = next(main);
        assertEquals("Episode 2: The River Race", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(list).performItemClick(2);
        assertEquals("Episode 3: The Lost Kite", ((TextView) next(main).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void playlistThatServerDoesNotHoldShowsFailedToConnect() throws Exception {
        ActivitySplash splash = splashDone();
        // This is set after the splash has copied the served settings into Constant but before the
        // main list starts. The playlist request therefore asks for an id the server does not
        // hold, and onResponse routes the error reply to the failure toast.
        Constant.PLAYLIST_ID = "PLmissing";
        next(splash);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("failed connect to the internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialComesFromTheNetworkThatSettingsChoose() throws Exception {
        main();
        // The counters are static and not reset between tests, so the assertions compare against
        // the values read at this point.
        int admob = InterstitialAd.shown, startApp = StartAppAd.shown;
        Config.ENABLE_STARTAPP = false;
        ActivityMain.app.showInterstitialAd();
        assertEquals(admob + 1, InterstitialAd.shown);
        assertEquals(startApp, StartAppAd.shown);

        Config.ENABLE_STARTAPP = true;
        ActivityMain.app.showInterstitialAd();
        assertEquals(admob + 1, InterstitialAd.shown);
        assertEquals(startApp + 1, StartAppAd.shown);
    }

    @Test
    public void startAppSplashShowsWhenSettingsEnableIt() throws Exception {
        StubServer.settings = StubServer.settings.replace("\"ENABLE_STARTAPP_SPLASH\": false", "\"ENABLE_STARTAPP_SPLASH\": true");
        ActivityMain main = main();
        // Cleared so that the assertion below proves the splash ad activity itself initialises the
        // SDK with the served id.
        StartAppSDK.appId = null;
        Activity splashAd = next(main);
        assertTrue(splashAd instanceof activitysplashstartapp);
        assertEquals(Config.startapp, StartAppSDK.appId);
        assertEquals(R.layout.activity_activitysplashstartapp, StartAppAd.splash.customScreen);
        assertTrue(splashAd.isFinishing());
    }
}
