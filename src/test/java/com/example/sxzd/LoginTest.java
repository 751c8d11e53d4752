/*
 * Checks the launcher screen, how the last user is stored and filled back in, and logging in. The
 * first test saves a user through LoginController, reads the stored row back through DbDao and
 * then builds the login screen from the launch intent to see the fields restored. The other tests
 * register a new phone and compare the login outcome and the application's kept login result.
 */
package com.example.sxzd;

import android.content.Intent;
import android.widget.EditText;

import com.example.sxzd.Active.LoginActivity;
import com.example.sxzd.Active.MainActivity;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.db.DbDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @Test
    public void startOpensLoginWithTheLastUserFilledIn() {
        SXZDApplication app = (SXZDApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent opens the login screen.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        new LoginController(app).save2UserDb("13900000001", "secret");
        DbDao.UserInfo stored = new DbDao(app).aquireLastUser();
        // The stored name and password differ from what was passed in, so they are kept
        // transformed, yet the login screen shows the original values.
        assertNotEquals("13900000001", stored.name);
        assertNotEquals("secret", stored.pwd);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        settle();
        assertEquals("13900000001", ((EditText) activity.findViewById(R.id.phone)).getText().toString());
        assertEquals("secret", ((EditText) activity.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void loginOpensTheMainScreenAndKeepsTheResult() {
        String phone = newPhone();
        register(phone, "pass1");
        Intent next = login(phone, "pass1");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SXZDApplication app = (SXZDApplication) RuntimeEnvironment.getApplication();
        // After login the application keeps the result with the phone, level 0 and a positive id.
        assertEquals(phone, app.mLoginResult.getTelphone());
        assertEquals(0, app.mLoginResult.getLevel());
        assertTrue(app.mLoginResult.getId() > 0);
        // Building the main screen from the login intent and settling must not throw.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        String phone = newPhone();
        register(phone, "pass1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login).performClick();
        // Pressing login with empty fields shows a dialog without sending a request.
        assertTrue(waitForDialog().contains("请输入账号和密码"));
        // A wrong password and an unregistered phone both return no intent, and the first shows
        // the wrong-credentials dialog.
        assertNull(login(phone, "wrong"));
        assertTrue(waitForDialog().contains("账号或密码错误"));
        assertNull(login(newPhone(), "pass1"));
    }
}
