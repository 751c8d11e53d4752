/*
 * Holds one expert's name, title and info as plain strings with getters and setters; nothing is
 * checked.
 */
package com.example.sxzd.Model;

/**
 * An expert (expert/lists).
 */
public class one_to_onemodel {
    private String name;
    private String title;
    private String info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
