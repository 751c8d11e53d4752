/*
 * Pages through the three tabs of the lecture screen, reloads tabs and opens lectures from them.
 * open clicks a row, builds the detail activity from the started intent and returns the title it
 * shows, so each open checks which lecture a row leads to. remakeTab and switching pages show
 * whether a tab keeps the rows it has already loaded.
 */
package com.example.sxzd;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.sxzd.Active.Xuekejiaocai_detail_Activity;
import com.example.sxzd.Active.zhiyuanjiangtangActivity;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Fragment.zhiyuanjiangtangone_fragment;
import com.example.sxzd.Fragment.zhiyuanjiangtangthree_fragment;
import com.example.sxzd.Fragment.zhiyuanjiangtangtwo_fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ExpertLectureTest extends AppTestCase {

    private String open(zhiyuanjiangtangActivity activity, MyListViewUtils list, int row) {
        clickRow(list, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        Xuekejiaocai_detail_Activity detail = Robolectric.buildActivity(Xuekejiaocai_detail_Activity.class, next).setup().get();
        settle();
        return ((TextView) detail.findViewById(R.id.weiclass_title)).getText().toString();
    }

    @Test
    public void threeTabsLoadMoreAndOpenALecture() {
        loginAsMember();
        zhiyuanjiangtangActivity activity = Robolectric.buildActivity(zhiyuanjiangtangActivity.class).setup().get();
        settle();
        MyListViewUtils majors = tabList(activity, zhiyuanjiangtangone_fragment.class);
        assertEquals(10, titles(majors).size());
        scrollToEnd(majors);
        // Scrolling to the end adds the last 2 rows, 12 in all.
        assertEquals(12, titles(majors).size());
        assertEquals("农学专业解读", open(activity, majors, 6));
        // Rebuilding the first tab resets it to the first page of 10.
        assertEquals(10, titles(remakeTab(activity, zhiyuanjiangtangone_fragment.class)).size());

        MyListViewUtils colleges = tabList(activity, zhiyuanjiangtangtwo_fragment.class);
        // The second tab holds 6 rows, and scrolling is not used on it.
        assertEquals(6, titles(colleges).size());
        assertEquals("985与211", open(activity, colleges, 1));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        MyListViewUtils applying = tabList(activity, zhiyuanjiangtangthree_fragment.class);
        assertEquals(10, titles(applying).size());
        scrollToEnd(applying);
        assertEquals(12, titles(applying).size());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
        settle();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        applying = tabList(activity, zhiyuanjiangtangthree_fragment.class);
        assertEquals(12, titles(applying).size());
        // Only a rebuild of the tab brings it back to 10 rows.
        applying = remakeTab(activity, zhiyuanjiangtangthree_fragment.class);
        assertEquals(10, titles(applying).size());
        assertEquals("平行志愿怎么填", open(activity, applying, 1));
    }
}
