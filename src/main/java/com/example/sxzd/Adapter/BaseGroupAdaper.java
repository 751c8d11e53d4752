/*
 * Base expandable-list adapter where subclasses supply the text of each row and the colour of
 * child rows. groups and children are parallel: children.get(i) holds the children of
 * groups.get(i). Both group and child rows inflate list_item with its info text hidden, and
 * children are indented by a text prefix instead of a separate layout.
 */
package com.example.sxzd.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.sxzd.R;

import java.util.List;

/**
 * The grouped lists: a row for each group, and an indented row for each of its children.
 */
public abstract class BaseGroupAdaper<G, C> extends BaseExpandableListAdapter {
    protected final List<G> groups;
    /**
     * Must have at least one entry per group; getChildrenCount and getChildView throw if a group
     * has no matching list.
     */
    protected final List<List<C>> children;

    public BaseGroupAdaper(List<G> groups, List<List<C>> children) {
        this.groups = groups;
        this.children = children;
    }

    /** The text of a group's row. */
    protected abstract String groupText(G group);

    /** The text of a child's row, and its colour. */
    protected abstract String childText(C child);

    protected abstract int childColor(C child);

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
        // Ids are plain positions and hasStableIds() returns false, so the list does not rely on
        // them to track rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's id is only its position within its group, so children at the same index in
        // different groups share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows always use the same opaque dark grey; only child rows get a per-item colour.
        return row(groupText(groups.get(groupPosition)), 0xFF333333, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        C child = children.get(groupPosition).get(childPosition);
        // Four leading spaces produce the indent, for example child "Math" is shown as "    Math".
        return row("    " + childText(child), childColor(child), convertView, parent);
    }

    /**
     * Text and colour are set on every call because a recycled convertView still carries the
     * previous row's values.
     */
    private View row(String text, int color, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_title);
        title.setText(text);
        title.setTextColor(color);
        // Hidden on every bind, so a recycled view never shows the info line.
        convertView.findViewById(R.id.item_info).setVisibility(View.GONE);
        return convertView;
    }
}
