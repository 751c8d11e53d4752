/*
 * Keeps three text values, school, provincename and level, behind plain getters and setters; all
 * are null until set, and setters store what they are given with no check for null or empty text.
 */
package com.example.sxzd.Model;

/**
 * A college that offers a major (professions/college).
 */
public class zhuanye_detail_youshi_model {
    private String school;
    private String provincename;
    private String level;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
