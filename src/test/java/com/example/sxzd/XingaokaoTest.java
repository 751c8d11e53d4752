/*
 * Drives XingaoxuankeActivity through Robolectric as a logged-in member whose province is set
 * first, then follows each started Intent into the next screen and checks its texts and list rows.
 * The helpers chain together: open() builds the first screen, tap() clicks views by id, next()
 * takes the next started Intent, asserts its target and builds that screen from it, and text()
 * reads a TextView. The tests cover picking subjects in the 湖北 and 山东 layouts, the pickers and
 * searches of tabs two to five, the simulated choice, the notice screen, and collecting and
 * removing a major.
 */
package com.example.sxzd;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sxzd.Active.XingaoxuankeActivity;
import com.example.sxzd.Active.Xingaokao_moniActivity;
import com.example.sxzd.Active.xingaogao_shoucangActivity;
import com.example.sxzd.Active.xingaokao_gaoxiaocahxunActivity;
import com.example.sxzd.Active.xingaokao_kemuxuanzhuanye_Activity;
import com.example.sxzd.Active.xingaokao_tixingActivity;
import com.example.sxzd.Active.xingaokao_zhinengjiansuoActivity;
import com.example.sxzd.Active.xingaokao_zhuanyemingcheng_Activity;
import com.example.sxzd.Active.xingaokao_zhuanyexuankemuActivity;
import com.example.sxzd.Controller.MyListViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XingaokaoTest extends AppTestCase {

    /**
     * Sets the province on the login result before the screen is built, because the layout depends
     * on it: layout12 is missing for 湖北 and layout11 for 山东.
     */
    private XingaoxuankeActivity open(String province) {
        loginAsMember().setProvincename(province);
        XingaoxuankeActivity activity = Robolectric.buildActivity(XingaoxuankeActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Clicks each id in the order given. An id that is not on the screen makes findViewById return
     * null, which then throws a NullPointerException.
     */
    private static void tap(android.app.Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /**
     * Takes the next Intent off the shadow's queue, so each call sees the next screen started.
     * When nothing was started the Intent is null and the assertion throws. The screen is built
     * from that same Intent, so its extras reach it.
     */
    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Collects the first major open to 化学/生物/历史 and returns the list screen. */
    private xingaokao_kemuxuanzhuanye_Activity majorsFor(XingaoxuankeActivity activity) {
        // Taps 196, 197 and 194, the set that the first test shows gives 化学/生物/历史, then clicks
        // button12 without checking that it is enabled.
        tap(activity, R.id.textView196, R.id.textView197, R.id.textView194);
        activity.findViewById(R.id.button12).performClick();
        return next(activity, xingaokao_kemuxuanzhuanye_Activity.class);
    }

    @Test
    public void oneOfPhysicsOrHistoryPlusTwoThenTheOpenMajors() {
        XingaoxuankeActivity activity = open("湖北");
        assertNull(activity.findViewById(R.id.layout12));
        // Three picks with neither 193 nor 194 leave button12 off. The test's name says one of 物理
        // or 历史 must be among the three.
        tap(activity, R.id.textView196, R.id.textView197, R.id.textView198);
        assertFalse(activity.findViewById(R.id.button12).isEnabled());
        // Tapping 198 again unpicks it, and 193 completes a valid set, which turns the button on.
        tap(activity, R.id.textView198, R.id.textView193);
        assertTrue(activity.findViewById(R.id.button12).isEnabled());
        // 194 then takes the place of 193: the subject extra below still holds only three
        // subjects, with 历史 among them.
        tap(activity, R.id.textView194);
        activity.findViewById(R.id.button12).performClick();
        // Peeking leaves the Intent queued, so next() below still receives it.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals("化学/生物/历史", intent.getStringExtra("subject"));
        assertEquals("2021", intent.getStringExtra("year"));
        xingaokao_kemuxuanzhuanye_Activity majors = next(activity, xingaokao_kemuxuanzhuanye_Activity.class);
        // The header joins the subject extra and the year extra.
        assertEquals("化学/生物/历史(2021年)", text(majors, R.id.textView209));
        MyListViewUtils list = majors.findViewById(R.id.listmodel);
        // There are ten rows at first and twenty after one scroll to the end, so each scroll adds
        // a page of ten.
        assertEquals(10, titles(list).size());
        scrollToEnd(list);
        assertEquals(20, titles(list).size());
        // textView219 opens a popup. Choosing 专科 replaces the twenty rows with just the two 专科
        // majors.
        majors.findViewById(R.id.textView219).performClick();
        clickText(popup(), "专科");
        settle();
        assertEquals(List.of("计算机应用技术", "大数据与会计"), titles(list));
        // getView is called again after the click, with no view to reuse, so the label that is
        // read shows the row's state after saving.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_button).performClick();
        settle();
        assertEquals("已收藏", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_button)).getText().toString());
    }

    @Test
    public void shandongTakesAnyThreeInTheFixedOrder() {
        XingaoxuankeActivity activity = open("山东");
        // For 山东 the screen drops layout11 and uses button13 and the textView30x ids instead.
        assertNull(activity.findViewById(R.id.layout11));
        // Two picks leave button13 off, and two more taps make it usable. The subject extra then
        // reads 物理/历史/地理, with a year other than the one 湖北 gets.
        tap(activity, R.id.textView309, R.id.textView305);
        assertFalse(activity.findViewById(R.id.button13).isEnabled());
        tap(activity, R.id.textView304, R.id.textView306);
        activity.findViewById(R.id.button13).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("物理/历史/地理", intent.getStringExtra("subject"));
        assertEquals("2020", intent.getStringExtra("year"));
    }

    @Test
    public void tabsTwoToFive() {
        XingaoxuankeActivity activity = open("湖北");
        // imageView57 to imageView60 each switch to one of tabs two to five. Each block below uses
        // that tab's own pickers and button.
        activity.findViewById(R.id.imageView57).performClick();
        activity.findViewById(R.id.textView205).performClick();
        settle();
        // Row 13 of the popup's first list, then row 0 of its second list, picks 武汉大学, which the
        // screen copies into textView205.
        clickRow((ListView) popup().findViewById(R.id.listView1), 13);
        settle();
        clickRow((ListView) popup().findViewById(R.id.listView2), 0);
        assertEquals("武汉大学", text(activity, R.id.textView205));
        // Row 2 of the third list picks the major. button14 saves it and opens the saved list.
        activity.findViewById(R.id.textView207).performClick();
        settle();
        clickRow((ListView) popup().findViewById(R.id.listView3), 2);
        activity.findViewById(R.id.button14).performClick();
        settle();
        // Only the major just saved is listed, together with its subject requirement line.
        ListView saved = next(activity, xingaokao_zhuanyexuankemuActivity.class).findViewById(R.id.listView);
        assertEquals(List.of("临床医学"), titles(saved));
        assertTrue(texts(saved).contains("选考科目: 物理/化学"));

        // Level 本科 plus the typed text 工程 gives six majors by name.
        activity.findViewById(R.id.imageView58).performClick();
        activity.findViewById(R.id.textView354).performClick();
        pick("本科");
        ((EditText) activity.findViewById(R.id.editText)).setText("工程");
        activity.findViewById(R.id.button15).performClick();
        assertEquals(6, titles((ListView) next(activity, xingaokao_zhuanyemingcheng_Activity.class).findViewById(R.id.listmodel)).size());

        // Province 山东 is picked before the school. The school page then shows the name and a first
        // page of ten rows.
        activity.findViewById(R.id.imageView59).performClick();
        activity.findViewById(R.id.textView404).performClick();
        pick("山东");
        activity.findViewById(R.id.textView406).performClick();
        settle();
        pick("山东大学");
        activity.findViewById(R.id.button16).performClick();
        xingaokao_gaoxiaocahxunActivity school = next(activity, xingaokao_gaoxiaocahxunActivity.class);
        assertEquals("山东大学", text(school, R.id.textView229));
        assertEquals(10, titles((ListView) school.findViewById(R.id.listmodel)).size());

        // A 专业名称 search for 医学 returns three rows, all named 临床医学.
        activity.findViewById(R.id.imageView60).performClick();
        activity.findViewById(R.id.textView504).performClick();
        pick("专业名称");
        ((EditText) activity.findViewById(R.id.textView506)).setText("医学");
        activity.findViewById(R.id.button17).performClick();
        ListView found = next(activity, xingaokao_zhinengjiansuoActivity.class).findViewById(R.id.listmodel);
        assertEquals(List.of("临床医学", "临床医学", "临床医学"), titles(found));
    }

    @Test
    public void simulatedChoiceAndItsSavedResult() throws Exception {
        XingaoxuankeActivity activity = open("湖北");
        // With no simulated choice saved yet, imageView61 starts no screen.
        activity.findViewById(R.id.imageView61).performClick();
        settle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Three subject picks and button18 save a choice and open the result. Its line reads
        // 思想政治+历史+地理 with a 46% share of open majors.
        tap(activity, R.id.textView8, R.id.textView603, R.id.textView7);
        activity.findViewById(R.id.button18).performClick();
        settle();
        Xingaokao_moniActivity result = next(activity, Xingaokao_moniActivity.class);
        assertEquals("思想政治+历史+地理", text(result, R.id.textView211));
        assertEquals("可报专业比例:46%", text(result, R.id.textView215));
        // Once a choice exists, the same imageView61 tap goes straight to Xingaokao_moniActivity.
        activity.findViewById(R.id.imageView56).performClick();
        activity.findViewById(R.id.imageView61).performClick();
        settle();
        assertEquals(Xingaokao_moniActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticeAndRemovingACollectedMajor() {
        XingaoxuankeActivity activity = open("湖北");
        // imageView52 opens the notice screen; only the start of its numbered text is checked.
        activity.findViewById(R.id.imageView52).performClick();
        assertTrue(text(next(activity, xingaokao_tixingActivity.class), R.id.textView188).startsWith("1、2014年"));
        xingaokao_kemuxuanzhuanye_Activity majors = majorsFor(activity);
        MyListViewUtils list = majors.findViewById(R.id.listmodel);
        // Collects the second row (index 1) of the major list.
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_button).performClick();
        settle();
        // textView218 opens the collection from the list screen.
        majors.findViewById(R.id.textView218).performClick();
        xingaogao_shoucangActivity collection = next(majors, xingaogao_shoucangActivity.class);
        ListView collected = collection.findViewById(R.id.listmodel);
        assertEquals(1, titles(collected).size());
        // Removing the only collected major empties the open list at once.
        collected.getAdapter().getView(0, null, collected).findViewById(R.id.item_button).performClick();
        settle();
        assertEquals(0, titles(collected).size());
        // A fresh collection screen, built without an Intent, is also empty, so the removal was
        // stored and not only hidden.
        xingaogao_shoucangActivity again = Robolectric.buildActivity(xingaogao_shoucangActivity.class).setup().get();
        settle();
        assertEquals(0, titles((ListView) again.findViewById(R.id.listmodel)).size());
    }
}
