/*
 * Stores three text values, id, title and intro, each behind a plain getter and setter; every
 * field is null until set, and setters keep their argument without checks.
 */
package com.example.sxzd.Model;

/**
 * A recommended 学霸专业 video (xueba/tuijian).
 */
public class xueba_fangfa_tuijian_model {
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
