/*
 * Tests the score query screen along two paths that share FenshuchaxunActivity. The first path
 * checks the province guard, picks a province, and opens the score-line page. It then opens the
 * first one-score-one-segment table listed there and checks one HTML row of it. The second path
 * switches to the rank query and checks the province and score guards in turn. It then enters a
 * score and checks the rank rows across two years. Each follow-on screen is built from the intent
 * the previous one started.
 */
package com.example.sxzd;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sxzd.Active.FenshuchaxunActivity;
import com.example.sxzd.Active.Fenshuxian_detailActivity;
import com.example.sxzd.Active.fenshuxian_weici_detailActivity;
import com.example.sxzd.Active.yifenyiduan_detailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScoreTest extends AppTestCase {

    @Test
    public void scoreLinesAndOneScoreOneSegmentTable() {
        loginAsMember();
        FenshuchaxunActivity activity = Robolectric.buildActivity(FenshuchaxunActivity.class).setup().get();
        // Tapping search before any province is picked must show the province prompt and start
        // nothing.
        activity.findViewById(R.id.button10).performClick();
        assertTrue(waitForDialog().contains("请选择省份"));
        activity.findViewById(R.id.imageView51).performClick();
        pick("湖北");
        activity.findViewById(R.id.button10).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Fenshuxian_detailActivity lines = Robolectric.buildActivity(Fenshuxian_detailActivity.class, next).setup().get();
        settle();
        // The expected summary keeps two spaces between its fields. Any change to the spacing of
        // the built text breaks this match.
        assertTrue(((TextView) lines.findViewById(R.id.textView7)).getText().toString().contains("2019  本科一批  理科: 520  文科: 540"));
        ListView tables = lines.findViewById(R.id.listView);
        // Two tables are listed, science first. Row 0, clicked next, is therefore the science
        // table.
        assertEquals(List.of("湖北2019年理科一分一段表", "湖北2019年文科一分一段表"), titles(tables));
        clickRow(tables, 0);
        yifenyiduan_detailActivity table = Robolectric.buildActivity(yifenyiduan_detailActivity.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(shadowOf((WebView) table.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("<td>600</td><td>9300</td>"));
    }

    @Test
    public void rankForAScore() {
        loginAsMember();
        FenshuchaxunActivity activity = Robolectric.buildActivity(FenshuchaxunActivity.class).setup().get();
        // Taps textView169 before button11, imageView53 and editText4 are used. Those controls are
        // the ones the rank query reads.
        activity.findViewById(R.id.textView169).performClick();
        activity.findViewById(R.id.button11).performClick();
        assertTrue(waitForDialog().contains("请选择省份"));
        activity.findViewById(R.id.imageView53).performClick();
        pick("湖北");
        activity.findViewById(R.id.button11).performClick();
        // A province is now set but no score has been entered, so the second guard in order fires.
        assertTrue(waitForDialog().contains("请输入分数"));
        ((EditText) activity.findViewById(R.id.editText4)).setText("603");
        activity.findViewById(R.id.button11).performClick();
        fenshuxian_weici_detailActivity rank = Robolectric.buildActivity(fenshuxian_weici_detailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        ListView rows = rank.findViewById(R.id.listView);
        // For the score 603 the rows come newest year first, one per year.
        assertEquals(List.of("2019年  603分", "2018年  603分"), titles(rows));
        assertTrue(texts(rows).contains("位次: 9300  本段人数: 893"));
    }
}
