/*
 * Holds one listed college as seven String properties with a plain getter and setter each. Nothing
 * is converted or checked, so an unset field reads null.
 */
package com.example.sxzd.Model;

/**
 * A college in a list (college/lists); hasfav is "1" when the user follows it.
 */
public class schoolMassage_list_model {
    private String id;
    private String school;
    private String stype;
    private String provincename;
    private String yxtype;
    private String bzke;
    /**
     * A String, so "1".equals(getHasfav()) tests it without failing on null.
     */
    private String hasfav;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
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

    public String getBzke() {
        return bzke;
    }

    public void setBzke(String bzke) {
        this.bzke = bzke;
    }

    public String getHasfav() {
        return hasfav;
    }

    /**
     * Changes only this object; nothing here sends the new value anywhere.
     */
    public void setHasfav(String hasfav) {
        this.hasfav = hasfav;
    }
}
