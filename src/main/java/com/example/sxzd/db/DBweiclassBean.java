package com.example.sxzd.db;

/**
 * The grade and category the user picked on the micro-course screen, posted to its subject tabs.
 * "0" stands for all.
 */
public class DBweiclassBean {
    private final String grate;
    private final String cate;

    public DBweiclassBean(String grate, String cate) {
        this.grate = grate;
        this.cate = cate;
    }

    public String getGrate() {
        return grate;
    }

    public String getCate() {
        return cate;
    }
}
