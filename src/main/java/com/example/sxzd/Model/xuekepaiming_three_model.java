/*
 * Keeps three text values, code, name and grade, behind plain getters and setters; all start as
 * null, and grade keeps whatever text it was given.
 */
package com.example.sxzd.Model;

/**
 * A discipline evaluation of a college (pinggu/schoolpinggulist).
 */
public class xuekepaiming_three_model {
    private String code;
    private String name;
    private String grade;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
