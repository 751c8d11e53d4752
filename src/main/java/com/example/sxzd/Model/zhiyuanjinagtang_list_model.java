/*
 * Stores four text values, id, themeid, title and intro, behind plain getters and setters with no
 * checks; every field is null until its setter runs.
 */
package com.example.sxzd.Model;

/**
 * An expert lecture on majors or colleges (coursewill/zhiyuan).
 */
public class zhiyuanjinagtang_list_model {
    private String id;
    /**
     * Kept apart from id as its own text value, so the two can differ for the same entry.
     */
    private String themeid;
    private String title;
    private String intro;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThemeid() {
        return themeid;
    }

    public void setThemeid(String themeid) {
        this.themeid = themeid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
