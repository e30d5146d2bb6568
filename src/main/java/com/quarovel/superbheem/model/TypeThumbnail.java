/*
 * One thumbnail size of a playlist item, holding only its image URL.
 */
package com.quarovel.superbheem.model;

import java.io.Serializable;

public class TypeThumbnail implements Serializable {
    public String url;
}
