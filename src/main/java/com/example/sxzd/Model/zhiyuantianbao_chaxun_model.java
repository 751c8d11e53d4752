/*
 * Keeps five text values, year, cid, cname, tdf and wc, behind plain getters and setters; each is
 * null until set and is stored exactly as given.
 */
package com.example.sxzd.Model;

/**
 * A college that a volunteer query finds (score/searchbyscore, searchbyrecommend).
 */
public class zhiyuantianbao_chaxun_model {
    /**
     * Held as text rather than as a number, so ordering entries by year compares strings character
     * by character.
     */
    private String year;
    private String cid;
    private String cname;
    private String tdf;
    private String wc;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getTdf() {
        return tdf;
    }

    public void setTdf(String tdf) {
        this.tdf = tdf;
    }

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }
}
