/*
 * Keeps four text values, year, fenshu, weici and renshu, each reached only through its own getter
 * and setter; no constructor sets them, so every field reads null until its setter is called.
 */
package com.example.sxzd.Model;

/**
 * The rank for a score in one year's one-score-one-segment table (score/yfydwc).
 */
public class weici_list_model {
    private String year;
    private String fenshu;
    private String weici;
    private String renshu;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFenshu() {
        return fenshu;
    }

    public void setFenshu(String fenshu) {
        this.fenshu = fenshu;
    }

    public String getWeici() {
        return weici;
    }

    public void setWeici(String weici) {
        this.weici = weici;
    }

    public String getRenshu() {
        return renshu;
    }

    public void setRenshu(String renshu) {
        this.renshu = renshu;
    }
}
