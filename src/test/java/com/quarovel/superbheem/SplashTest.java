/*
 * Tests ActivitySplash, the launcher activity, against the settings that StubServer serves. A
 * genuine app copies the settings into Config, Constant and the StartApp SDK, then opens the main
 * list after three seconds. A cloned app shows a dialog and sends a report. An error reply, or no
 * server at all, ends in the failure toast.
 */
package com.quarovel.superbheem;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.quarovel.superbheem.data.Constant;
import com.quarovel.superbheem.rests.Config;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

public class SplashTest extends AppTest {

    @Test
    public void genuineAppTakesServedSettingsAndOpensMainListAfterThreeSeconds() throws Exception {
        // Cleared first so that the await below waits for this splash's settings reply, not a
        // value left by an earlier test.
        Constant.PLAYLIST_ID = null;
        ActivitySplash splash = splash();
        await(() -> Constant.PLAYLIST_ID != null);

        JSONObject served = new JSONObject(StubServer.settings).getJSONObject("adsdata");
        assertEquals(served.getString("banner"), Config.banner_id);
        assertEquals(served.getString("inters"), Config.interstitial_id);
        assertEquals(served.getString("API_KEY_Youtube"), Constant.API_KEY);
        assertEquals(served.getString("PLAYLIST_ID"), Constant.PLAYLIST_ID);
        assertEquals(served.getString("startapp"), StartAppSDK.appId);
        // The settings alone do not open the main list; it starts only after the looper clock has
        // advanced three seconds, which the next step does.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ActivityMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void clonedAppShowsDialogAndReportsTheClone() throws Exception {
        // With this mh5 value served, the splash reports the app as cloned; the await holds until
        // the server has received that report.
        StubServer.settings = StubServer.settings.replaceAll("\"mh5\": \"\\w+\"", "\"mh5\": \"00000000000000000000000000000000\"");
        ActivitySplash splash = splash();
        await(() -> !StubServer.reports.isEmpty());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("this application is cloned!", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The dialog's positive button starts a view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());

        String report = StubServer.reports.get(0);
        assertTrue(report, report.contains("&package_name=com.quarovel.superbheem&"));
        assertTrue(report, report.contains("&name_app=Superbheem&"));
        assertTrue(report, report.contains("&ip=127.0.0.1&"));
    }

    @Test
    public void settingsErrorOrNoServerShowsFailedToConnect() throws Exception {
        StubServer.settings = null;
        splash();
        await(() -> ShadowToast.shownToastCount() == 1);
        // Stopping the server makes the second splash fail to connect at all, which covers the
        // network-failure branch after the error-reply branch.
        StubServer.stop();
        splash();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("failed connect to the internet", ShadowToast.getTextOfLatestToast());
    }
}
