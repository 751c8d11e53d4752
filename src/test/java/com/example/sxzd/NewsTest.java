/*
 * Tests the news category screen and the headline screen. Both page their lists and open articles
 * in ZixunDetailActivity. read is the shared path: it clicks a row, builds the detail from the
 * started intent, checks the body arrived as paragraph markup, and returns the title and meta line
 * joined by a bar.
 */
package com.example.sxzd;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.sxzd.Active.ToutiaoActivity;
import com.example.sxzd.Active.ZixunActivity;
import com.example.sxzd.Active.ZixunDetailActivity;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Fragment.ZixunFragment;
import com.example.sxzd.Fragment.Zixun_baokaoFragment;
import com.example.sxzd.Fragment.Zixun_dongtaiFragment;
import com.example.sxzd.Fragment.Zixun_lizhiFragment;
import com.example.sxzd.Fragment.Zixun_tifenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTestCase {

    /** Opens the row's article and returns its title and its line of time and hits. */
    private String read(android.app.Activity activity, MyListViewUtils list, int row) {
        clickRow(list, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        ZixunDetailActivity detail = Robolectric.buildActivity(ZixunDetailActivity.class, next).setup().get();
        settle();
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webzixun_detail)).getLastLoadDataWithBaseURL().data.startsWith("<p>"));
        // The result reads title|meta; callers split at the first bar and find the hit count after
        // its label.
        return ((TextView) detail.findViewById(R.id.textView7)).getText() + "|" + ((TextView) detail.findViewById(R.id.textView8)).getText();
    }

    @Test
    public void eachCategoryTabHasItsArticlesPagesAndOpens() {
        loginAsMember();
        ZixunActivity activity = Robolectric.buildActivity(ZixunActivity.class).setup().get();
        settle();
        List<Class<? extends ZixunFragment>> tabs = List.of(ZixunFragment.class, Zixun_tifenFragment.class,
                Zixun_lizhiFragment.class, Zixun_baokaoFragment.class, Zixun_dongtaiFragment.class);
        List<String> first = List.of("新高考3+1+2模式解读", "数学选择题技巧", "从二本线到985", "2026高考时间公布", "强基计划报名启动");
        // For each of the five tabs the pager moves to index i, and that tab's list is found by
        // its fragment class. Each list must start with its expected title, hold ten rows, and
        // hold twelve after one end-scroll.
        for (int i = 0; i < tabs.size(); i++) {
            ((ViewPager) activity.findViewById(R.id.zixun_viewpager)).setCurrentItem(i);
            settle();
            MyListViewUtils list = tabList(activity, tabs.get(i));
            assertEquals(first.get(i), titles(list).get(0));
            assertEquals(10, titles(list).size());
            scrollToEnd(list);
            assertEquals(12, titles(list).size());
        }
        // Row 11 is the last row of the fully loaded last tab.
        String article = read(activity, tabList(activity, Zixun_dongtaiFragment.class), 11);
        assertTrue(article, article.startsWith("征集志愿公告|2026-12-"));
        assertTrue(article, article.contains("点击: "));
    }

    @Test
    public void headlinesLoadMoreAndOpen() {
        loginAsMember();
        ToutiaoActivity activity = Robolectric.buildActivity(ToutiaoActivity.class).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        assertEquals(10, titles(list).size());
        scrollToEnd(list);
        assertEquals(12, titles(list).size());
        String first = read(activity, list, 0);
        String again = read(activity, list, 0);
        // The count is parsed from just after its label, and +4 skips the label's four characters:
        // two characters, colon and space.
        int hits = Integer.parseInt(first.substring(first.indexOf("点击: ") + 4));
        assertEquals("2026高考时间公布", first.substring(0, first.indexOf('|')));
        // Opening the same article again must show one more hit, so each open counts a view.
        assertTrue(again.endsWith("点击: " + (hits + 1)));
    }
}
