/*
 * Carries five text values for one entry, id, schoolname, professionname, xuanke and collect, each
 * behind a plain getter and setter that stores its argument unchecked.
 */
package com.example.sxzd.Model;

/**
 * A major with its subject requirement (xuanke); collect is "1" once the user collected it.
 */
public class xingaokao_kemuxuanzhuanye_model {
    private String id;
    private String schoolname;
    private String professionname;
    private String xuanke;
    /**
     * Kept as text like the other fields, so testing it means a string comparison rather than a
     * number or boolean check; it is null until setCollect runs.
     */
    private String collect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getProfessionname() {
        return professionname;
    }

    public void setProfessionname(String professionname) {
        this.professionname = professionname;
    }

    public String getXuanke() {
        return xuanke;
    }

    public void setXuanke(String xuanke) {
        this.xuanke = xuanke;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
