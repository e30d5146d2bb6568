/*
 * Receives the settings JSON that RestApi.getJSONAdsdata fetches. Gson fills the private fields by
 * reflection, matching JSON keys to field names exactly. The nested object must therefore sit
 * under the key adsdata, and keys such as ENABLE_STARTAPP and API_KEY_Youtube keep their exact
 * case. The getters expose the values read-only.
 */
package com.quarovel.superbheem.rests;

public class Madsdata {

    /**
     * This stays null when the reply has no adsdata object.
     */
    private Adsdata adsdata;

    public Adsdata getAdsdata() {
        return adsdata;
    }

    // the app's settings, as its server sends them
    public static class Adsdata {
        private String reward, banner, inters, startapp, unityads;
        /**
         * The Boolean fields are boxed, so a key absent from the JSON leaves them null, and
         * unboxing such a getter's result into a boolean throws. The int fields default to 0
         * instead.
         */
        private Boolean applovinads;
        private int ads1, ads2, ads3, ads4, ads5, ads6;
        private Boolean ENABLE_STARTAPP, ENABLE_STARTAPP_SPLASH, ENABLE_STARTAPP_EXIT;
        private String API_KEY_Youtube, CHANNEL_ID, PLAYLIST_ID, tangkap, target;
        private Boolean enable_Monitor;
        private String mh5;

        public String getReward() { return reward; }
        public String getBanner() { return banner; }
        public String getInters() { return inters; }
        public String getStartapp() { return startapp; }
        public String getUnityads() { return unityads; }
        public Boolean getApplovinads() { return applovinads; }
        public int getAds1() { return ads1; }
        public int getAds2() { return ads2; }
        public int getAds3() { return ads3; }
        public int getAds4() { return ads4; }
        public int getAds5() { return ads5; }
        public int getAds6() { return ads6; }
        public Boolean getENABLE_STARTAPP() { return ENABLE_STARTAPP; }
        public Boolean getENABLE_STARTAPP_SPLASH() { return ENABLE_STARTAPP_SPLASH; }
        public Boolean getENABLE_STARTAPP_EXIT() { return ENABLE_STARTAPP_EXIT; }
        public String getAPI_KEY_Youtube() { return API_KEY_Youtube; }
        public String getCHANNEL_ID() { return CHANNEL_ID; }
        public String getPLAYLIST_ID() { return PLAYLIST_ID; }
        public String getTangkap() { return tangkap; }
        public String getTarget() { return target; }
        public Boolean getEnable_Monitor() { return enable_Monitor; }
        public String getMh5() { return mh5; }
    }
}
