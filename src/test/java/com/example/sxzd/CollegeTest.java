/*
 * Covers the college list (paging, search, filter popup, follow counts), one college's detail
 * screen with its tabs and outbound links, and the 3D-campus list. The text and html helpers read
 * a TextView's text and a WebView's last loadDataWithBaseURL payload. The tests mostly follow one
 * pattern: an activity starts another, and its next started intent is used to build that activity
 * and check what it loaded. The follow test also builds a fresh list activity, checking that the
 * follow count is still there in a new instance.
 */
package com.example.sxzd;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.sxzd.Active.Jianzhang_detailActivity;
import com.example.sxzd.Active.SchoolMassageActivity;
import com.example.sxzd.Active.Schoolmassage_detailActivity;
import com.example.sxzd.Active.VRschoolActivity;
import com.example.sxzd.Active.schoolMassage_shoucangActivity;
import com.example.sxzd.Active.shengyajiangtang_detail_Activity;
import com.example.sxzd.Active.snadixiaoyuanActivity;
import com.example.sxzd.Controller.MyListViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollegeTest extends AppTestCase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String html(android.app.Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void listLoadMoreSearchAndFilter() {
        loginAsMember();
        SchoolMassageActivity activity = Robolectric.buildActivity(SchoolMassageActivity.class).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        // The first page holds 10 rows, and scrolling to the end loads the remaining 6, 16 in all.
        assertEquals(10, titles(list).size());
        scrollToEnd(list);
        assertEquals(16, titles(list).size());
        ((SearchView) activity.findViewById(R.id.search)).setQuery("美术", true);
        settle();
        assertEquals(List.of("中央美术学院", "中国美术学院", "湖北美术学院"), titles(list));

        activity.findViewById(R.id.textView67).performClick();
        // The filter popup is opened before each choice; picking a province narrows the current
        // search results further, here from three colleges to one.
        clickText(popup(), "湖北");
        settle();
        assertEquals(List.of("湖北美术学院"), titles(list));
        activity.findViewById(R.id.textView67).performClick();
        // Two successive choices in one popup, type and then subgroup, still leave the single
        // college that matched before.
        clickText(popup(), "艺术院校");
        clickText(popup(), "九大美术学院");
        settle();
        assertEquals(List.of("湖北美术学院"), titles(list));
        activity.findViewById(R.id.textView67).performClick();
        clickText(popup(), "普通院校");
        clickText(popup(), "公立");
        settle();
        assertEquals(List.of("湖北美术学院"), titles(list));
        ((SearchView) activity.findViewById(R.id.search)).setQuery("", false);
        settle();
        assertTrue(titles(list).contains("武汉大学"));
    }

    @Test
    public void followAndUnfollowMoveTheCount() {
        loginAsMember();
        SchoolMassageActivity activity = Robolectric.buildActivity(SchoolMassageActivity.class).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        // The follow count starts at zero for the member this test logged in as.
        assertEquals("已关注0所 >", text(activity, R.id.textView68));
        // getView with a null convertView builds a fresh row, so clicking its button acts on that
        // row's current follow state.
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_button).performClick();
        list.getAdapter().getView(4, null, list).findViewById(R.id.item_button).performClick();
        settle();
        assertEquals("已关注2所 >", text(activity, R.id.textView68));
        // Row 4 is rebuilt so its button reflects the follow just made; pressing it again
        // unfollows, bringing the count from 2 to 1.
        TextView follow = list.getAdapter().getView(4, null, list).findViewById(R.id.item_button);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        settle();
        assertEquals("已关注1所 >", text(activity, R.id.textView68));

        activity.findViewById(R.id.textView68).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        schoolMassage_shoucangActivity followed = Robolectric.buildActivity(schoolMassage_shoucangActivity.class, next).setup().get();
        settle();
        // Only the college at row 1 is still followed, and the followed-list screen shows just
        // that one.
        assertEquals(List.of("清华大学"), titles((MyListViewUtils) followed.findViewById(R.id.listmodel)));
        SchoolMassageActivity again = Robolectric.buildActivity(SchoolMassageActivity.class).setup().get();
        settle();
        // A newly built list activity reads the same count, so the follow state lasts beyond the
        // activity where it changed.
        assertEquals("已关注1所 >", text(again, R.id.textView68));
    }

    @Test
    public void collegeDetailTabsAndLinks() {
        // The member's province is set first because the admissions tab opens on that province, as
        // the check further down confirms.
        loginAsMember().setProvincename("湖北");
        Intent intent = new Intent().putExtra("ID", "c5");
        Schoolmassage_detailActivity activity = Robolectric.buildActivity(Schoolmassage_detailActivity.class, intent).setup().get();
        settle();
        settle();
        assertEquals("武汉大学", text(activity, R.id.textView77));
        // Two settle passes come before reading the name and founding year, which fill in only
        // after loading finishes.
        assertEquals("1893年", text(activity, R.id.textView93));
        assertTrue(html(activity, R.id.web1).contains("位于湖北"));

        activity.findViewById(R.id.textView81).performClick();
        // The brochure tab lists brochures, and its first row opens a detail page whose HTML names
        // this college's brochure.
        clickRow(activity.findViewById(R.id.listView), 0);
        Jianzhang_detailActivity brochure = Robolectric.buildActivity(Jianzhang_detailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(html(brochure, R.id.web).contains("武汉大学2026年本科招生章程"));

        activity.findViewById(R.id.textView82).performClick();
        assertTrue(html(activity, R.id.web3).startsWith("<p>湖北</p>"));
        // Choosing another province inside the tab's frame reloads the tab's HTML so that it
        // starts with that province.
        clickText(activity.findViewById(R.id.frame3), "北京");
        settle();
        assertTrue(html(activity, R.id.web3).startsWith("<p>北京</p>"));
        activity.findViewById(R.id.textView83).performClick();
        assertTrue(html(activity, R.id.web4).contains("理科：计划"));
        activity.findViewById(R.id.textView84).performClick();
        assertTrue(html(activity, R.id.web5).contains("优势学科"));

        activity.findViewById(R.id.imageView39).performClick();
        // The website icon passes the college's web address in the ID extra.
        assertEquals("https://www.c5.edu.example/", shadowOf(activity).getNextStartedActivity().getStringExtra("ID"));
        activity.findViewById(R.id.imageView41).performClick();
        VRschoolActivity vr = Robolectric.buildActivity(VRschoolActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The VR page stays open and loads the college's VR address, so the intent it received
        // carried a usable ID.
        assertFalse(vr.isFinishing());
        assertEquals("https://vr.study-app.example/c5", shadowOf((WebView) vr.findViewById(R.id.web)).getLastLoadedUrl());
        activity.findViewById(R.id.imageView40).performClick();
        shengyajiangtang_detail_Activity videos = Robolectric.buildActivity(shengyajiangtang_detail_Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(shadowOf((WebView) videos.findViewById(R.id.weiclassVideoweb)).getLastLoadedUrl().endsWith("/xueba/vo/cc5v1"));

        // A college built with ID "c0" starts nothing when its website icon is pressed.
        Schoolmassage_detailActivity unknown = Robolectric.buildActivity(Schoolmassage_detailActivity.class, new Intent().putExtra("ID", "c0")).setup().get();
        settle();
        unknown.findViewById(R.id.imageView39).performClick();
        assertNull(shadowOf(unknown).getNextStartedActivity());
        Schoolmassage_detailActivity music = Robolectric.buildActivity(Schoolmassage_detailActivity.class, new Intent().putExtra("ID", "c16")).setup().get();
        settle();
        music.findViewById(R.id.imageView40).performClick();
        // For college "c16" the video icon opens a screen listing three videos.
        videos = Robolectric.buildActivity(shengyajiangtang_detail_Activity.class, shadowOf(music).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(3, titles((android.widget.ListView) videos.findViewById(R.id.listView)).size());
    }

    @Test
    public void threeDCampusesListAndVrPage() {
        loginAsMember();
        snadixiaoyuanActivity activity = Robolectric.buildActivity(snadixiaoyuanActivity.class).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        assertEquals(10, titles(list).size());
        scrollToEnd(list);
        assertEquals(16, titles(list).size());
        // The last of the 16 rows (index 15) opens the VR page for college "c16".
        clickRow(list, 15);
        VRschoolActivity vr = Robolectric.buildActivity(VRschoolActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertFalse(vr.isFinishing());
        assertEquals("https://vr.study-app.example/c16", shadowOf((WebView) vr.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
