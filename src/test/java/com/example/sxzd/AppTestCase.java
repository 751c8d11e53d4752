package com.example.sxzd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sxzd.Active.LoginActivity;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Fragment.BaseFragment;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.network.NetworkUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started once on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ApiServer server;
    private static final AtomicInteger phones = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
    }

    /** A phone number that no test has used yet. */
    protected static String newPhone() {
        return String.valueOf(13800000000L + phones.incrementAndGet());
    }

    /** Registers an account on the server with the code sent to the phone, as Register1Activity's requests do. */
    protected static void register(String phone, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        NetworkUtil.doPost("https://www.study-app.example/api.php/sms/send", map);
        map.put("telphone", phone);
        map.put("password", password);
        map.put("code", server.smsCodes.get(phone));
        NetworkUtil.doPost("https://www.study-app.example/api.php/user/zhuce", map);
    }

    /** Runs the main thread's messages until the condition holds (the requests run in the background). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a dialog and returns its texts, title first. */
    protected static String waitForDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = texts(dialog.getWindow().getDecorView());
        dialog.dismiss();
        return text;
    }

    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits until the requests sent so far have run in the background and the main thread has
     * handled their replies (the requests run one after another, so a last one marks the end).
     */
    protected static void settle() {
        AtomicInteger done = new AtomicInteger();
        LoginController marker = new LoginController(RuntimeEnvironment.getApplication());
        marker.setModelChangeListener((what, values) -> done.incrementAndGet());
        marker.sendAsynMessage(5);
        new BaseFragment() {
            @Override
            protected void handleMessage(int what, Object... obj) {
                done.incrementAndGet();
            }
        }.sendAsynMessage(0);
        waitFor(() -> done.get() == 2);
        ShadowLooper.idleMainLooper();
    }

    /** Registers and logs in a user, then makes the user a member (the level the server would give after activation). */
    protected static RLoginResult loginAsMember() {
        String phone = newPhone();
        register(phone, "pass1");
        login(phone, "pass1");
        RLoginResult user = ((SXZDApplication) RuntimeEnvironment.getApplication()).mLoginResult;
        user.setLevel(1);
        return user;
    }

    /** Scrolls the list to its end, as the user does to load more, and waits for the page. */
    protected static void scrollToEnd(MyListViewUtils list) {
        list.setSelection(list.getCount() - 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    /** The titles of a list's rows, without its header and footer. */
    protected static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    /** The list of a tab of a screen. */
    protected static MyListViewUtils tabList(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.listmodel);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Makes a tab's view again while its fragment is kept, as a pager does with a page far off screen. */
    protected static MyListViewUtils remakeTab(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
                activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            }
        }
        settle();
        return tabList(activity, tab);
    }

    /** Taps the view that shows the text, under root. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no " + text);
        }
        view.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks the item in the options dialog shown last, as the user taps it. */
    protected static void pick(String item) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<CharSequence> items = java.util.Arrays.asList(shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(items.indexOf(item));
    }

    /** Clicks a row of a list, as the user taps it. */
    protected static void clickRow(ListView list, int position) {
        list.performItemClick(null, position, 0);
    }

    /** Logs in on the login screen; returns the screen that opened next, or null. */
    protected static Intent login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        type(activity, R.id.phone, phone);
        type(activity, R.id.password, password);
        activity.findViewById(R.id.login).performClick();
        settle();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
