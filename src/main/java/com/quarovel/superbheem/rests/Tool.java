/*
 * Reads this app's own version code and version name from the PackageManager. The shared helper
 * turns NameNotFoundException, which should not occur for the app's own package name, into an
 * unchecked IllegalStateException so callers need no try block.
 */
package com.quarovel.superbheem.rests;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Tool {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionNamePlain(Context context) {
        return packageInfo(context).versionName;
    }
}
