/*
 * Declares two GET calls: the settings file, relative to ApiClient's base URL, and the YouTube
 * playlistItems listing. The listing's absolute URL overrides the base, and playlistId and key are
 * added as query parameters.
 */
package com.quarovel.superbheem.rests;

import com.quarovel.superbheem.model.VideoList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RestApi {

    @GET("serverdev/devstudio/dev/settings.json")
    Call<Madsdata> getJSONAdsdata();

    @GET("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet,contentDetails")
    Call<VideoList> getPlaylistItems(@Query("playlistId") String playlistId, @Query("key") String key);
}
