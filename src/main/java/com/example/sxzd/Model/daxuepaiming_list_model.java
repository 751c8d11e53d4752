/*
 * Holds one ranked college as five String properties with a plain getter and setter each. Nothing
 * here converts, checks or orders them.
 */
package com.example.sxzd.Model;

/**
 * A college in a university ranking (college/ranking).
 */
public class daxuepaiming_list_model {
    /**
     * A String, so ordering by it as text puts "10" before "9"; parse it before comparing ranks as
     * numbers.
     */
    private String rank;
    private String school;
    private String provincename;
    private String yxtype;
    /**
     * Also text; numeric comparison or averaging needs a parse first.
     */
    private String score;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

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

    public String getYxtype() {
        return yxtype;
    }

    public void setYxtype(String yxtype) {
        this.yxtype = yxtype;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
