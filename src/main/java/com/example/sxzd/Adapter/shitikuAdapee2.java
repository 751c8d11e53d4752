package com.example.sxzd.Adapter;

import com.example.sxzd.Model.shitikumodel1;

import java.util.List;

/**
 * The categories of a question-bank subject in groups; the ones that only group others (stu "0")
 * are shown grey.
 */
public class shitikuAdapee2 extends BaseGroupAdaper<shitikumodel1, shitikumodel1> {

    public shitikuAdapee2(List<shitikumodel1> groups, List<List<shitikumodel1>> children) {
        super(groups, children);
    }

    @Override
    protected String groupText(shitikumodel1 group) {
        return group.getName();
    }

    @Override
    protected String childText(shitikumodel1 child) {
        return child.getName();
    }

    @Override
    protected int childColor(shitikumodel1 child) {
        return "0".equals(child.getStu()) ? 0xFF999999 : 0xFF1E90FF;
    }
}
