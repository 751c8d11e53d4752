/*
 * Checks two video lists through paging and the screen each row opens, reading the title and the
 * WebView URL the opened screen loads. Each test builds the list activity, scrolls to reach the
 * second page and builds the detail activity from the intent a click started.
 */
package com.example.sxzd;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.sxzd.Active.XuebaFangfaDetailActivity;
import com.example.sxzd.Active.Xueba_zhuanye_Activity;
import com.example.sxzd.Active.shengyajiangtangActivity;
import com.example.sxzd.Active.shengyajiangtang_detail_Activity;
import com.example.sxzd.Controller.MyListViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LectureTest extends AppTestCase {

    @Test
    public void careerLecturesListLoadMoreAndPlay() {
        loginAsMember();
        shengyajiangtangActivity activity = Robolectric.buildActivity(shengyajiangtangActivity.class).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        assertEquals(10, titles(list).size());
        scrollToEnd(list);
        assertEquals(12, titles(list).size());
        // Row 11 is the last of the 12 loaded, and it opens the detail screen with type "1".
        clickRow(list, 11);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("type"));
        shengyajiangtang_detail_Activity detail = Robolectric.buildActivity(shengyajiangtang_detail_Activity.class, next).setup().get();
        settle();
        assertEquals("未来的工作", ((TextView) detail.findViewById(R.id.textView321)).getText().toString());
        // The player loads the first video of lecture 12.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.weiclassVideoweb)).getLastLoadedUrl().endsWith("/xueba/vo/sy12v1"));
    }

    @Test
    public void xuebaMajorsListLoadMoreAndPlay() {
        loginAsMember();
        Xueba_zhuanye_Activity activity = Robolectric.buildActivity(Xueba_zhuanye_Activity.class).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        assertEquals(10, titles(list).size());
        scrollToEnd(list);
        assertEquals(12, titles(list).size());
        // Row 1 of the second list opens its detail screen with type "zhuanye", and that screen
        // loads the matching video URL.
        clickRow(list, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("zhuanye", next.getStringExtra("type"));
        XuebaFangfaDetailActivity detail = Robolectric.buildActivity(XuebaFangfaDetailActivity.class, next).setup().get();
        settle();
        assertEquals("临床医学", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.video)).getLastLoadedUrl().endsWith("/xueba/vo/xb26"));
    }
}
