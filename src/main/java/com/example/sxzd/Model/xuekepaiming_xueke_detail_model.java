package com.example.sxzd.Model;

/**
 * A grade of a discipline's evaluation and its colleges (pinggu/pinggulist).
 */
public class xuekepaiming_xueke_detail_model {
    private String grade;
    private String schools;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSchools() {
        return schools;
    }

    public void setSchools(String schools) {
        this.schools = schools;
    }
}
