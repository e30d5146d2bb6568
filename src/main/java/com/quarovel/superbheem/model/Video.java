/*
 * Maps the parts of a YouTube playlist item that the app reads: the title and thumbnails under
 * snippet and the video id under contentDetails. Every nested type is Serializable too, so a whole
 * Video tree can be serialized together.
 */
package com.quarovel.superbheem.model;

import java.io.Serializable;

// a YouTube playlist item
public class Video implements Serializable {
    public Snippet snippet;
    public ContentDetails contentDetails;

    public static class Snippet implements Serializable {
        public String title;
        public Thumbnails thumbnails;
    }

    public static class Thumbnails implements Serializable {
        public TypeThumbnail high, medium, standard;
    }

    public static class ContentDetails implements Serializable {
        public String videoId;
    }
}
