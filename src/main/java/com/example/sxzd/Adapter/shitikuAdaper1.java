/*
 * Shows each category as a single line: bind writes the category name into the title and leaves
 * the second line unused.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.shitikumodel1;

import java.util.ArrayList;

/**
 * The categories of a question-bank subject, in a flat list.
 */
public class shitikuAdaper1 extends BaseListAdaper<shitikumodel1> {

    public shitikuAdaper1(Context context, ArrayList<shitikumodel1> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        title.setText(list.get(position).getName());
        // Set to GONE rather than given empty text, so the row shrinks to the height of the name.
        info.setVisibility(TextView.GONE);
    }
}
