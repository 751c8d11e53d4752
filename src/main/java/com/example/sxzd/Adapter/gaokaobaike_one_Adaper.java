/*
 * Shows each string of the list as a title-only row.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list of plain texts (provinces, colleges, majors).
 */
public class gaokaobaike_one_Adaper extends BaseListAdaper<String> {

    public gaokaobaike_one_Adaper(Context context, ArrayList<String> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        title.setText(list.get(position));
        // The info line is hidden on each bind, so recycled rows stay title-only.
        info.setVisibility(TextView.GONE);
    }
}
