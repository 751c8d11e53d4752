/*
 * Walks the college promo-video list from paging and search to one video screen, where it switches
 * playback between entries and saves the video with the collect button. The list's next started
 * intent builds the video screen, whose player WebView records each URL it loads.
 */
package com.example.sxzd;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.sxzd.Active.gaoxiaoxuanchuanActivity;
import com.example.sxzd.Active.shengyajiangtang_detail_Activity;
import com.example.sxzd.Controller.MyListViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollegeVideoTest extends AppTestCase {

    @Test
    public void searchLoadMoreAndSwitchVideosInAPlaylist() {
        loginAsMember();
        gaoxiaoxuanchuanActivity activity = Robolectric.buildActivity(gaoxiaoxuanchuanActivity.class).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        assertEquals(10, titles(list).size());
        ((SearchView) activity.findViewById(R.id.search)).setQuery("清华", false);
        scrollToEnd(list);
        assertEquals(20, titles(list).size());
        ((SearchView) activity.findViewById(R.id.search)).setQuery("清华", true);
        settle();
        assertEquals(List.of("清华大学宣传片"), titles(list));

        clickRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        shengyajiangtang_detail_Activity detail = Robolectric.buildActivity(shengyajiangtang_detail_Activity.class, next).setup().get();
        settle();
        assertEquals("清华大学宣传片", ((TextView) detail.findViewById(R.id.textView321)).getText().toString());
        ListView videos = detail.findViewById(R.id.listView);
        // The playlist has three rows, and the player starts on the first video of this entry.
        assertEquals(3, titles(videos).size());
        WebView player = detail.findViewById(R.id.weiclassVideoweb);
        assertTrue(shadowOf(player).getLastLoadedUrl().endsWith("/xueba/vo/cc2v1"));
        // Clicking row 2 loads the entry's v2 video into the same player.
        clickRow(videos, 2);
        settle();
        assertTrue(shadowOf(player).getLastLoadedUrl().endsWith("/xueba/vo/cc2v2"));
        detail.findViewById(R.id.imageView103).performClick();
        settle();
        // The collect icon confirms with a toast, not a dialog.
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
    }
}
