/*
 * Adds paging to ListView by listening to its own scroll state. A footer row built in the
 * constructor is shown while a load runs. The isLoading flag lets only one onLoad call through
 * until the caller ends that load with loadComplete.
 */
package com.example.sxzd.Controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The ListView of the list screens: when the user scrolls to its end it shows "加载中..." and asks
 * its LoadListener for the next page; loadComplete() ends the loading.
 */
public class MyListViewUtils extends ListView implements AbsListView.OnScrollListener {
    private final TextView footer;
    private LoadListener loadListener;
    private boolean isLoading;

    public interface LoadListener {
        void onLoad();
    }

    public MyListViewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text sits inside a wrapper, so hiding the TextView collapses the footer without
        // taking it out of the list.
        LinearLayout footerLayout = new LinearLayout(context);
        footer = new TextView(context);
        footer.setText("加载中...");
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 20, 0, 20);
        footer.setVisibility(GONE);
        footerLayout.addView(footer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added as not selectable, so taps on the footer do not reach the item click listener.
        addFooterView(footerLayout, null, false);
        setOnScrollListener(this);
    }

    public void setInteface(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops with the last position in view. getCount includes the
        // footer, so with 10 rows the count is 11 and position 10, the footer, must be visible.
        if (scrollState == SCROLL_STATE_IDLE && !isLoading && loadListener != null
                && getLastVisiblePosition() == getCount() - 1) {
            // Set before onLoad, so a second idle event during the load is ignored.
            isLoading = true;
            footer.setVisibility(VISIBLE);
            loadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Must be called after every load, successful or not; until then isLoading stays true and no
     * further page is asked for.
     */
    public void loadComplete() {
        isLoading = false;
        footer.setVisibility(GONE);
    }
}
