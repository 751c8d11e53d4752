package com.example.sxzd.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.sxzd.Model.zhuanyexinxiOne_model;
import com.example.sxzd.R;

import java.util.List;

/**
 * The majors of a category, in their groups.
 */
public class zhuanyexinxi_two_list_Adaper extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> groups;
    private final List<List<zhuanyexinxiOne_model>> children;

    public zhuanyexinxi_two_list_Adaper(Context context, List<String> groups, List<List<zhuanyexinxiOne_model>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(groups.get(groupPosition), "#333333", convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row("    " + children.get(groupPosition).get(childPosition).getName(), "#1E90FF", convertView, parent);
    }

    private View row(String text, String color, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_title);
        title.setText(text);
        title.setTextColor(android.graphics.Color.parseColor(color));
        convertView.findViewById(R.id.item_info).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
