/*
 * Keeps seven text values, mid, xbname, vourl, xbimg, xbinfo, kcinfo and vid, behind plain getters
 * and setters; all start as null and hold whatever text a setter is given.
 */
package com.example.sxzd.Model;

/**
 * A study-method video (xueba/voinfo).
 */
public class xueba_fangfa_video_model {
    private String mid;
    private String xbname;
    private String vourl;
    private String xbimg;
    private String xbinfo;
    private String kcinfo;
    private String vid;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getXbname() {
        return xbname;
    }

    public void setXbname(String xbname) {
        this.xbname = xbname;
    }

    public String getVourl() {
        return vourl;
    }

    /**
     * vourl is stored as given without any parsing, so a malformed or empty value only shows up
     * where it is later used.
     */
    public void setVourl(String vourl) {
        this.vourl = vourl;
    }

    public String getXbimg() {
        return xbimg;
    }

    public void setXbimg(String xbimg) {
        this.xbimg = xbimg;
    }

    public String getXbinfo() {
        return xbinfo;
    }

    public void setXbinfo(String xbinfo) {
        this.xbinfo = xbinfo;
    }

    public String getKcinfo() {
        return kcinfo;
    }

    public void setKcinfo(String kcinfo) {
        this.kcinfo = kcinfo;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
