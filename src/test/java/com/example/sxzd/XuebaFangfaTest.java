/*
 * Checks XuebaFangfaActivity and its detail screen. Its three fragment tabs load pages of rows, a
 * search narrows them, and a row opens the detail with a video WebView and a text WebView. The
 * favourite icon toggles and keeps its state on a rebuilt screen, and leaving sends a watch-time
 * report that the in-process server records. icon() reads the mipmap resource the favourite
 * ImageView was drawn from, so the two states compare by resource id.
 */
package com.example.sxzd;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Active.XuebaFangfaActivity;
import com.example.sxzd.Active.XuebaFangfaDetailActivity;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Fragment.xueba_fangfa_Fragment1;
import com.example.sxzd.Fragment.xueba_fangfa_Fragment2;
import com.example.sxzd.Fragment.xueba_fangfa_Fragment3;
import com.example.sxzd.Model.RLoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XuebaFangfaTest extends AppTestCase {

    private static int icon(XuebaFangfaDetailActivity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.imageView103)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSearchLoadMoreAndWatchAVideo() throws Exception {
        RLoginResult user = loginAsMember();
        XuebaFangfaActivity activity = Robolectric.buildActivity(XuebaFangfaActivity.class).setup().get();
        settle();
        // The first tab shows ten rows, then twelve after scrolling, so its second page held only
        // two.
        MyListViewUtils training = tabList(activity, xueba_fangfa_Fragment1.class);
        assertEquals(10, titles(training).size());
        scrollToEnd(training);
        assertEquals(12, titles(training).size());
        assertEquals("考前焦虑怎么办", titles(tabList(activity, xueba_fangfa_Fragment2.class)).get(0));

        ((SearchView) activity.findViewById(R.id.search)).setQuery("数学", true);
        settle();
        assertEquals(List.of("数学错题整理"), titles(tabList(activity, xueba_fangfa_Fragment1.class)));
        // The pager goes to the third tab, back to the first and to the third again before that
        // tab is read. The same query has narrowed the third tab as well.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        settle();
        pager.setCurrentItem(0);
        settle();
        pager.setCurrentItem(2);
        settle();
        assertEquals(List.of("从90到130的数学"), titles(tabList(activity, xueba_fangfa_Fragment3.class)));

        // The started Intent is kept so the detail screen can be built a second time from it
        // below.
        clickRow(tabList(activity, xueba_fangfa_Fragment1.class), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        XuebaFangfaDetailActivity detail = Robolectric.buildActivity(XuebaFangfaDetailActivity.class, next).setup().get();
        settle();
        assertEquals("数学错题整理", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // The video URL ends in the row's id xb2, the same cid that the watch report carries.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.video)).getLastLoadedUrl().endsWith("/xueba/vo/xb2"));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.xuebajieshao)).getLastLoadDataWithBaseURL().data.contains("数学错题整理"));
        assertEquals(R.mipmap.shoucangno, icon(detail));

        detail.findViewById(R.id.imageView103).performClick();
        settle();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.shoucangyes, icon(detail));
        // A second detail built from the same Intent already shows the collected icon, so the
        // state outlives the first screen.
        XuebaFangfaDetailActivity again = Robolectric.buildActivity(XuebaFangfaDetailActivity.class, next).setup().get();
        settle();
        assertEquals(R.mipmap.shoucangyes, icon(again));
        again.findViewById(R.id.imageView103).performClick();
        settle();
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.shoucangno, icon(again));

        // Backdates the private starttime by 20 seconds, in the seconds-since-epoch unit the test
        // sets, so the report shows at least 20 seconds without a real wait.
        Field start = XuebaFangfaDetailActivity.class.getDeclaredField("starttime");
        start.setAccessible(true);
        start.set(again, System.currentTimeMillis() / 1000 - 20);
        // The back view posts statistics/video and finishes the screen. The last record carries
        // cid xb2, mid 7 and the user's id.
        again.findViewById(R.id.classListvideo_fanhui).performClick();
        settle();
        JSONObject report = server.watchRecords.get(server.watchRecords.size() - 1);
        assertEquals("xb2", report.getString("cid"));
        assertEquals("7", report.getString("mid"));
        assertEquals(String.valueOf(user.getId()), report.getString("uid"));
        assertTrue(report.getIntValue("times") >= 20);
        assertTrue(again.isFinishing());
    }
}
