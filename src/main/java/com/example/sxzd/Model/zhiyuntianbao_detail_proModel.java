/*
 * Carries five text values, id, professionname, cname, year and score, behind plain getters and
 * setters; each field is null until its setter runs.
 */
package com.example.sxzd.Model;

/**
 * A major of a college's admissions (score/searchbyscore), and a favourite volunteer.
 */
public class zhiyuntianbao_detail_proModel {
    private String id;
    private String professionname;
    private String cname;
    private String year;
    /**
     * Kept as text, so any arithmetic or numeric comparison has to parse it first and must deal
     * there with a null or non-numeric value.
     */
    private String score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProfessionname() {
        return professionname;
    }

    public void setProfessionname(String professionname) {
        this.professionname = professionname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
