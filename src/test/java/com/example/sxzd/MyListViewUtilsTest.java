/*
 * Checks the load-more contract of MyListViewUtils: an idle scroll that does not reach the end
 * loads nothing, reaching the end loads once, and a repeat end-scroll waits for loadComplete.
 */
package com.example.sxzd;

import android.widget.AbsListView;

import com.example.sxzd.Active.gaoxiaoxuanchuanActivity;
import com.example.sxzd.Controller.MyListViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MyListViewUtilsTest extends AppTestCase {

    @Test
    public void loadsOnlyAtTheEndAndOnePageAtATime() {
        loginAsMember();
        gaoxiaoxuanchuanActivity activity = Robolectric.buildActivity(gaoxiaoxuanchuanActivity.class).setup().get();
        settle();
        MyListViewUtils list = activity.findViewById(R.id.listmodel);
        // A one-element array holds the count because the lambda may only capture effectively
        // final locals.
        final int[] loads = {0};
        list.setInteface(() -> loads[0]++);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, loads[0]);
        scrollToEnd(list);
        scrollToEnd(list);
        // The second end-scroll before loadComplete is ignored, so only one load is counted.
        assertEquals(1, loads[0]);
        list.loadComplete();
        scrollToEnd(list);
        assertEquals(2, loads[0]);
    }
}
