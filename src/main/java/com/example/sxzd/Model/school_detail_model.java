/*
 * Holds one college's detail as thirteen String properties, each with a plain getter and setter.
 * There is no conversion or check, so callers get back exactly what was set, null and empty
 * strings included.
 */
package com.example.sxzd.Model;

/**
 * A college's detail (college/info).
 */
public class school_detail_model {
    private String id;
    private String guanwang;
    /**
     * Stored as given; nothing here loads or checks it.
     */
    private String logo;
    private String school;
    private String stype;
    private String provincename;
    private String bxtype;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String cjtime;
    private String lishu;
    private String bzke;
    private String boshi;
    private String shuoshi;
    /**
     * Held whole, with no trimming or length limit.
     */
    private String jieshao;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGuanwang() {
        return guanwang;
    }

    public void setGuanwang(String guanwang) {
        this.guanwang = guanwang;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getBxtype() {
        return bxtype;
    }

    public void setBxtype(String bxtype) {
        this.bxtype = bxtype;
    }

    public String getCjtime() {
        return cjtime;
    }

    public void setCjtime(String cjtime) {
        this.cjtime = cjtime;
    }

    public String getLishu() {
        return lishu;
    }

    public void setLishu(String lishu) {
        this.lishu = lishu;
    }

    public String getBzke() {
        return bzke;
    }

    public void setBzke(String bzke) {
        this.bzke = bzke;
    }

    public String getBoshi() {
        return boshi;
    }

    public void setBoshi(String boshi) {
        this.boshi = boshi;
    }

    public String getShuoshi() {
        return shuoshi;
    }

    public void setShuoshi(String shuoshi) {
        this.shuoshi = shuoshi;
    }

    public String getJieshao() {
        return jieshao;
    }

    public void setJieshao(String jieshao) {
        this.jieshao = jieshao;
    }
}
