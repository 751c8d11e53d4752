/*
 * Feeds the grouping base class with group headers that are plain strings and children that are
 * category models shown by name.
 */
package com.example.sxzd.Adapter;

import android.content.Context;

import com.example.sxzd.Model.zhuanyexinxiOne_model;

import java.util.List;

/**
 * The majors of a category, in their groups.
 */
public class zhuanyexinxi_two_list_Adaper extends BaseGroupAdaper<String, zhuanyexinxiOne_model> {

    public zhuanyexinxi_two_list_Adaper(Context context, List<String> groups, List<List<zhuanyexinxiOne_model>> children) {
        super(groups, children);
    }

    @Override
    protected String groupText(String group) {
        return group;
    }

    @Override
    protected String childText(zhuanyexinxiOne_model child) {
        return child.getName();
    }

    @Override
    protected int childColor(zhuanyexinxiOne_model child) {
        // Every child gets the same blue, since no state of the child decides the colour here.
        return 0xFF1E90FF;
    }
}
