/*
 * Tests the question bank end to end. This covers subject and category browsing, answering a set
 * under a running timer, the scored result grid, and the per-question detail with collect and a
 * similar question. It also covers the personal records, the error book and collections, and
 * homework answered through the same answering screen. Navigation is checked with next, which
 * asserts the target of the next started intent and builds that screen from it. answerSet gives
 * later tests a result screen whose only wrong answer is the fourth, reached through textView473.
 */
package com.example.sxzd;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.sxzd.Active.MytikuActivity;
import com.example.sxzd.Active.MyzuoyeActivity;
import com.example.sxzd.Active.ShitikuActivity;
import com.example.sxzd.Active.ShitiyuwenActivity;
import com.example.sxzd.Active.dationedetailActivity;
import com.example.sxzd.Active.tikudatiActivity;
import com.example.sxzd.Active.tikudatijieguoActivity;
import com.example.sxzd.Controller.MyListViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TikuTest extends AppTestCase {

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts. If nothing was started, the intent is null and getComponent throws.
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

    /** Taps the options of each question (letters per question, "" to leave one), then submits. */
    private static void answer(tikudatiActivity activity, String... letters) {
        ListView questions = activity.findViewById(R.id.lisview);
        // Index i in letters matches row i of the question list. Questions beyond letters.length
        // are not touched.
        for (int i = 0; i < letters.length; i++) {
            for (char letter : letters[i].toCharArray()) {
                ((ViewGroup) questions.getAdapter().getView(i, null, questions)).getChildAt(1 + letter - 'A').performClick();
            }
        }
        activity.findViewById(R.id.textView466).performClick();
        settle();
    }

    /** Answers the easy questions of 集合 (right: C, A, AC, A, C) with one wrong, and opens the result. */
    private tikudatijieguoActivity answerSet() {
        loginAsMember();
        Intent intent = new Intent().putExtra("ID", "tk1").putExtra("level", "1").putExtra("ny", "1");
        tikudatiActivity activity = Robolectric.buildActivity(tikudatiActivity.class, intent).setup().get();
        settle();
        // The third answer "CA" lists the key AC in reverse, so a right result needs the choice
        // order to be ignored. The fourth answer, B against A, is the one wrong.
        answer(activity, "C", "A", "CA", "B", "C");
        return next(activity, tikudatijieguoActivity.class);
    }

    @Test
    public void subjectsCategoriesSiblingsAndDifficulty() {
        loginAsMember();
        ShitikuActivity subjects = Robolectric.buildActivity(ShitikuActivity.class).setup().get();
        settle();
        assertEquals(List.of("数学", "语文", "英语", "物理"), titles((ListView) subjects.findViewById(R.id.listView)));
        clickRow(subjects.findViewById(R.id.listView), 0);
        ShitiyuwenActivity categories = next(subjects, ShitiyuwenActivity.class);
        ExpandableListView grouped = categories.findViewById(R.id.expandablelistview);
        // Two groups are shown, and the first has four children.
        assertEquals(2, grouped.getExpandableListAdapter().getGroupCount());
        assertEquals(4, grouped.getExpandableListAdapter().getChildrenCount(0));
        // Flat position 2 is expected to start nothing, while position 1 opens a popup. Tapping
        // textView461 in that popup starts the exam with ID tk1 and ny 2.
        grouped.performItemClick(null, 2, 0);
        assertNull(shadowOf(categories).getNextStartedActivity());
        grouped.performItemClick(null, 1, 0);
        popup().findViewById(R.id.textView461).performClick();
        Intent exam = shadowOf(categories).getNextStartedActivity();
        assertEquals("tk1", exam.getStringExtra("ID"));
        assertEquals("2", exam.getStringExtra("ny"));

        categories.findViewById(R.id.textView455).performClick();
        clickText(popup(), "语文");
        settle();
        assertEquals(List.of("古诗文阅读", "现代文阅读"), titles((ListView) categories.findViewById(R.id.listview)));
        categories.findViewById(R.id.textView455).performClick();
        clickText(popup(), "物理");
        settle();
        // Switching to a subject with no categories must empty the list rather than keep the
        // previous subject's rows.
        assertEquals(List.of(), titles((ListView) categories.findViewById(R.id.listview)));
    }

    @Test
    public void answerWithTimerThenTheScoredResult() {
        loginAsMember();
        // The set tk0 yields no questions. Submitting it must open no dialog at all.
        tikudatiActivity none = Robolectric.buildActivity(tikudatiActivity.class, new Intent().putExtra("ID", "tk0").putExtra("level", "1").putExtra("ny", "1")).setup().get();
        settle();
        none.findViewById(R.id.textView466).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        Intent intent = new Intent().putExtra("ID", "tk1").putExtra("level", "1").putExtra("ny", "1");
        ActivityController<tikudatiActivity> screen = Robolectric.buildActivity(tikudatiActivity.class, intent).setup();
        tikudatiActivity activity = screen.get();
        settle();
        assertEquals(5, ((ListView) activity.findViewById(R.id.lisview)).getAdapter().getCount());
        // Moves the main looper clock on by two seconds. The label then reads 00:00:02, so the
        // timer is driven by main-looper callbacks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("已用时:00:00:02", text(activity, R.id.textView464));
        // The third question is left blank, so submitting shows the unanswered prompt instead of
        // the result.
        answer(activity, "C", "A", "", "B", "C");
        assertTrue(waitForDialog().contains("您有题目未作答"));
        // Only the third question is tapped here. The other choices from the first pass are kept,
        // which is why the result is four of five right, giving 80%, with the fourth (B) wrong.
        answer(activity, "", "", "CA");
        tikudatijieguoActivity result = next(activity, tikudatijieguoActivity.class);
        assertEquals("集合", text(result, R.id.textView465));
        assertEquals("正确率:80%", text(result, R.id.textView467));
        assertTrue(text(result, R.id.textView468).endsWith("难易:易"));
        // The red background marks textView473, the wrong fourth question. Green marks
        // textView472, a right one.
        assertEquals(0xFFCD4F39, ((ColorDrawable) result.findViewById(R.id.textView473).getBackground()).getColor());
        assertEquals(0xFF76EEC6, ((ColorDrawable) result.findViewById(R.id.textView472).getBackground()).getColor());
        // Destroying the screen must stop the timer. After one more second the label is captured,
        // and three further seconds must leave it unchanged.
        screen.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String stopped = text(activity, R.id.textView464);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(stopped, text(activity, R.id.textView464));
    }

    @Test
    public void questionDetailSimilarQuestionAndCollect() {
        tikudatijieguoActivity result = answerSet();
        result.findViewById(R.id.textView473).performClick();
        dationedetailActivity detail = next(result, dationedetailActivity.class);
        // The detail shows four spaces between "your answer" and "right answer". The error book
        // checked later uses two.
        assertTrue(text(detail, R.id.dation_answer).startsWith("你的答案: B    正确答案: A"));
        detail.findViewById(R.id.dation_collect).performClick();
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", text(detail, R.id.dation_collect));
        detail.findViewById(R.id.dation_similar).performClick();
        settle();
        ListView similar = detail.findViewById(R.id.dation_similar_list);
        ((ViewGroup) similar.getAdapter().getView(0, null, similar)).getChildAt(1).performClick();
        detail.findViewById(R.id.dation_submit).performClick();
        settle();
        assertEquals("回答正确", text(detail, R.id.dation_result));
    }

    @Test
    public void myQuestionBankRecordsErrorBookAndCollections() {
        tikudatijieguoActivity result = answerSet();
        result.findViewById(R.id.textView473).performClick();
        dationedetailActivity detail = next(result, dationedetailActivity.class);
        detail.findViewById(R.id.dation_collect).performClick();
        settle();

        MytikuActivity mine = Robolectric.buildActivity(MytikuActivity.class).setup().get();
        settle();
        MyListViewUtils list = mine.findViewById(R.id.listmodel);
        // The one record listed is the set answered by answerSet. Clicking it reopens the result
        // screen.
        assertEquals(List.of("集合"), titles(list));
        clickRow(list, 0);
        assertEquals(tikudatijieguoActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // The same MyListViewUtils is refilled by the records, errors and collections buttons, so
        // list is reread after each tap.
        mine.findViewById(R.id.tiku_errors).performClick();
        settle();
        assertEquals(1, titles(list).size());
        assertTrue(texts(list).contains("你的答案: B  正确答案: A"));
        clickRow(list, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        settle();
        assertEquals(0, titles(list).size());
        mine.findViewById(R.id.tiku_collects).performClick();
        settle();
        // The collect tapped on the detail screen at the start of this test is the one entry here.
        assertEquals(1, titles(list).size());
    }

    @Test
    public void homeworkListAnswerAndResult() {
        loginAsMember();
        ActivityController<MyzuoyeActivity> screen = Robolectric.buildActivity(MyzuoyeActivity.class).setup();
        MyzuoyeActivity activity = screen.get();
        settle();
        ListView homework = activity.findViewById(R.id.listView);
        assertEquals(List.of("数学周末作业", "英语作业"), titles(homework));
        clickRow(homework, 0);
        settle();
        assertEquals("完成集合部分的五道题，周一前提交。", text(activity, R.id.zuoye_content));
        activity.findViewById(R.id.zuoye_download).performClick();
        settle();
        // The download button starts an intent whose data is the file address of the homework.
        assertEquals("https://files.study-app.example/hw/hw1.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.zuoye_answer).performClick();
        tikudatiActivity answering = next(activity, tikudatiActivity.class);
        // The first four answers match the key and D is wrong on the fifth, so the rate is again
        // four of five, 80%.
        answer(answering, "C", "A", "AC", "A", "D");
        tikudatijieguoActivity result = next(answering, tikudatijieguoActivity.class);
        assertEquals("正确率:80%", text(result, R.id.textView467));
        ViewGroup grid = result.findViewById(R.id.layout);
        // The grid has one button per question. Index 4 is the fifth, wrong question, and its
        // detail shows D against C.
        assertEquals(5, grid.getChildCount());
        ((Button) grid.getChildAt(4)).performClick();
        dationedetailActivity detail = next(result, dationedetailActivity.class);
        assertTrue(text(detail, R.id.dation_answer).startsWith("你的答案: D    正确答案: C"));
        // A pause and resume refreshes the pending list, and the answered homework no longer
        // appears in it.
        screen.pause().resume();
        settle();
        assertEquals(List.of("英语作业"), titles(homework));

        // zuoye_done lists finished homework. Its row shows five answer records and makes the
        // result view visible.
        activity.findViewById(R.id.zuoye_done).performClick();
        settle();
        assertEquals(List.of("数学周末作业"), titles(homework));
        clickRow(homework, 0);
        settle();
        assertEquals(5, ((ListView) activity.findViewById(R.id.zuoye_records)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zuoye_result).getVisibility());
    }
}
