package com.example.sxzd.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sxzd.Controller.BaseController;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;
import com.example.sxzd.network.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of the list screens: a title and a line of detail for each model of the list, and in
 * the lists that have one, a button at the end of the row that tells the listener its position.
 */
public abstract class BaseListAdaper<T> extends BaseAdapter {
    protected final Context context;
    protected final ArrayList<T> list;
    /** The row layout: it holds item_title and item_info, and item_button where the rows have one. */
    protected int layout = R.layout.list_item;
    protected onItemDeleteListener listener;
    /** The row shown as chosen, in the lists that show one. */
    protected int selectedPosition = 0;

    public interface onItemDeleteListener {
        void onDeleteClick(int id);
    }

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

    public void setOnItemDeleteClickListener(onItemDeleteListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /** Shows the title of the chosen row in blue. */
    protected void highlight(int position, TextView title) {
        title.setTextColor(position == selectedPosition ? Color.parseColor("#1E90FF") : Color.parseColor("#333333"));
    }

    /**
     * Sends the user's id and the row's id to the address, off the main thread: a follow, a
     * collect or a delete that no controller request covers.
     */
    protected void post(final String url, String id) {
        String uid = String.valueOf(((SXZDApplication) context.getApplicationContext()).mLoginResult.getId());
        new BaseController(context) {
            @Override
            protected void handleMessage(int what, Object... args) {
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", (String) args[0]);
                map.put("id", (String) args[1]);
                NetworkUtil.doPost(url, map);
            }
        }.sendAsynMessage(0, uid, id);
    }

    /** A tap on the row's button: it tells the listener; the lists that do more add to it. */
    protected void onButtonClick(int position) {
        if (listener != null) {
            listener.onDeleteClick(position);
        }
    }

    /** The word on the row's button, in the lists whose rows have one. */
    protected String buttonText(int position) {
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        bind(position, (TextView) convertView.findViewById(R.id.item_title), (TextView) convertView.findViewById(R.id.item_info));
        TextView button = (TextView) convertView.findViewById(R.id.item_button);
        if (button != null) {
            button.setText(buttonText(position));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(position);
                }
            });
        }
        return convertView;
    }

    /** Shows the model at the position in the row's two texts. */
    protected abstract void bind(int position, TextView title, TextView info);
}
