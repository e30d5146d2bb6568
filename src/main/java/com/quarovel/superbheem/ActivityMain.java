/*
 * Shows the titles of a YouTube playlist in a list and opens the detail screen of the tapped
 * video, while keeping an interstitial ad ready. onCreate publishes the activity in the static app
 * field, optionally starts the StartApp splash activity, loads an AdMob interstitial and then
 * calls initData, which fetches the playlist asynchronously through Retrofit. The playlist id, API
 * key and ad ids come from the static Constant and Config fields, so those must already be set
 * when the activity is created.
 */
package com.quarovel.superbheem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quarovel.superbheem.data.Constant;
import com.quarovel.superbheem.model.Video;
import com.quarovel.superbheem.model.VideoList;
import com.quarovel.superbheem.rests.ApiClient;
import com.quarovel.superbheem.rests.Config;
import com.quarovel.superbheem.rests.RestApi;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMain extends AppCompatActivity {

    /**
     * Holds the most recently created instance so other code can call showInterstitialAd on it; it
     * is set in onCreate and never cleared here.
     */
    public static ActivityMain app;
    private InterstitialAd mInterstitialAd;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        app = this;
        listView = findViewById(R.id.list);

        if (Config.ENABLE_STARTAPP_SPLASH) {
            startActivity(new Intent(this, activitysplashstartapp.class));
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Config.interstitial_id);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        initData();
    }

    // the videos of the playlist
    private void initData() {
        final RestApi service = ApiClient.getClient().create(RestApi.class);
        service.getPlaylistItems(Constant.PLAYLIST_ID, Constant.API_KEY).enqueue(new Callback<VideoList>() {
            @Override
            public void onResponse(Call<VideoList> call, Response<VideoList> response) {
                if (!response.isSuccessful()) {
                    // A non-successful HTTP reply is handled like a network failure, so the user
                    // sees the same toast; passing null works because onFailure ignores its
                    // arguments.
                    onFailure(call, null);
                    return;
                }
                // Kept final so the click listener can map a tapped position back to the same
                // Video; titles are added in the same order, so row 2 of the list is items.get(2).
                final List<Video> videos = response.body().items;
                List<String> titles = new ArrayList<>();
                for (Video video : videos) {
                    titles.add(video.snippet.title);
                }
                listView.setAdapter(new ArrayAdapter<>(ActivityMain.this, android.R.layout.simple_list_item_1, titles));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ActivityVideoDetail.navigate(ActivityMain.this, videos.get(position));
                    }
                });
            }

            @Override
            public void onFailure(Call<VideoList> call, Throwable t) {
                Toast.makeText(ActivityMain.this, "failed connect to the internet", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showInterstitialAd() {
        // StartApp is used whenever it is enabled; otherwise the AdMob interstitial is shown only
        // if it has finished loading, and nothing is shown if it has not.
        if (Config.ENABLE_STARTAPP) {
            StartAppAd.showAd(this);
        } else if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
