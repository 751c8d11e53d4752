/*
 * Tests password reset from the reset screen. open types a phone and both password fields and then
 * presses send. The code to enter is read from the server's record of codes sent per phone, and
 * each result is checked by logging in or by the dialog text.
 */
package com.example.sxzd;

import android.widget.Button;

import com.example.sxzd.Active.ForgetPassActivity;
import com.example.sxzd.Active.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ForgetPassTest extends AppTestCase {

    private ForgetPassActivity open(String phone, String pass, String pass2) {
        ForgetPassActivity activity = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        type(activity, R.id.forget_phone, phone);
        type(activity, R.id.forget_pass, pass);
        type(activity, R.id.forget_pass2, pass2);
        activity.findViewById(R.id.forget_send).performClick();
        settle();
        return activity;
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        String phone = newPhone();
        register(phone, "old1");
        ForgetPassActivity activity = open(phone, "new1", "new1");
        // The send button's label changes once the code has gone out.
        assertEquals("已发送", ((Button) activity.findViewById(R.id.forget_send)).getText().toString());
        type(activity, R.id.forget_code, server.smsCodes.get(phone));
        activity.findViewById(R.id.forget_ok).performClick();
        settle();
        assertTrue(waitForDialog().contains("密码修改成功"));
        // The new password reaches the main screen, and login with the old one returns no intent.
        assertEquals(MainActivity.class.getName(), login(phone, "new1").getComponent().getClassName());
        assertNull(login(phone, "old1"));
    }

    @Test
    public void resetChecksTheFormTheCodeAndThePhone() {
        String phone = newPhone();
        register(phone, "old1");
        ForgetPassActivity activity = open(phone, "new1", "new2");
        // Pressing confirm before any code is entered gives the incomplete-form dialog.
        activity.findViewById(R.id.forget_ok).performClick();
        assertTrue(waitForDialog().contains("请填写完整"));
        type(activity, R.id.forget_code, server.smsCodes.get(phone));
        activity.findViewById(R.id.forget_ok).performClick();
        // With a code present, different password fields are refused before the code is checked.
        assertTrue(waitForDialog().contains("密码不一致"));
        type(activity, R.id.forget_pass2, "new1");
        // The wrong code is picked to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(activity, R.id.forget_code, server.smsCodes.get(phone).equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.forget_ok).performClick();
        settle();
        assertTrue(waitForDialog().contains("验证码错误"));
        // A phone that was never registered gets its own dialog even when the code is filled in.
        activity = open(newPhone(), "new1", "new1");
        type(activity, R.id.forget_code, "123456");
        activity.findViewById(R.id.forget_ok).performClick();
        settle();
        assertTrue(waitForDialog().contains("该手机号未注册"));
        // None of the refused attempts changed the password.
        assertNull(login(phone, "new1"));
    }
}
