/*
 * Covers the personal tab and the screens reached from it: the profile line and hotline, profile
 * completeness and editing, password change, the study centre and joining a class, course history,
 * and membership activation and purchase. Tests chain screens with next, which checks the started
 * activity's class and then builds that screen from the very same intent. post writes server state
 * before a screen is built, so the screen reads what the test wrote. The user object from
 * loginAsMember is edited in place to set name, school and level before the screens that read it
 * are created.
 */
package com.example.sxzd;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.sxzd.Active.GoukaMassageActivity;
import com.example.sxzd.Active.JiarubanjiActivity;
import com.example.sxzd.Active.MainActivity;
import com.example.sxzd.Active.MotifyPassActivity;
import com.example.sxzd.Active.MotifyUserActivity;
import com.example.sxzd.Active.MycourActivity;
import com.example.sxzd.Active.MyzuoyeActivity;
import com.example.sxzd.Active.StudycenterActivity;
import com.example.sxzd.Active.Tuangoujihuo1Activity;
import com.example.sxzd.Active.huiyuanActivity;
import com.example.sxzd.Active.huiyuanjihuo1Activity;
import com.example.sxzd.Active.huiyuanjihuo2Activity;
import com.example.sxzd.Active.userdataActivity;
import com.example.sxzd.Active.zhifuActivity;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.network.NetworkUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestCase {

    private static String text(android.app.Activity activity, int id) {
        // Casts without checking, so the id must name a TextView or a subclass such as EditText.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        // Pops the next started intent and fails unless it targets screen; a click that started
        // nothing yields null here and a NullPointerException on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same intent passes its extras to the new screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Sends a request as the app's screens do. */
    private static void post(String path, String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // keyValues is read in key-value pairs: post("p", "uid", "5") sends uid=5. An odd count
        // makes the last key's value index run past the end and throws
        // ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        NetworkUtil.doPost("https://www.study-app.example/api.php/" + path, map);
    }

    @Test
    public void myTabShowsTheUserAndDialsTheHotline() {
        RLoginResult user = loginAsMember();
        user.setRealname("张三");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(3).select();
        settle();
        assertEquals("张三", text(main, R.id.textView22));
        String line = text(main, R.id.textView23);
        // The expiry is matched against the first ten characters of the user's totime, so a
        // shorter totime makes substring throw.
        assertTrue(line, line.startsWith("特权:普通用户") && line.contains("到期:" + user.getTotime().substring(0, 10)));
        main.findViewById(R.id.constraintLayout6).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The hotline row starts ACTION_DIAL, which opens the dialer with the number filled in
        // rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void personalDataCompletenessAndEditing() {
        loginAsMember();
        userdataActivity data = Robolectric.buildActivity(userdataActivity.class).setup().get();
        settle();
        // A member who has filled in nothing shows 0% completeness.
        assertEquals("0%", text(data, R.id.textView38));
        data.findViewById(R.id.textView34).performClick();
        MotifyUserActivity edit = next(data, MotifyUserActivity.class);
        edit.findViewById(R.id.motify_subject).performClick();
        pick("理科");
        // motify_secret is already checked without the test touching it, which is why the reloaded
        // profile shows the matching label in textView47.
        assertTrue(((RadioButton) edit.findViewById(R.id.motify_secret)).isChecked());
        edit.findViewById(R.id.motify_grade).performClick();
        pick("高三");
        ((EditText) edit.findViewById(R.id.motify_class)).setText("1");
        edit.findViewById(R.id.motify_save).performClick();
        settle();
        // Saving finishes the edit screen and starts a new userdataActivity, which is built from
        // that intent so it reloads the saved fields.
        assertTrue(edit.isFinishing());
        userdataActivity again = next(edit, userdataActivity.class);
        assertEquals("理科", text(again, R.id.textView45));
        assertEquals("保密", text(again, R.id.textView47));
        // With subject, gender, grade and class set, completeness reads 40%.
        assertEquals("40%", text(again, R.id.textView38));
    }

    @Test
    public void changingThePasswordChecksTheOldOne() {
        String phone = newPhone();
        register(phone, "old1");
        login(phone, "old1");
        MotifyPassActivity activity = Robolectric.buildActivity(MotifyPassActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.motify_old)).setText("wrong");
        ((EditText) activity.findViewById(R.id.motify_pass)).setText("new1");
        ((EditText) activity.findViewById(R.id.motify_pass2)).setText("new2");
        activity.findViewById(R.id.motify_save).performClick();
        // The mismatch between the two new passwords is caught locally: its toast is checked
        // before any settle, so no server reply is needed.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.motify_pass2)).setText("new1");
        activity.findViewById(R.id.motify_save).performClick();
        settle();
        // With matching new passwords the request reaches the server, which rejects the wrong old
        // password.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.motify_old)).setText("old1");
        activity.findViewById(R.id.motify_save).performClick();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // login gives the started intent on success and null on failure, so only the new password
        // must now work.
        assertEquals(MainActivity.class.getName(), login(phone, "new1").getComponent().getClassName());
        assertNull(login(phone, "old1"));
    }

    @Test
    public void studyCentreClassRanksAndEntries() {
        RLoginResult user = loginAsMember();
        user.setRealname("张三");
        user.setSchoolid("sch1");
        StudycenterActivity centre = Robolectric.buildActivity(StudycenterActivity.class).setup().get();
        settle();
        // Without a class the line shows a join prompt; the pattern allows any run of spaces
        // between its two parts.
        assertTrue(text(centre, R.id.textView369).matches("您还未加入班级 *点击加入"));
        centre.findViewById(R.id.textView369).performClick();
        assertEquals(JiarubanjiActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        // Puts this user into a class directly on the server, so the centre built next shows the
        // class name and both rank fields.
        post("sthome/editclass", "uid", String.valueOf(user.getId()), "realname", "张三", "classid", "cl2", "yzinfo", "王老师");
        centre = Robolectric.buildActivity(StudycenterActivity.class).setup().get();
        settle();
        settle();
        assertEquals("张三", text(centre, R.id.textView368));
        assertEquals("高三2班", text(centre, R.id.textView369));
        assertEquals("1名", text(centre, R.id.textView397));
        assertEquals("1名", text(centre, R.id.textView549));
        centre.findViewById(R.id.layout1).performClick();
        assertEquals(MyzuoyeActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        centre.findViewById(R.id.layout5).performClick();
        // Class names are compared by suffix here because Myzhiyuan_shoucangActivity is not
        // imported in this file.
        assertTrue(shadowOf(centre).getNextStartedActivity().getComponent().getClassName().endsWith("Myzhiyuan_shoucangActivity"));
    }

    @Test
    public void joiningAClass() {
        RLoginResult user = loginAsMember();
        user.setSchoolid("sch1");
        user.setSchoolname("武汉市第一中学");
        JiarubanjiActivity activity = Robolectric.buildActivity(JiarubanjiActivity.class).setup().get();
        // The school name shown comes straight from the user object set above, with no server call
        // before the check.
        assertEquals("武汉市第一中学", text(activity, R.id.textView541));
        activity.findViewById(R.id.imageView102).performClick();
        settle();
        pick("高三1班");
        // Picking a class fills editText12; the teacher name field lives in the popup, so popup()
        // is called again to reach it.
        assertEquals("高三1班", text(activity, R.id.editText12));
        ((EditText) popup().findViewById(R.id.editText19)).setText("王老师");
        popup().findViewById(R.id.textView547).performClick();
        settle();
        // Submitting the request is answered by a dialog saying the class teacher is reviewing it.
        assertTrue(waitForDialog().contains("班主任审核中"));
    }

    @Test
    public void myCoursesWatchRecordsTimeAndFavourites() {
        RLoginResult user = loginAsMember();
        String uid = String.valueOf(user.getId());
        // Seeds one 30-second watch record and one favourite for the same mid and cid, so both the
        // history list and the favourites view show that one course.
        post("statistics/video", "subject", "", "mid", "7", "themeid", "2", "cid", "xb2", "times", "30", "uid", uid, "uname", "");
        post("sthome/video_collect_edit", "uid", uid, "mid", "7", "cid", "xb2");
        MycourActivity activity = Robolectric.buildActivity(MycourActivity.class).setup().get();
        settle();
        // The total reflects the single 30-second record seeded above.
        assertEquals("累计学习: 30秒", text(activity, R.id.mycour_total));
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        assertEquals(List.of("数学错题整理"), titles(list));
        assertTrue(texts(list).contains("观看30秒"));
        activity.findViewById(R.id.mycour_favourites).performClick();
        settle();
        assertEquals(List.of("数学错题整理"), titles(list));
    }

    @Test
    public void membershipCodesAreRefusedAndTheCardPageLeadsToPayment() {
        // Level 0 makes every activation path reachable; the last assertion checks that none of
        // them raised it.
        loginAsMember().setLevel(0);
        huiyuanActivity membership = Robolectric.buildActivity(huiyuanActivity.class).setup().get();
        membership.findViewById(R.id.layout1).performClick();
        huiyuanjihuo1Activity code = next(membership, huiyuanjihuo1Activity.class);
        ((EditText) code.findViewById(R.id.editText10)).setText("VIP2026");
        code.findViewById(R.id.button21).performClick();
        settle();
        assertTrue(waitForDialog().contains("激活码无效，请核对后重试"));

        // The teacher form is built directly with the type and code extras, apart from the refused
        // code screen.
        huiyuanjihuo2Activity teacher = Robolectric.buildActivity(huiyuanjihuo2Activity.class,
                new Intent().putExtra("type", "0").putExtra("code", "VIP2026")).setup().get();
        ((EditText) teacher.findViewById(R.id.editText11)).setText("李四");
        // Pickers cascade: province is picked at once, while city, district and school each settle
        // after opening and before their pick.
        teacher.findViewById(R.id.editText12).performClick();
        pick("湖北");
        teacher.findViewById(R.id.editText13).performClick();
        settle();
        pick("武汉");
        teacher.findViewById(R.id.editText14).performClick();
        settle();
        pick("武昌区");
        teacher.findViewById(R.id.editText15).performClick();
        settle();
        pick("武汉市第一中学");
        teacher.findViewById(R.id.editText16).performClick();
        pick("高三");
        ((EditText) teacher.findViewById(R.id.editText17)).setText("1");
        teacher.findViewById(R.id.editText18).performClick();
        pick("政治");
        teacher.findViewById(R.id.button22).performClick();
        settle();
        // The full form with the same code is refused with the same message as the code screen.
        assertTrue(waitForDialog().contains("激活码无效，请核对后重试"));

        membership.findViewById(R.id.layout2).performClick();
        Tuangoujihuo1Activity group = next(membership, Tuangoujihuo1Activity.class);
        ((EditText) group.findViewById(R.id.editText10)).setText("TG001");
        group.findViewById(R.id.button21).performClick();
        settle();
        assertTrue(waitForDialog().contains("团购码无效，请联系学校"));

        membership.findViewById(R.id.layout3).performClick();
        GoukaMassageActivity card = next(membership, GoukaMassageActivity.class);
        card.findViewById(R.id.textView375).performClick();
        assertEquals(zhifuActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        // The application's login result is read directly to confirm that the level is still 0
        // after the card page leads to payment.
        assertEquals(0, ((com.example.sxzd.SXZDApplication) membership.getApplication()).mLoginResult.getLevel());
    }
}
