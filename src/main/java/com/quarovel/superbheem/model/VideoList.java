package com.quarovel.superbheem.model;

import java.util.List;

// a page of YouTube playlist items
public class VideoList {
    public List<Video> items;
}
