package com.example.sxzd.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sxzd.R;

import java.util.ArrayList;

/**
 * The rows of the list screens: a title and a line of detail for each model of the list.
 */
public abstract class BaseListAdaper<T> extends BaseAdapter {
    protected final Context context;
    protected final ArrayList<T> list;
    /** The row layout: it holds item_title and item_info. */
    protected int layout = R.layout.list_item;

    public BaseListAdaper(Context context, ArrayList<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        bind(position, (TextView) convertView.findViewById(R.id.item_title), (TextView) convertView.findViewById(R.id.item_info));
        return convertView;
    }

    /** Shows the model at the position in the row's two texts. */
    protected abstract void bind(int position, TextView title, TextView info);
}
