/*
 * An immutable holder for the video id of one favourite row, as read by RealmController.
 */
package com.quarovel.superbheem.realm.table;

public class RealmFavorite {

    private final String videoId;

    public RealmFavorite(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
