/*
 * Tests the micro-class screen, which open() builds with TYPE "0" after logging in. The first test
 * pages the math tab: ten rows, then fourteen after scrolling to the end. It narrows the tab with
 * the grade and category radio buttons and checks that the filter survives a rebuilt tab. It
 * checks that the history tab still lists only history courses, plays a course and switches its
 * video, then widens the filters again. The second test checks that the two links reach their
 * screens.
 */
package com.example.sxzd;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.sxzd.Active.WeiclassActivity;
import com.example.sxzd.Active.WeiclassDetailActivity;
import com.example.sxzd.Active.XuebaFangfaActivity;
import com.example.sxzd.Active.xueyijingpinke_Activity;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Fragment.weiclass_lishi_Fragment;
import com.example.sxzd.Fragment.weiclass_shuxue_Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeiclassTest extends AppTestCase {

    private WeiclassActivity open() {
        loginAsMember();
        Intent intent = new Intent().putExtra("TYPE", "0");
        WeiclassActivity activity = Robolectric.buildActivity(WeiclassActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void browseFilterLoadMoreAndPlayACourse() {
        WeiclassActivity activity = open();
        MyListViewUtils math = tabList(activity, weiclass_shuxue_Fragment.class);
        assertEquals(10, titles(math).size());
        assertEquals("数学·集合与函数", titles(math).get(0));
        scrollToEnd(math);
        // The first page holds ten courses, and scrollToEnd loads the remaining four.
        assertEquals(14, titles(math).size());

        ((RadioButton) activity.findViewById(R.id.weiclass_grade).findViewWithTag("1")).performClick();
        // Right after the grade tap the tab is empty. The filtered rows appear only after settle,
        // so the list is cleared at once and refilled later.
        assertEquals(List.of(), titles(tabList(activity, weiclass_shuxue_Fragment.class)));
        settle();
        math = tabList(activity, weiclass_shuxue_Fragment.class);
        assertEquals(List.of("数学·集合与函数", "数学·立体几何", "数学·导数", "数学·复数", "数学·函数零点"), titles(math));
        ((RadioButton) activity.findViewById(R.id.weiclass_cate).findViewWithTag("2")).performClick();
        settle();
        // Grade 1 together with category 2 leaves two of the five grade-1 courses.
        assertEquals(List.of("数学·立体几何", "数学·复数"), titles(tabList(activity, weiclass_shuxue_Fragment.class)));
        // remakeTab rebuilds the fragment and gets the same two rows back, so the chosen filters
        // outlive a rebuilt tab.
        assertEquals(List.of("数学·立体几何", "数学·复数"), titles(remakeTab(activity, weiclass_shuxue_Fragment.class)));
        assertTrue(titles(tabList(activity, weiclass_lishi_Fragment.class)).stream().allMatch(t -> t.startsWith("历史")));

        // Row 1 is the second filtered course, whose detail lists three sections.
        clickRow(tabList(activity, weiclass_shuxue_Fragment.class), 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("weiclass", next.getStringExtra("type"));
        WeiclassDetailActivity detail = Robolectric.buildActivity(WeiclassDetailActivity.class, next).setup().get();
        settle();
        settle();
        ListView videos = detail.findViewById(R.id.listView);
        assertEquals(List.of("复数 第1节", "复数 第2节", "复数 第3节"), titles(videos));
        // The detail loads the first video on open. Clicking row 2 loads the third video, v3.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.weiclassVideoweb)).getLastLoadedUrl().endsWith("v1.mp4"));
        clickRow(videos, 2);
        settle();
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.weiclassVideoweb)).getLastLoadedUrl().endsWith("v3.mp4"));

        ((RadioButton) activity.findViewById(R.id.weiclass_grade).findViewWithTag("0")).performClick();
        settle();
        assertEquals(List.of("数学·立体几何", "数学·解析几何", "数学·概率统计", "数学·复数", "数学·排列组合", "数学·圆锥曲线"),
                titles(tabList(activity, weiclass_shuxue_Fragment.class)));
        ((RadioButton) activity.findViewById(R.id.weiclass_cate).findViewWithTag("0")).performClick();
        settle();
        assertEquals(10, titles(tabList(activity, weiclass_shuxue_Fragment.class)).size());
    }

    @Test
    public void leadsToStudyMethodsAndTifen() {
        WeiclassActivity activity = open();
        activity.findViewById(R.id.weiclass_fangfa).performClick();
        // Each getNextStartedActivity call removes the intent it returns, so the second check sees
        // only the start made by the tifen button.
        assertEquals(XuebaFangfaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.weiclass_tifen).performClick();
        assertEquals(xueyijingpinke_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
