/*
 * Holds one college promotion as four String properties, each with a plain getter and setter.
 * Nothing is checked or converted.
 */
package com.example.sxzd.Model;

/**
 * A college promotion (collegecast/vlist).
 */
public class gaoxiaoxuanchuan_model {
    private String id;
    private String title;
    private String content;
    /**
     * A String like id, stored as given; unset, it reads null.
     */
    private String themeid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThemeid() {
        return themeid;
    }

    public void setThemeid(String themeid) {
        this.themeid = themeid;
    }
}
