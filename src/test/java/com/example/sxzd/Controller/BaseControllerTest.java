/*
 * Checks that messages sent with sendAsynMessage reach handleMessage off the main looper and in
 * the order they were sent. Each handler call records its message number and whether it ran on the
 * main looper. The test then polls until all three calls are recorded or five seconds pass.
 */
package com.example.sxzd.Controller;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BaseControllerTest {

    @Test
    public void requestsRunInTheBackgroundInTheOrderSent() throws Exception {
        final List<Integer> order = new CopyOnWriteArrayList<>();
        final List<Boolean> onMain = new CopyOnWriteArrayList<>();
        BaseController controller = new BaseController(RuntimeEnvironment.getApplication()) {
            @Override
            protected void handleMessage(int what, Object... args) {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
                try {
                    Thread.sleep((Integer) args[0]);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                order.add(what);
            }
        };
        for (int what = 1; what <= 3; what++) {
            // The sleep arguments are 40, 20 and 13 ms (40/3 with integer division), so later
            // messages sleep less; if they ran at the same time they would finish in reverse, and
            // the 1, 2, 3 order would fail.
            controller.sendAsynMessage(what, 40 / what);
        }
        long end = System.currentTimeMillis() + 5000;
        // Polls every 5 ms with a five-second limit; on timeout the order check below fails with
        // fewer than three entries.
        while (order.size() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertEquals(List.of(1, 2, 3), order);
        // A single handler call on the main looper fails the test.
        assertFalse(onMain.contains(true));
    }
}
