/*
 * Builds each question row by hand in getView instead of filling a layout: a title numbered from
 * 1, then one tappable TextView for each option parsed from the model's JSON array. Taps change
 * the model objects in list directly. The chosen letters therefore live in the models the caller
 * passed in, and the option colours show them the next time getView runs.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.sxzd.Model.tikudatiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions to answer, each with its options. A tap on an option records its letter in the
 * question's mydaan (a question of type "2" takes several letters, a tap again takes one back)
 * and tells the listener.
 */
public class tikudatiAdaper extends BaseListAdaper<tikudatiModel> {

    public tikudatiAdaper(Context context, ArrayList<tikudatiModel> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final tikudatiModel model = list.get(position);
        // A new row is built on every call and convertView is ignored, so each redraw shows the
        // current mydaan.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 20, 30, 20);
        TextView title = new TextView(context);
        title.setText((position + 1) + ". " + model.getTitle());
        title.setTextColor(Color.parseColor("#333333"));
        row.addView(title);
        // xuanxiang must hold a JSON array of strings. Letters go by index, so option 0 is A and
        // option 2 is C.
        List<String> options = JSON.parseArray(model.getXuanxiang(), String.class);
        for (int i = 0; i < options.size(); i++) {
            final String letter = String.valueOf((char) ('A' + i));
            TextView option = new TextView(context);
            option.setText(options.get(i));
            option.setPadding(20, 16, 20, 16);
            // mydaan must not be null here; any option whose letter it contains is drawn blue.
            option.setTextColor(model.getMydaan().contains(letter) ? Color.parseColor("#1E90FF") : Color.parseColor("#666666"));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mydaan = model.getMydaan();
                    // Any type other than "2" keeps one answer: tapping B after A leaves "B". Type
                    // "2" toggles the letter: from "AC", tapping C gives "A" and tapping B gives
                    // "ACB". Letters are stored in tap order, not alphabetical order.
                    if (!"2".equals(model.getType())) {
                        model.setMydaan(letter);
                    } else {
                        model.setMydaan(mydaan.contains(letter) ? mydaan.replace(letter, "") : mydaan + letter);
                    }
                    // The listener gets the question's position after mydaan has changed; the
                    // colours here stay as they are until the row is rebuilt.
                    if (listener != null) {
                        listener.onDeleteClick(position);
                    }
                }
            });
            row.addView(option);
        }
        return row;
    }

    /**
     * Empty: the getView override above builds the whole row itself and never calls bind.
     */
    @Override
    protected void bind(int position, TextView title, TextView info) {
    }
}
