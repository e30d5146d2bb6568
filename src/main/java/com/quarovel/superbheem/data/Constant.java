package com.quarovel.superbheem.data;

public class Constant {
    // YouTube Data API, set from the app's settings by ActivitySplash
    public static String API_KEY, CHANNEL_ID, PLAYLIST_ID;

    public static final String YOUTUBE_URL = "https://www.youtube.com/watch?v=";
}
