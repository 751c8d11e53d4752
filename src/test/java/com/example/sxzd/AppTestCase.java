package com.example.sxzd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sxzd.Active.LoginActivity;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.network.NetworkUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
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

    /** Registers an account on the server, as Register1Activity's request does. */
    protected static void register(String phone, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("telphone", phone);
        map.put("password", password);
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
        AtomicBoolean done = new AtomicBoolean();
        LoginController marker = new LoginController(RuntimeEnvironment.getApplication());
        marker.setModelChangeListener((what, values) -> done.set(true));
        marker.sendAsynMessage(5);
        waitFor(done::get);
        ShadowLooper.idleMainLooper();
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
