// Stand-in for the StartApp SDK (no ad service here): how a splash ad is shown.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public enum MinSplashTime { SHORT }

    public enum Theme { USER_DEFINED }

    public int customScreen;

    public SplashConfig setMinSplashTime(MinSplashTime minSplashTime) {
        return this;
    }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setCustomScreen(int layout) {
        customScreen = layout;
        return this;
    }
}
