/*
 * Shows one YouTube video passed in through navigate: its title, a thumbnail that opens
 * YoutubePlay, a rate button, and toolbar actions to bookmark the video in Realm or share it. The
 * bookmark icon follows isFav, which scans all stored favorites, and save and delete update the
 * icon through OnSaveListener callbacks. A medium-rectangle AdMob banner is added once the server
 * returns its unit id. Interstitials are requested from the static ActivityMain.app in
 * onPostCreate and after each bookmark toggle, so ActivityMain must have set that field first.
 */
package com.quarovel.superbheem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quarovel.superbheem.data.Constant;
import com.quarovel.superbheem.model.TypeThumbnail;
import com.quarovel.superbheem.model.Video;
import com.quarovel.superbheem.player.YoutubePlay;
import com.quarovel.superbheem.realm.RealmController;
import com.quarovel.superbheem.realm.table.RealmFavorite;
import com.quarovel.superbheem.rests.ApiClient;
import com.quarovel.superbheem.rests.Madsdata;
import com.quarovel.superbheem.rests.RestApi;
import com.quarovel.superbheem.utils.OnSaveListener;
import com.quarovel.superbheem.utils.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityVideoDetail extends AppCompatActivity {

    /**
     * Intent key shared by navigate and onCreate; Video must be Serializable for putExtra and
     * getSerializableExtra to carry it.
     */
    private static final String EXTRA_OBJECT = "key.EXTRA_OBJECT";
    private Toolbar toolbar;
    private Video video;
    private ImageView imageView;
    private Button ratting;
    private RealmController database;
    private MenuItem favIcon;

    private AdView mAdView;
    private String banner;

    public static void navigate(Activity activity, Video obj) {
        Intent intent = new Intent(activity, ActivityVideoDetail.class);
        intent.putExtra(EXTRA_OBJECT, obj);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        setupToolbar(R.id.toolbar);

        // get extra object
        video = (Video) getIntent().getSerializableExtra(EXTRA_OBJECT);

        imageView = findViewById(R.id.imageVideo);
        ratting = findViewById(R.id.rating);

        // init database
        database = new RealmController(this);


        TextView title = findViewById(R.id.tv_title);
        // onCreate reads video and its snippet without null checks, so callers must start this
        // screen through navigate with a complete Video.
        title.setText(video.snippet.title);

        // display video infomation
        if (video.snippet.thumbnails != null) {
            // Tries high, then medium, then standard resolution; if all three are null, no image
            // is loaded.
            TypeThumbnail thumbnail = video.snippet.thumbnails.high;
            if (thumbnail == null) thumbnail = video.snippet.thumbnails.medium;
            if (thumbnail == null) thumbnail = video.snippet.thumbnails.standard;
            if (thumbnail != null) Glide.with(this).load(thumbnail.url).into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ActivityVideoDetail.this, YoutubePlay.class);
                // Passes the video id to YoutubePlay under the extra key "id".
                i.putExtra("id", video.contentDetails.videoId);
                startActivity(i);
            }
        });

        ratting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.rateAction(ActivityVideoDetail.this);
            }
        });

        initData();
    }


    public void setupToolbar(int id) {
        toolbar = findViewById(id);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes this screen before the default up handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // add menu bookmark and share at the top
        getMenuInflater().inflate(R.menu.menu_activity_video_detail, menu);
        // favIcon is kept for the save and delete callbacks, which set its icon, so the menu must
        // exist before a toggle.
        favIcon = menu.findItem(R.id.save);
        if (isFav()) {
            favIcon.setIcon(R.drawable.ic_bookmark);
        } else {
            favIcon.setIcon(R.drawable.ic_bookmark_border);
        }
        return true;
    }

    // bookmark and share actions
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                // Toggles the bookmark, removing it if stored and adding it otherwise, and
                // requests an interstitial in both cases.
                if (isFav()) {
                    deleteVideo();
                    ActivityMain.app.showInterstitialAd();
                }else{
                    saveVideo();
                    ActivityMain.app.showInterstitialAd();
                }
                break;

            case R.id.share:
                shareVideo();
                break;
        }
        // Returns the superclass result even for handled items, so default handling still runs.
        return super.onOptionsItemSelected(item);
    }

    private void shareVideo() {
        // share intent
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the title, a space, then Constant.YOUTUBE_URL followed directly by
        // the video id.
        intent.putExtra(Intent.EXTRA_TEXT, video.snippet.title + " " + Constant.YOUTUBE_URL + video.contentDetails.videoId);
        startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * favorite
     */

    private boolean isFav() {
        // Linear scan over every stored favorite. The OR keeps fav true once any id matches, so
        // duplicate rows do not change the result.
        boolean fav = false;

        for (RealmFavorite f : database.showAllFav()) {
            fav = f.getVideoId().equals(video.contentDetails.videoId) || fav;
        }
        return fav;
    }

    private void saveVideo() {
        database.addFavorite(video, new OnSaveListener() {
            @Override
            public void action() {
                favIcon.setIcon(R.drawable.ic_bookmark);
            }
        });
    }

    private void deleteVideo() {
        database.deleteData(video.contentDetails.videoId, new OnSaveListener() {
            @Override
            public void action() {
                favIcon.setIcon(R.drawable.ic_bookmark_border);
            }
        });

    }


    //Loading Banner In Video Detail
    private void initData() {
        // Requests the same ads data as the splash, only to read the banner id; on failure the
        // toast shows and no banner is added.
        final RestApi service = ApiClient.getClient().create(RestApi.class);

        service.getJSONAdsdata().enqueue(new Callback<Madsdata>() {
            @Override
            public void onResponse(Call<Madsdata> call, Response<Madsdata> response) {
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                banner = response.body().getAdsdata().getBanner();
                setBanner();
            }

            @Override
            public void onFailure(Call<Madsdata> call, Throwable t) {
                Toast.makeText(ActivityVideoDetail.this, "failed connect to the internet", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setBanner() {
        final View adContainer = findViewById(R.id.adMobRectangleView_1);
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        // The unit id comes from the server response, so setBanner runs only after onResponse has
        // set banner.
        mAdView.setAdUnitId(banner);
        ((RelativeLayout) adContainer).addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The container is hidden when loading fails and shown when an ad loads; the other
        // callbacks do nothing.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // mAdView is still null if setBanner never ran, for example when the request failed.
        if (mAdView != null) mAdView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Requests an interstitial each time this screen is created, before the superclass call.
        ActivityMain.app.showInterstitialAd();
        super.onPostCreate(savedInstanceState);
    }


}
