package com.example.sxzd.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.sxzd.Model.shitikumodel1;
import com.example.sxzd.R;

import java.util.List;

/**
 * The categories of a question-bank subject in groups; the ones that only group others (stu "0")
 * are shown grey.
 */
public class shitikuAdapee2 extends BaseExpandableListAdapter {
    private final List<shitikumodel1> groups;
    private final List<List<shitikumodel1>> children;

    public shitikuAdapee2(List<shitikumodel1> groups, List<List<shitikumodel1>> children) {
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
        return row(groups.get(groupPosition).getName(), 0xFF333333, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        shitikumodel1 child = children.get(groupPosition).get(childPosition);
        return row("    " + child.getName(), "0".equals(child.getStu()) ? 0xFF999999 : 0xFF1E90FF, convertView, parent);
    }

    private View row(String text, int color, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_title);
        title.setText(text);
        title.setTextColor(color);
        convertView.findViewById(R.id.item_info).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
