/*
 * Keeps four text values, id, schoolname, professionname and xuanke, behind plain getters and
 * setters. Its fields match xingaokao_kemuxuanzhuanye_model's except for collect, yet the two
 * classes share no type, so one cannot be passed where the other is expected.
 */
package com.example.sxzd.Model;

/**
 * A collected major with its subject requirement (innovation_new/collectlists).
 */
public class xingaokao_shoucang_model {
    private String id;
    private String schoolname;
    private String professionname;
    private String xuanke;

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
}
