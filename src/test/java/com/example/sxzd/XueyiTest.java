/*
 * Opens xueyijingpinke_Activity as a member. Two scrolls grow its list from 10 rows to 22, pages
 * of 10, 10 and 2. Child 2 of the layout filters it to six rows whose titles start with 数学, and
 * the query 压轴 leaves one. Clicking that row starts a detail Intent with type xueyi, and the
 * detail screen shows the title and loads a video URL ending in .mp4.
 */
package com.example.sxzd;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.sxzd.Active.Xuekejiaocai_detail_Activity;
import com.example.sxzd.Active.xueyijingpinke_Activity;
import com.example.sxzd.Controller.MyListViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XueyiTest extends AppTestCase {

    @Test
    public void filterBySubjectSearchLoadMoreAndOpenACourse() {
        loginAsMember();
        xueyijingpinke_Activity activity = Robolectric.buildActivity(xueyijingpinke_Activity.class).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        assertEquals(10, titles(list).size());
        scrollToEnd(list);
        scrollToEnd(list);
        assertEquals(22, titles(list).size());

        ((ViewGroup) activity.findViewById(R.id.layout)).getChildAt(2).performClick();
        settle();
        assertEquals(6, titles(list).size());
        assertTrue(titles(list).stream().allMatch(t -> t.startsWith("数学")));
        ((SearchView) activity.findViewById(R.id.search)).setQuery("压轴", true);
        settle();
        assertEquals(List.of("数学压轴题突破"), titles(list));

        clickRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("xueyi", next.getStringExtra("type"));
        Xuekejiaocai_detail_Activity detail = Robolectric.buildActivity(Xuekejiaocai_detail_Activity.class, next).setup().get();
        settle();
        assertEquals("数学压轴题突破", ((TextView) detail.findViewById(R.id.weiclass_title)).getText().toString());
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.weiclassVideoweb)).getLastLoadedUrl().endsWith(".mp4"));
    }
}
