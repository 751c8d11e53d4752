/*
 * Robolectric tests of the registration screen. Each test builds a Register1Activity, types into
 * its four fields and presses its buttons, then reads the outcome from the text returned by
 * waitForDialog. A valid SMS code is never typed by hand. It is read from server.smsCodes after
 * the send-code button, so sendCode has to run before a correct code can be typed. One test
 * completes a registration and then logs in, one walks the validation messages in order, and one
 * follows the agreement link to the help page.
 */
package com.example.sxzd;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.example.sxzd.Active.MainActivity;
import com.example.sxzd.Active.Register1Activity;
import com.example.sxzd.Active.help_detailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestCase {

    /**
     * Types into the fields in the order phone, password, repeated password, code. Passing ""
     * leaves a field empty, and the validation test depends on that.
     */
    private Register1Activity fill(String phone, String pass, String pass2, String code) {
        Register1Activity activity = Robolectric.buildActivity(Register1Activity.class).setup().get();
        type(activity, R.id.editText5, phone);
        type(activity, R.id.editText6, pass);
        type(activity, R.id.editText8, pass2);
        type(activity, R.id.editText7, code);
        return activity;
    }

    private String sendCode(Register1Activity activity) {
        activity.findViewById(R.id.button6).performClick();
        settle();
        // The code is looked up by whatever phone text the field holds, so the phone must already
        // be typed before this call.
        return server.smsCodes.get(((TextView) activity.findViewById(R.id.editText5)).getText().toString());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        String phone = newPhone();
        Register1Activity activity = fill(phone, "pass1", "pass1", "");
        String code = sendCode(activity);
        type(activity, R.id.editText7, code);
        activity.findViewById(R.id.button8).performClick();
        settle();
        assertTrue(waitForDialog().contains("注册成功"));
        assertEquals(MainActivity.class.getName(), login(phone, "pass1").getComponent().getClassName());
    }

    @Test
    public void registerChecksTheFormTheCodeAndThePhone() {
        Register1Activity activity = fill("", "", "", "");
        activity.findViewById(R.id.button6).performClick();
        // With every field empty, the send-code button fails on the phone check, and the submit
        // button then fails on the completeness check.
        assertTrue(waitForDialog().contains("请输入手机号"));
        activity.findViewById(R.id.button8).performClick();
        assertTrue(waitForDialog().contains("请填写完整"));

        String phone = newPhone();
        activity = fill(phone, "pass1", "pass2", "");
        String code = sendCode(activity);
        type(activity, R.id.editText7, code);
        activity.findViewById(R.id.button8).performClick();
        // The passwords "pass1" and "pass2" differ. This is the only fault left in the form,
        // because the code typed just before is the real one.
        assertTrue(waitForDialog().contains("密码不一致"));
        type(activity, R.id.editText8, "pass1");
        // Picks a code that is sure to differ from the sent one. If the sent code is "000000" it
        // types "111111", and otherwise it types "000000".
        type(activity, R.id.editText7, code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.button8).performClick();
        assertTrue(waitForDialog().contains("验证码错误"));

        // Registers the same phone by another route after the form was filled. The next submit
        // then has matching passwords and the right code, so the only failure left to expect is
        // the already-registered message.
        register(phone, "other");
        type(activity, R.id.editText7, code);
        activity.findViewById(R.id.button8).performClick();
        settle();
        assertTrue(waitForDialog().contains("该手机号已注册"));
    }

    @Test
    public void agreementLinkOpensTheUserAgreement() {
        Register1Activity activity = fill("", "", "", "");
        activity.findViewById(R.id.textView66).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The help page is built from the exact intent that the link started, so whatever extras
        // the link set reach help_detailActivity.
        help_detailActivity page = Robolectric.buildActivity(help_detailActivity.class, next).setup().get();
        settle();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.weiclass_title)).getText().toString());
        WebView web = page.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户注册协议"));
    }
}
