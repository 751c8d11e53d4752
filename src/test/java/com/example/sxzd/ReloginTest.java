/*
 * Tests the settings screen ReloginActivity. One test writes a 2000-byte file under the app cache
 * dir, checks the size label, taps clear and checks the toast, the label and that the file is
 * gone. The other saves a user through LoginController, taps switch account, and checks that DbDao
 * has no last user and that the login screen is the next activity.
 */
package com.example.sxzd;

import android.content.Intent;
import android.widget.TextView;

import com.example.sxzd.Active.LoginActivity;
import com.example.sxzd.Active.ReloginActivity;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.db.DbDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ReloginTest extends AppTestCase {

    @Test
    public void cacheSizeShowsAndClearing() throws Exception {
        // The file sits in a subfolder of the cache dir. The final exists check therefore needs
        // clearing to reach nested files, not just top-level ones.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages/page.html");
        cache.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[2000]);
        }
        ReloginActivity activity = Robolectric.buildActivity(ReloginActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.textView31);
        // 2000 bytes show as "2.00 kB", so the label divides by 1000. Dividing by 1024 would give
        // 1.95.
        assertEquals("2.00 kB", size.getText().toString());
        activity.findViewById(R.id.huancunlayout).performClick();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0 B", size.getText().toString());
        assertFalse(cache.exists());
    }

    @Test
    public void switchingAccountForgetsTheSavedUser() {
        // The user is saved before the activity is built, so the relogin button has a stored user
        // to forget.
        new LoginController(RuntimeEnvironment.getApplication()).save2UserDb("13900000002", "secret");
        ReloginActivity activity = Robolectric.buildActivity(ReloginActivity.class).setup().get();
        activity.findViewById(R.id.relogin).performClick();
        assertNull(new DbDao(RuntimeEnvironment.getApplication()).aquireLastUser());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
