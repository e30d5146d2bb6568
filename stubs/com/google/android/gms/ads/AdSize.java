// Stand-in for Google Mobile Ads (no ad service here): the ad sizes the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
