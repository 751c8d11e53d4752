package com.example.sxzd.Model;

/**
 * A question-bank category (tiku/type3); info holds its sub-categories as JSON, and stu "0" marks one that only groups others.
 */
public class shitikumodel1 {
    private String id;
    private String name;
    private String level;
    private String info;
    private String stu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getStu() {
        return stu;
    }

    public void setStu(String stu) {
        this.stu = stu;
    }
}
