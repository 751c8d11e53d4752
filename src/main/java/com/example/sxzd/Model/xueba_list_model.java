/*
 * Stores three text values, id, title and intro, behind plain getters and setters; its fields
 * match xueba_fangfa_tuijian_model's, but it is a separate class.
 */
package com.example.sxzd.Model;

/**
 * A study-method or 学霸专业 video in a list (xueba/lists).
 */
public class xueba_list_model {
    private String id;
    private String title;
    private String intro;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
