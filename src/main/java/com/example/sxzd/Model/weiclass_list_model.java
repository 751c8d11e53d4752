/*
 * Carries four text values, id, title, teacher and info, behind plain getters and setters; each
 * field starts as null, and a setter stores its argument as given, with no check for null, empty
 * or repeated values.
 */
package com.example.sxzd.Model;

/**
 * A micro course (course/lists).
 */
public class weiclass_list_model {
    private String id;
    private String title;
    private String teacher;
    private String info;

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

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
