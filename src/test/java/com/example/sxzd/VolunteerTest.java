/*
 * Tests the volunteer form zhiyuantianbaoActivity. form() logs in, sets the user's province,
 * province name and subject, builds the form, and picks year, batch and score 600. Each test then
 * taps one query button and checks the college or major list on the screen that opens. open
 * asserts the class of the next started screen and builds it from that intent. tapButton clicks
 * the item_button inside one row, which toggles a collection on major and year rows and deletes on
 * the favourites screen. The last test checks that a deletion survives rebuilding the favourites
 * screen.
 */
package com.example.sxzd;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.example.sxzd.Active.Myzhiyuan_shoucangActivity;
import com.example.sxzd.Active.equlzhuanyeActivity;
import com.example.sxzd.Active.zhiyuantianbaoActivity;
import com.example.sxzd.Active.zhiyuantianbao_chaxun_prossActivity;
import com.example.sxzd.Active.zhiyuantianbao_detailActivity;
import com.example.sxzd.Model.RLoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VolunteerTest extends AppTestCase {

    private zhiyuantianbaoActivity form() {
        // The province and subject are set on the returned RLoginResult before the form is built,
        // so the form is created with them already in place.
        RLoginResult user = loginAsMember();
        user.setProvinceid(1459);
        user.setProvincename("湖北");
        user.setSubject("理科");
        zhiyuantianbaoActivity form = Robolectric.buildActivity(zhiyuantianbaoActivity.class).setup().get();
        settle();
        form.findViewById(R.id.tianbao_year).performClick();
        pick("2019");
        settle();
        form.findViewById(R.id.tianbao_pici).performClick();
        pick("本科一批");
        settle();
        ((EditText) form.findViewById(R.id.tianbao_score)).setText("600");
        return form;
    }

    private <T extends android.app.Activity> T open(android.app.Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return activity;
    }

    private static void tapButton(ListView list, int row) {
        // getView with a null convertView builds a fresh row for that position. Its button acts on
        // that row's item, and settle follows each tap.
        list.getAdapter().getView(row, null, list).findViewById(R.id.item_button).performClick();
        settle();
    }

    @Test
    public void byScoreThenACollegesMajorsWithCollect() {
        zhiyuantianbaoActivity form = form();
        form.findViewById(R.id.tianbao_byscore).performClick();
        zhiyuantianbao_detailActivity colleges = open(form, zhiyuantianbao_detailActivity.class);
        ListView list = colleges.findViewById(R.id.listmodel);
        assertEquals(List.of("华中科技大学", "中南财经政法大学", "北京师范大学", "上海财经大学", "山东大学"), titles(list));
        assertTrue(texts(list).contains("投档分: 596"));
        tapButton(list, 0);
        zhiyuantianbao_chaxun_prossActivity majors = open(colleges, zhiyuantianbao_chaxun_prossActivity.class);
        ListView rows = majors.findViewById(R.id.listmodel);
        assertEquals(List.of("计算机科学与技术", "电子信息工程", "汉语言文学"), titles(rows));
        tapButton(rows, 1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A second tap on the same row undoes the first, so collecting is a toggle.
        tapButton(rows, 1);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void byCollegeByMajorAcrossYearsAndRecommendation() {
        zhiyuantianbaoActivity form = form();
        form.findViewById(R.id.tianbao_school).performClick();
        pick("武汉大学");
        settle();
        form.findViewById(R.id.tianbao_byschool).performClick();
        assertEquals(List.of("武汉大学"), titles((ListView) open(form, zhiyuantianbao_detailActivity.class).findViewById(R.id.listmodel)));

        form.findViewById(R.id.tianbao_major).performClick();
        pick("软件工程");
        form.findViewById(R.id.tianbao_bymajor).performClick();
        ListView byMajor = open(form, zhiyuantianbao_chaxun_prossActivity.class).findViewById(R.id.listmodel);
        // Two rows share the major name. They come from different colleges, as the next check
        // shows.
        assertEquals(List.of("软件工程", "软件工程"), titles(byMajor));
        assertTrue(texts(byMajor).contains("浙江大学") && texts(byMajor).contains("武汉大学"));

        form.findViewById(R.id.tianbao_years).performClick();
        equlzhuanyeActivity years = open(form, equlzhuanyeActivity.class);
        ListView acrossYears = years.findViewById(R.id.listView);
        assertEquals(List.of("2019年  软件工程", "2018年  软件工程"), titles(acrossYears));
        tapButton(acrossYears, 1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tianbao_recommend).performClick();
        settle();
        // peekNextStartedActivity leaves the intent queued, so the open call below can still
        // consume it. From score 600 the range is high 620 and low 580, twenty above and below.
        Intent recommend = shadowOf(form).peekNextStartedActivity();
        assertEquals("620", recommend.getStringExtra("high"));
        assertEquals("580", recommend.getStringExtra("low"));
        assertEquals(List.of("武汉大学", "华中科技大学", "中南财经政法大学"),
                titles((ListView) open(form, zhiyuantianbao_detailActivity.class).findViewById(R.id.listmodel)));
    }

    private List<String> colleges(zhiyuantianbaoActivity form, int button) {
        form.findViewById(button).performClick();
        return titles((ListView) open(form, zhiyuantianbao_detailActivity.class).findViewById(R.id.listmodel));
    }

    @Test
    public void byRank() {
        zhiyuantianbaoActivity form = form();
        form.findViewById(R.id.tianbao_byrank).performClick();
        // Tapping the rank query with the rank field empty shows a toast instead of opening a
        // screen.
        assertEquals("请输入位次", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tianbao_rank)).setText("10000");
        // Rank 10000 returns the same five colleges, in the same order, as the score query.
        assertEquals(List.of("华中科技大学", "中南财经政法大学", "北京师范大学", "上海财经大学", "山东大学"), colleges(form, R.id.tianbao_byrank));
    }

    @Test
    public void byPointsAboveTheBatchLine() {
        zhiyuantianbaoActivity form = form();
        ((EditText) form.findViewById(R.id.tianbao_chaofen)).setText("60");
        assertEquals(List.of("北京师范大学", "上海财经大学", "山东大学"), colleges(form, R.id.tianbao_bychaofen));
    }

    @Test
    public void byProvinceAndCity() {
        zhiyuantianbaoActivity form = form();
        form.findViewById(R.id.tianbao_bycity).performClick();
        // The city query refuses to run until a city is picked.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tianbao_province).performClick();
        pick("湖北");
        settle();
        form.findViewById(R.id.tianbao_city).performClick();
        // The province is picked and settled before the city picker is opened.
        pick("武汉");
        assertEquals(List.of("武汉大学", "华中科技大学", "中南财经政法大学"), colleges(form, R.id.tianbao_bycity));
        form.findViewById(R.id.tianbao_city).performClick();
        pick("宜昌");
        // A city with no colleges must give an empty list, not the previous city's rows.
        assertEquals(List.of(), colleges(form, R.id.tianbao_bycity));
    }

    @Test
    public void aCollegeAcrossThePlanYears() {
        zhiyuantianbaoActivity form = form();
        form.findViewById(R.id.tianbao_school).performClick();
        pick("武汉大学");
        settle();
        form.findViewById(R.id.tianbao_schoolyears).performClick();
        ListView rows = open(form, zhiyuantianbao_detailActivity.class).findViewById(R.id.listmodel);
        // The same college appears twice, once for each plan year.
        assertEquals(List.of("武汉大学", "武汉大学"), titles(rows));
        assertTrue(texts(rows).contains("2019年") && texts(rows).contains("2018年"));
    }

    @Test
    public void favouriteVolunteersListAndDelete() {
        zhiyuantianbaoActivity form = form();
        form.findViewById(R.id.tianbao_school).performClick();
        pick("武汉大学");
        settle();
        form.findViewById(R.id.tianbao_major).performClick();
        pick("软件工程");
        form.findViewById(R.id.tianbao_years).performClick();
        ListView acrossYears = open(form, equlzhuanyeActivity.class).findViewById(R.id.listView);
        // Collects both year rows of the same college and major, so two favourites exist.
        tapButton(acrossYears, 0);
        tapButton(acrossYears, 1);

        Myzhiyuan_shoucangActivity favourites = Robolectric.buildActivity(Myzhiyuan_shoucangActivity.class).setup().get();
        settle();
        ListView list = favourites.findViewById(R.id.listmodel);
        assertEquals(List.of("武汉大学  软件工程", "武汉大学  软件工程"), titles(list));
        // On the favourites screen the row button deletes instead of collecting, leaving one row.
        tapButton(list, 0);
        assertEquals(1, titles(list).size());
        // A rebuilt screen still shows one entry, and that entry carries the 2018年 text. This
        // proves the deletion was stored and not only removed from the list view.
        Myzhiyuan_shoucangActivity again = Robolectric.buildActivity(Myzhiyuan_shoucangActivity.class).setup().get();
        settle();
        assertTrue(texts((ListView) again.findViewById(R.id.listmodel)).contains("2018年"));
        assertEquals(1, titles((ListView) again.findViewById(R.id.listmodel)).size());
    }
}
