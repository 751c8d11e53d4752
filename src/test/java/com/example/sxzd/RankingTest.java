/*
 * Covers three ranking screens. The university and major-salary rankings are paged lists with a
 * popup filter and a search box. The discipline ranking has a category list that drives a
 * discipline list, and an evaluation view that can be searched by university. The checks expect
 * each filter or search to narrow the result of the step before it, ending in one row or none.
 */
package com.example.sxzd;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.sxzd.Active.DaxuepaimingActivity;
import com.example.sxzd.Active.Daxuepaihang_detailActivity;
import com.example.sxzd.Active.Daxuepaiming_zhuanyeActivity;
import com.example.sxzd.Active.XuekepaimingActivity;
import com.example.sxzd.Active.xuekepaiming_detailActivity;
import com.example.sxzd.Controller.MyListViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RankingTest extends AppTestCase {

    @Test
    public void universityRankingBrowseSearchAndFilter() {
        loginAsMember();
        DaxuepaimingActivity menu = Robolectric.buildActivity(DaxuepaimingActivity.class).setup().get();
        menu.findViewById(R.id.layout2).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        Daxuepaihang_detailActivity activity = Robolectric.buildActivity(Daxuepaihang_detailActivity.class, next).setup().get();
        settle();
        // The menu's layout2 entry opens the detail screen titled for that ranking list, passed
        // through the intent.
        assertEquals("武书连排行榜", ((TextView) activity.findViewById(R.id.weiclass_title)).getText().toString());
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        List<String> all = titles(list);
        assertEquals(10, all.size());
        // Rows carry their rank as a prefix, as in "1. " before the name.
        assertTrue(all.get(0).startsWith("1. "));
        scrollToEnd(list);
        // One end-scroll loads the remaining six rows, for sixteen in all.
        assertEquals(16, titles(list).size());
        activity.findViewById(R.id.textView156).performClick();
        clickText(popup(), "湖北");
        settle();
        // The same textView156 opens the filter popup each time; the region choice leaves five
        // rows and the type choice leaves one.
        assertEquals(5, titles(list).size());
        activity.findViewById(R.id.textView156).performClick();
        clickText(popup(), "财经");
        settle();
        assertEquals(1, titles(list).size());
        assertTrue(titles(list).get(0).endsWith("中南财经政法大学"));
        ((SearchView) activity.findViewById(R.id.search)).setQuery("武汉", true);
        settle();
        assertEquals(0, titles(list).size());
    }

    @Test
    public void majorSalaryRankingBrowseSearchAndFilter() {
        loginAsMember();
        DaxuepaimingActivity menu = Robolectric.buildActivity(DaxuepaimingActivity.class).setup().get();
        menu.findViewById(R.id.layout6).performClick();
        Daxuepaiming_zhuanyeActivity activity = Robolectric.buildActivity(Daxuepaiming_zhuanyeActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        assertEquals("1. 计算机科学与技术", titles(list).get(0));
        scrollToEnd(list);
        assertEquals(16, titles(list).size());
        activity.findViewById(R.id.textView156).performClick();
        clickText(popup(), "工学");
        settle();
        // Filtering keeps the original rank numbers, so the sequence skips 4 where that entry is
        // outside the category.
        assertEquals(List.of("1. 计算机科学与技术", "2. 软件工程", "3. 电子信息工程", "5. 人工智能"), titles(list));
        ((SearchView) activity.findViewById(R.id.search)).setQuery("软件", true);
        settle();
        assertEquals(List.of("2. 软件工程"), titles(list));
    }

    @Test
    public void disciplineRankingCategoriesEvaluationAndColleges() {
        loginAsMember();
        XuekepaimingActivity activity = Robolectric.buildActivity(XuekepaimingActivity.class).setup().get();
        settle();
        ListView categories = activity.findViewById(R.id.listview1);
        ListView disciplines = activity.findViewById(R.id.listview2);
        assertEquals(List.of("哲学", "经济学", "理学", "工学", "艺术学"), titles(categories));
        // Before any click, the discipline list shows the first category's single entry.
        assertEquals(List.of("0101  哲学"), titles(disciplines));
        clickRow(categories, 3);
        // Row 3 is the fourth category, which has two disciplines.
        assertEquals(List.of("0812  计算机科学与技术", "0809  电子科学与技术"), titles(disciplines));
        clickRow(disciplines, 0);
        xuekepaiming_detailActivity detail = Robolectric.buildActivity(xuekepaiming_detailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        ListView grades = detail.findViewById(R.id.listView);
        assertEquals(List.of("A+", "A", "B+"), titles(grades));
        // Each grade row lists its universities, checked through the rows' text.
        assertTrue(texts(grades).contains("清华大学、北京大学、浙江大学"));

        // textView100 switches to the evaluation view, which lists disciplines across all
        // categories.
        activity.findViewById(R.id.textView100).performClick();
        ListView evaluations = activity.findViewById(R.id.listview3);
        assertEquals(List.of("0101  哲学", "0201  理论经济学", "0202  应用经济学", "0701  数学", "0702  物理学", "0812  计算机科学与技术"), titles(evaluations));
        ((SearchView) evaluations.findViewById(R.id.search)).setQuery("清华大学", true);
        settle();
        assertEquals(List.of("0702  物理学", "0812  计算机科学与技术", "0809  电子科学与技术"), titles(evaluations));
        // findViewById on the list returns the first matching row view, so only the first row's
        // university is checked.
        assertEquals("清华大学", ((TextView) evaluations.findViewById(R.id.textView111)).getText().toString());
    }
}
