/*
 * Tests ActivityVideoDetail as opened by tapping a playlist item. It covers the title, the player
 * that the thumbnail opens, the store page that the rating view opens and the up button. It also
 * covers the bookmark toggle backed by RealmController, the share chooser and the banner ad
 * container. The helpers read the toolbar menu, the drawable resource a save icon came from and
 * the ids stored in the favourites database, so assertions can check both the icon and the stored
 * rows.
 */
package com.quarovel.superbheem;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.quarovel.superbheem.data.Constant;
import com.quarovel.superbheem.realm.RealmController;
import com.quarovel.superbheem.realm.table.RealmFavorite;
import com.quarovel.superbheem.rests.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class VideoDetailTest extends AppTest {

    private static Menu menu(ActivityVideoDetail detail) {
        return ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
    }

    private static int saveIcon(Menu menu) {
        // getCreatedFromResId returns the drawable resource the icon was created from, so the test
        // can tell the bordered bookmark from the filled one.
        return shadowOf(menu.findItem(R.id.save).getIcon()).getCreatedFromResId();
    }

    private static List<String> favourites(ActivityVideoDetail detail) {
        List<String> ids = new ArrayList<>();
        // Opens a new helper on the same database file, so it sees what the activity wrote.
        for (RealmFavorite favorite : new RealmController(detail).showAllFav()) {
            ids.add(favorite.getVideoId());
        }
        return ids;
    }

    @Test
    public void titleThumbnailPlaysRatingOpensStoreAndUpGoesBack() throws Exception {
        ActivityVideoDetail detail = detail(0);
        assertEquals("Episode 1: The Forest Fair", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        detail.findViewById(R.id.imageVideo).performClick();
        // peek leaves the intent queued, so next can still launch the player from it below.
        Intent play = shadowOf(detail).peekNextStartedActivity();
        assertEquals("vid00000001", play.getStringExtra("id"));
        ViewGroup player = next(detail).findViewById(android.R.id.content);
        assertEquals(Constant.YOUTUBE_URL + "vid00000001", shadowOf((WebView) player.getChildAt(0)).getLastLoadedUrl());

        detail.findViewById(R.id.rating).performClick();
        assertEquals(Uri.parse("market://details?id=com.quarovel.superbheem"), shadowOf(detail).getNextStartedActivity().getData());

        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void saveBookmarksAndSaveAgainRemoves() throws Exception {
        ActivityVideoDetail detail = detail(0);
        Menu menu = menu(detail);
        assertEquals(R.drawable.ic_bookmark_border, saveIcon(menu));

        // Save toggles: the first tap stores vid00000001 and fills the icon, and the second tap
        // deletes it and restores the bordered icon.
        menu.performIdentifierAction(R.id.save, 0);
        assertEquals(List.of("vid00000001"), favourites(detail));
        assertEquals(R.drawable.ic_bookmark, saveIcon(menu));

        menu.performIdentifierAction(R.id.save, 0);
        assertEquals(List.of(), favourites(detail));
        assertEquals(R.drawable.ic_bookmark_border, saveIcon(menu));
    }

    @Test
    public void shareSendsTitleAndVideoUrl() throws Exception {
        ActivityVideoDetail detail = detail(0);
        menu(detail).performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Episode 1: The Forest Fair " + Constant.YOUTUBE_URL + "vid00000001", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerShowsWhenItsAdLoadsAndHidesWhenItFails() throws Exception {
        ActivityVideoDetail detail = detail(0);
        ViewGroup container = detail.findViewById(R.id.adMobRectangleView_1);
        await(() -> container.getVisibility() == View.VISIBLE);
        assertEquals(Config.banner_id, ((AdView) container.getChildAt(0)).getAdUnitId());

        // Blanking the banner id in the served settings makes the ad on the next detail screen
        // fail to load, and its listener then hides the container.
        StubServer.settings = StubServer.settings.replace(Config.banner_id, "");
        ActivityVideoDetail noAd = (ActivityVideoDetail) launch(detail.getIntent());
        ViewGroup noAdContainer = noAd.findViewById(R.id.adMobRectangleView_1);
        // Once the container holds its one AdView child, the ad has been added; idling then runs
        // the posted load result before the visibility check.
        await(() -> noAdContainer.getChildCount() == 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, noAdContainer.getVisibility());

        // With no settings served at all, the detail screen shows the failure toast.
        StubServer.settings = null;
        launch(detail.getIntent());
        await(() -> "failed connect to the internet".equals(ShadowToast.getTextOfLatestToast()));
    }
}
