/*
 * Drives the major-information and career-information screens and the detail screens they open.
 * Each test builds a list screen, clicks a row, and builds the detail screen from the intent that
 * click started, so data reaches the detail only through that intent's extras. html reads back the
 * markup a WebView last received through loadDataWithBaseURL, which lets the tests check rendered
 * text without a browser. The detail screens switch panes by clicking label views, and each pane
 * is checked right after its click.
 */
package com.example.sxzd;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sxzd.Active.ZhuanyexinxiActivity;
import com.example.sxzd.Active.zhiye_baoku_detailActivity;
import com.example.sxzd.Active.zhiye_video_detailActivity;
import com.example.sxzd.Active.zhiyexinxiActivity;
import com.example.sxzd.Active.zhuanye_benke_detail_Activity;
import com.example.sxzd.Active.zhuanyexinxi_zhuanke_Activity;
import com.example.sxzd.Controller.MyListViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MajorCareerTest extends AppTestCase {

    private static String html(android.app.Activity activity, int id) {
        // Returns the data argument of the view's latest loadDataWithBaseURL call; the id must
        // name a WebView or the cast fails.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void majorsByLevelCategoryAndDetailTabs() {
        loginAsMember();
        ZhuanyexinxiActivity activity = Robolectric.buildActivity(ZhuanyexinxiActivity.class).setup().get();
        settle();
        settle();
        assertEquals(List.of("工学", "医学", "经济学"), titles((ListView) activity.findViewById(R.id.listview1)));
        ExpandableListView majors = activity.findViewById(R.id.expandablelistview);
        // Clicking flat position 2 must start the detail intent for the software engineering
        // major, carried in the name extra.
        majors.performItemClick(null, 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("软件工程", next.getStringExtra("name"));
        zhuanye_benke_detail_Activity detail = Robolectric.buildActivity(zhuanye_benke_detail_Activity.class, next).setup().get();
        settle();
        assertEquals("专业代码:080902", ((TextView) detail.findViewById(R.id.textView129)).getText().toString());
        assertTrue(html(detail, R.id.web1).contains("软件工程专业"));
        // Each label switches the detail to another pane: web2 loads a URL built from the major
        // code, listmodel lists universities, and web4 receives employment markup.
        detail.findViewById(R.id.textView132).performClick();
        assertEquals("https://zhuanye.study-app.example/080902", shadowOf((WebView) detail.findViewById(R.id.web2)).getLastLoadedUrl());
        detail.findViewById(R.id.textView133).performClick();
        assertEquals(List.of("浙江大学", "武汉大学"), titles((ListView) detail.findViewById(R.id.listmodel)));
        detail.findViewById(R.id.textView134).performClick();
        assertTrue(html(detail, R.id.web4).contains("就业前景好"));

        // textView127 changes the category list; after choosing its row 1, position 1 of the
        // majors opens zhuanyexinxi_zhuanke_Activity instead of the first detail screen.
        activity.findViewById(R.id.textView127).performClick();
        settle();
        settle();
        clickRow(activity.findViewById(R.id.listview1), 1);
        settle();
        majors.performItemClick(null, 1, 0);
        next = shadowOf(activity).getNextStartedActivity();
        zhuanyexinxi_zhuanke_Activity zhuanke = Robolectric.buildActivity(zhuanyexinxi_zhuanke_Activity.class, next).setup().get();
        settle();
        assertEquals("大数据与会计", ((TextView) zhuanke.findViewById(R.id.weiclass_title)).getText().toString());
        // Code and study years share one TextView joined by six spaces, so this check depends on
        // that exact padding.
        assertEquals("专业代码:530302      修学年限:三年", ((TextView) zhuanke.findViewById(R.id.textView129)).getText().toString());
        assertTrue(html(zhuanke, R.id.web1).contains("大数据与会计专业"));
    }

    @Test
    public void careerVideosFilterRelatedAndTreasury() {
        loginAsMember();
        zhiyexinxiActivity activity = Robolectric.buildActivity(zhiyexinxiActivity.class).setup().get();
        settle();
        MyListViewUtils videos = activity.findViewById(R.id.listmodel);
        assertEquals(10, titles(videos).size());
        scrollToEnd(videos);
        // Ten videos show first and twelve after one end-scroll, so the second page holds the
        // remaining two.
        assertEquals(12, titles(videos).size());
        activity.findViewById(R.id.textView145).performClick();
        // textView145 opens a filter popup; picking the finance category narrows the list to its
        // three episodes.
        clickText(popup(), "金融类");
        settle();
        assertEquals(List.of("金融类职业：第1集", "金融类职业：第2集", "金融类职业：第3集"), titles(videos));
        clickRow(videos, 0);
        zhiye_video_detailActivity video = Robolectric.buildActivity(zhiye_video_detailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(shadowOf((WebView) video.findViewById(R.id.web)).getLastLoadedUrl().endsWith("/xueba/vo/cv4"));
        // The video screen lists the other episodes of the same category and leaves out the one
        // playing.
        assertEquals(List.of("金融类职业：第2集", "金融类职业：第3集"), titles((ListView) video.findViewById(R.id.listView)));

        // textView144 switches to the treasury view, where the item list follows the selected
        // category: row 1 replaces the first category's items with finance jobs.
        activity.findViewById(R.id.textView144).performClick();
        ListView categories = activity.findViewById(R.id.listview2);
        ListView items = activity.findViewById(R.id.listview3);
        assertEquals(List.of("IT互联网", "金融", "教育"), titles(categories));
        assertEquals(List.of("软件工程师", "产品经理"), titles(items));
        clickRow(categories, 1);
        settle();
        assertEquals(List.of("会计", "证券分析师"), titles(items));
        clickRow(items, 1);
        zhiye_baoku_detailActivity item = Robolectric.buildActivity(zhiye_baoku_detailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(html(item, R.id.web1).contains("证券分析师：职业概况"));
        // textView150 reloads the same WebView with another section of the same occupation.
        item.findViewById(R.id.textView150).performClick();
        assertTrue(html(item, R.id.web1).contains("证券分析师的任务职责"));
    }
}
