/*
 * Exercises the four tabs of the main screen under Robolectric. Each test logs in through the
 * inherited helpers and builds a MainActivity with one tab selected. It then checks what that
 * tab's views hold and which screen or dialog a tap leads to. main makes a fresh activity on every
 * call, so a test that changes the user's level between calls sees the new gates on the next
 * build. The last two tests cover a second login from elsewhere and a full walk from the launch
 * intent through every tab to restoring the screen after the session is cleared.
 */
package com.example.sxzd;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sxzd.Active.LoginActivity;
import com.example.sxzd.Active.MainActivity;
import com.example.sxzd.Active.ZixunDetailActivity;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.network.NetworkUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends AppTestCase {

    /**
     * Builds and starts a new MainActivity, then selects a tab by zero-based index; getTabAt
     * returns null past the last tab, so an index above 3 fails with a NullPointerException before
     * any assertion.
     */
    private MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(tab).select();
        settle();
        settle();
        return main;
    }

    /** Taps the view and returns the screen it opened, or the dialog's text when it showed one. */
    private static String tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so a tap
        // reports only what its own click started, as long as earlier starts were already
        // consumed.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next != null) {
            // Strips the package prefix, e.g. com.example.sxzd.Active.ZixunActivity becomes
            // ZixunActivity; a class from any other package keeps its full name.
            return next.getComponent().getClassName().replace("com.example.sxzd.Active.", "");
        }
        // Nothing was started, so the click is expected to have shown a dialog; callers match
        // denial messages with contains because the dialog text can hold more than the message.
        return waitForDialog().trim();
    }

    @Test
    public void homeBannerHotNewsAndNews() {
        loginAsMember();
        MainActivity main = main(0);
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner holds four children and shows one at a time, starting with the first.
        assertEquals(4, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        // Advancing the main looper's clock by 2000 ms moves the banner on by exactly one slide:
        // child 0 goes GONE and child 1 becomes VISIBLE.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());
        ListView news = main.findViewById(R.id.zixunList);
        assertEquals(11, news.getAdapter().getCount());
        // Opening a news row consumes its start intent here, which keeps it from being mistaken
        // for the result of the zixun_in tap below.
        clickRow(news, 1);
        assertEquals(ZixunDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ZixunActivity", tap(main, R.id.zixun_in));
    }

    @Test
    public void membershipGatesOfTheTabs() {
        RLoginResult user = loginAsMember();
        // The user object is the live session, so setting its level in place changes the gates of
        // every MainActivity built afterwards.
        user.setLevel(0);
        MainActivity main = main(0);
        String denied = "您没有权限";
        assertTrue(tap(main, R.id.weiclassin).contains(denied));
        assertTrue(tap(main, R.id.button3).contains(denied));
        assertTrue(tap(main, R.id.button4).contains(denied));
        // Not every entry is gated: the membership entry, the favourites entry on tab 1 and the
        // one-to-one entry on tab 2 open at level 0.
        assertEquals("huiyuanActivity", tap(main, R.id.imageView101));
        main = main(1);
        assertTrue(tap(main, R.id.imageView5).contains(denied));
        assertTrue(tap(main, R.id.textView20).contains(denied));
        assertEquals("Myzhiyuan_shoucangActivity", tap(main, R.id.imageView13));
        main = main(2);
        assertTrue(tap(main, R.id.imageView14).contains(denied));
        assertEquals("OnetoOneActivity", tap(main, R.id.imageView17));

        // At level 1 the same three home buttons that were refused now open their screens.
        user.setLevel(1);
        main = main(0);
        assertEquals("WeiclassActivity", tap(main, R.id.weiclassin));
        assertEquals("SchoolMassageActivity", tap(main, R.id.button3));
        assertEquals("ShitikuActivity", tap(main, R.id.button4));
        // At level 1 the membership entry is hidden by a zero layout width, not by its visibility.
        assertEquals(0, main.findViewById(R.id.imageView101).getLayoutParams().width);
    }

    @Test
    public void volunteerTabTilesAndStrips() {
        loginAsMember();
        MainActivity main = main(1);
        // Both strips on the volunteer tab are filled with six items each.
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.zhiyuanlayout)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.toutiao)).getAdapter().getItemCount());
        assertEquals("zhiyuanjiangtangActivity", tap(main, R.id.textView3));
        assertEquals("ToutiaoActivity", tap(main, R.id.textView20));
        assertEquals("XuekepaimingActivity", tap(main, R.id.imageView6));
        assertEquals("zhiyuantianbaoActivity", tap(main, R.id.imageView4));
    }

    @Test
    public void subjectTabTilesAndStrips() {
        loginAsMember();
        MainActivity main = main(2);
        RecyclerView xueba = main.findViewById(R.id.xuebazhuanye);
        assertEquals(6, xueba.getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.shengyajiangtang)).getAdapter().getItemCount());
        assertEquals("Xueba_zhuanye_Activity", tap(main, R.id.textView21));
        assertEquals("shengyajiangtangActivity", tap(main, R.id.shengya));
        assertEquals("XingaoxuankeActivity", tap(main, R.id.imageView14));
        assertEquals("gaoxiaoxuanchuanActivity", tap(main, R.id.imageView16));
    }

    @Test
    public void loggingInElsewhereSendsThisDeviceToTheLogin() {
        String phone = newPhone();
        register(phone, "pass1");
        login(phone, "pass1");
        // A second login for the same account is posted straight through NetworkUtil, as another
        // device would, after the app's own login; the MainActivity built next must warn about it.
        HashMap<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", "pass1");
        NetworkUtil.doPost("https://www.study-app.example/api.php/user/login", map);
        MainActivity main = main(0);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的账号在其他设备登录"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted, which must start LoginActivity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWholeAppFromItsStart() {
        String phone = newPhone();
        register(phone, "pass1");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The package's launch intent is passed to LoginActivity so the walk begins as a cold
        // start would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        type(login, R.id.phone, phone);
        type(login, R.id.password, "pass1");
        login.findViewById(R.id.login).performClick();
        settle();
        settle();
        Intent started = shadowOf(login).getNextStartedActivity();
        // The intent LoginActivity started is reused to build MainActivity, and the controller is
        // kept so its instance state can be saved at the end.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, started).setup();
        MainActivity main = screen.get();
        settle();
        settle();
        assertEquals(11, ((ListView) main.findViewById(R.id.zixunList)).getAdapter().getCount());
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        settle();
        settle();
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.toutiao)).getAdapter().getItemCount());
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        settle();
        settle();
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.shengyajiangtang)).getAdapter().getItemCount());
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(3).select();
        settle();
        // A freshly registered account shows the ordinary-user privilege label on tab 3.
        assertTrue(((TextView) main.findViewById(R.id.textView23)).getText().toString().startsWith("特权:普通用户"));
        assertEquals("userdataActivity", tap(main, R.id.constraintLayout2));

        // Saving state, clearing the application's login result and recreating from the saved
        // bundle must make the new MainActivity send the user back to login.
        android.os.Bundle state = new android.os.Bundle();
        screen.saveInstanceState(state);
        ((SXZDApplication) app).setRloginResult(null);
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, started).create(state).get();
        // Only create has run on the restored activity, so the finish and the LoginActivity start
        // must both happen inside onCreate.
        assertTrue(restored.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
    }
}
