/*
 * Goes through four help screens: the encyclopedia's tabs and entries, the help centre's category,
 * topic and page screens, province-based customer service, and the policy screen's agreement and
 * download links. Each check reads a list's row titles, a WebView's last URL or data, or the
 * extras of the intent a click started.
 */
package com.example.sxzd;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.sxzd.Active.GaokaobaikeActivity;
import com.example.sxzd.Active.HelpcenterActivity;
import com.example.sxzd.Active.KefuActivity;
import com.example.sxzd.Active.MydownLoadActivity;
import com.example.sxzd.Active.ZhengceActivity;
import com.example.sxzd.Active.help_detailActivity;
import com.example.sxzd.Active.help_two_Activity;
import com.example.sxzd.Controller.MyListViewUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpTest extends AppTestCase {

    @Test
    public void gaokaoEncyclopediaCategoriesEntriesAndText() {
        loginAsMember();
        GaokaobaikeActivity activity = Robolectric.buildActivity(GaokaobaikeActivity.class).setup().get();
        settle();
        // Two settle passes come before reading, since the tabs and the first tab's entries fill
        // in separately.
        settle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        ListView entries = activity.findViewById(R.id.listView);
        assertEquals(List.of("什么是新高考", "高考加分", "专项计划"), titles(entries));
        // Selecting the second tab replaces the same ListView's rows, so no new screen is started.
        tabs.getTabAt(1).select();
        settle();
        assertEquals(List.of("平行志愿", "调档比例", "退档"), titles(entries));
        clickRow(entries, 0);
        settle();
        WebView web = activity.findViewById(R.id.web);
        // Opening an entry shows its text in a WebView on this same screen, and the back control
        // makes the list visible again.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("分数优先"));
        activity.findViewById(R.id.weiclass_fanhui).performClick();
        assertEquals(View.VISIBLE, entries.getVisibility());
    }

    @Test
    public void helpCentreCategoriesTopicsAndText() {
        loginAsMember();
        HelpcenterActivity activity = Robolectric.buildActivity(HelpcenterActivity.class).setup().get();
        settle();
        ListView categories = activity.findViewById(R.id.listView);
        assertEquals(List.of("账号与登录", "会员与激活", "使用帮助"), titles(categories));
        clickRow(categories, 1);
        // A category row starts the topic screen, and a topic row starts the page screen, each
        // built from its parent's started intent.
        help_two_Activity two = Robolectric.buildActivity(help_two_Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        ListView topics = two.findViewById(R.id.listView);
        assertEquals(List.of("如何激活会员卡", "会员有哪些特权", "团购激活"), titles(topics));
        clickRow(topics, 1);
        help_detailActivity page = Robolectric.buildActivity(help_detailActivity.class, shadowOf(two).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("全部功能"));
    }

    @Test
    public void customerServiceOfTheUsersProvince() {
        loginAsMember().setProvincename("湖北");
        KefuActivity activity = Robolectric.buildActivity(KefuActivity.class).setup().get();
        settle();
        // The service address follows the province set on the member before the activity is built.
        assertEquals("https://kefu.study-app.example/hubei", shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void policiesOpenTheAgreementAndTheDownloads() {
        loginAsMember();
        ZhengceActivity activity = Robolectric.buildActivity(ZhengceActivity.class).setup().get();
        activity.findViewById(R.id.textView327).performClick();
        // The agreement link passes its ID in the VID extra.
        assertEquals("zc11", shadowOf(activity).getNextStartedActivity().getStringExtra("VID"));
        activity.findViewById(R.id.textView328).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        MydownLoadActivity downloads = Robolectric.buildActivity(MydownLoadActivity.class, next).setup().get();
        settle();
        MyListViewUtils list = downloads.findViewById(R.id.listmodel);
        assertEquals("2026年普通高校招生工作规定", titles(list).get(0));
        scrollToEnd(list);
        // The download list pages from 10 to 12 rows, and the last row (index 11) opens its PDF
        // with an ACTION_VIEW intent to the matching file address.
        assertEquals(12, titles(list).size());
        clickRow(list, 11);
        Intent view = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://files.study-app.example/zhengce/12.pdf", view.getDataString());
    }
}
