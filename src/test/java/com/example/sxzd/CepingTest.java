/*
 * Exercises two assessment flows and an expert list through Robolectric-built activities, checking
 * the dialogs shown, the intents each screen starts and the results later listed on the record
 * screen. The two private helpers chain together. take presses an entry button and checks that the
 * started intent targets the expected quiz class. It then builds that quiz from the intent and
 * passes it to answer, which picks one option per letter and presses next. In the first test the
 * steps must run in this order, because each one relies on the attempts made before it: a lookup
 * before any attempt, two attempts, then a refused third start.
 */
package com.example.sxzd;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.example.sxzd.Active.MycepingActivity;
import com.example.sxzd.Active.OnetoOneActivity;
import com.example.sxzd.Active.cepingjieguoActivity;
import com.example.sxzd.Active.gaozhongxuankecepingActivity;
import com.example.sxzd.Active.xuankeceping_detailActivity;
import com.example.sxzd.Active.zhuanyecepingActivity;
import com.example.sxzd.Active.zhuanyeceping_wentiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CepingTest extends AppTestCase {

    /** Answers the assessment's questions with the letters, stage after stage; returns the screen it opened. */
    private Intent answer(android.app.Activity quiz, String letters) {
        settle();
        for (char letter : letters.toCharArray()) {
            // The option group is looked up again for every letter, not kept from the first stage,
            // so each answer is clicked in whatever group the screen shows at that moment.
            RadioGroup options = quiz.findViewById(R.id.quiz_options);
            // The letter's distance from 'A' is the child index, so "A" clicks child 0 and "C"
            // child 2; a letter past the last option makes getChildAt return null and the click
            // throws.
            options.getChildAt(letter - 'A').performClick();
            quiz.findViewById(R.id.quiz_next).performClick();
            settle();
            settle();
        }
        // Only the most recent activity the quiz started is returned; it is null if finishing the
        // answers started nothing.
        return shadowOf(quiz).getNextStartedActivity();
    }

    private Intent take(android.app.Activity entry, int button, Class<? extends android.app.Activity> quiz, String letters) {
        entry.findViewById(button).performClick();
        settle();
        Intent intent = shadowOf(entry).getNextStartedActivity();
        // Fails at once if the entry button opened some screen other than the given quiz class,
        // before any answers are given.
        assertEquals(quiz.getName(), intent.getComponent().getClassName());
        return answer(Robolectric.buildActivity(quiz, intent).setup().get(), letters);
    }

    @Test
    public void subjectChoiceAssessmentResultAndAttempts() throws Exception {
        loginAsMember();
        gaozhongxuankecepingActivity entry = Robolectric.buildActivity(gaozhongxuankecepingActivity.class).setup().get();
        entry.findViewById(R.id.textView289).performClick();
        settle();
        assertTrue(waitForDialog().contains("您还没有进行过测评"));
        // Eight answers are given in all, and the intent the quiz starts must carry type "1".
        Intent result = take(entry, R.id.textView288, xuankeceping_detailActivity.class, "AABCCB" + "AA");
        assertEquals("1", result.getStringExtra("type"));
        entry.findViewById(R.id.textView289).performClick();
        settle();
        // After one attempt the result button opens the result screen, built here from the intent
        // it started.
        cepingjieguoActivity page = Robolectric.buildActivity(cepingjieguoActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        URL loaded = new URL(shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        // Under Robolectric the WebView only records the URL it was given, so the page's path is
        // fetched again from the host in the sxzd.server system property and decoded as UTF-8 to
        // read the recommended subjects.
        String html = new String(new URL(System.getProperty("sxzd.server") + loaded.getPath()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("推荐选科：物理+化学+生物"));
        // A second attempt with different answers; its outcome is checked through the record list
        // further down.
        take(entry, R.id.textView288, xuankeceping_detailActivity.class, "CCAAAC" + "BB");
        // With two attempts already made, a third press of the start button shows a dialog instead
        // of opening the quiz.
        entry.findViewById(R.id.textView288).performClick();
        settle();
        assertTrue(waitForDialog().contains("您的测评机会已用完"));

        MycepingActivity mine = Robolectric.buildActivity(MycepingActivity.class).setup().get();
        settle();
        ListView results = mine.findViewById(R.id.listView);
        // Both attempts are listed under the same title, and their different recommendations
        // appear among the row texts.
        assertEquals(List.of("高中选科测评", "高中选科测评"), titles(results));
        assertTrue(texts(results).contains("物理+化学+生物"));
        assertTrue(texts(results).contains("历史+生物+思想政治"));
        clickRow(results, 0);
        // Opening the first record starts a screen with the same type "1" as a freshly finished
        // quiz.
        assertEquals("1", shadowOf(mine).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void majorOrientationAssessmentResult() {
        loginAsMember();
        zhuanyecepingActivity entry = Robolectric.buildActivity(zhuanyecepingActivity.class).setup().get();
        entry.findViewById(R.id.textView312).performClick();
        settle();
        assertTrue(waitForDialog().contains("您还没有进行过测评"));
        // Ten answers, given as six and then four, finish this quiz, and its intent is used
        // directly to build the result page.
        Intent intent = take(entry, R.id.textView311, zhuanyeceping_wentiActivity.class, "AAABBB" + "ABAB");
        cepingjieguoActivity result = Robolectric.buildActivity(cepingjieguoActivity.class, intent).setup().get();
        settle();
        // This result page loads its content as data with a base URL, not from a URL, so the check
        // reads the last loaded data.
        String info = shadowOf((WebView) result.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(info, info.contains("霍兰德职业兴趣：RIA") && info.contains("MBTI性格类型：ENTP"));
        MycepingActivity mine = Robolectric.buildActivity(MycepingActivity.class).setup().get();
        settle();
        // Only the one attempt made in this test is listed.
        assertEquals(List.of("专业取向测评"), titles((ListView) mine.findViewById(R.id.listView)));
    }

    @Test
    public void expertsListAndTheClosedService() {
        loginAsMember();
        OnetoOneActivity activity = Robolectric.buildActivity(OnetoOneActivity.class).setup().get();
        settle();
        ListView experts = activity.findViewById(R.id.listView);
        assertEquals(List.of("王老师  高考志愿规划师", "李老师  生涯规划师", "张老师  心理咨询师"), titles(experts));
        // The second expert's row leads to the not-open-in-this-province dialog, not to a new
        // screen.
        clickRow(experts, 1);
        assertTrue(waitForDialog().contains("此功能暂未对本省开放"));
    }
}
