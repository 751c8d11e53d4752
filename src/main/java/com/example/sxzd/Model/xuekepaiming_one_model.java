package com.example.sxzd.Model;

/**
 * A discipline category (pinggu/xueke); list holds its disciplines as JSON.
 */
public class xuekepaiming_one_model {
    private String name;
    private String list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
