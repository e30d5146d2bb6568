/*
 * Two Activity helpers. rateAction opens the app's store page, trying the market scheme first and
 * falling back to the web store page when no app handles that scheme. setSystemBarColor paints the
 * status bar with colorPrimaryDark.
 */
package com.quarovel.superbheem.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.quarovel.superbheem.R;

public class Tools {

    public static void rateAction(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void setSystemBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }
}
