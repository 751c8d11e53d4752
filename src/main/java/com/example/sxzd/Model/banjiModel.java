/*
 * Carries one class's id, grade and classname as plain strings with matching getters and setters.
 * Nothing is validated, and unset fields read as null.
 */
package com.example.sxzd.Model;

/**
 * A class of a school (sthome/schoolclass).
 */
public class banjiModel {
    private String id;
    private String grade;
    private String classname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
