/*
 * Holds one question, its options, its type, the user's picked letters, a collect flag and five
 * category ids, all as Strings with plain getters and setters. Nothing here parses, validates or
 * links the fields, so any check between type and mydaan happens elsewhere.
 */
package com.example.sxzd.Model;

/**
 * A question to answer: its options (xuanxiang, as JSON), its type ("2": several answers), the letters the user picked (mydaan) and the category ids it belongs to (tpid_1 to tpid_5).
 */
public class tikudatiModel {
    private String id;
    private String title;
    /**
     * JSON text, stored unparsed; a caller must parse it to reach the options.
     */
    private String xuanxiang;
    /**
     * Compare with "2".equals(type), so a null type is simply not the several-answer case.
     */
    private String type;
    /**
     * Stored as given; for type "2" the caller builds the combined letters before setting them.
     */
    private String mydaan;
    /**
     * A String flag, stored and returned as given with no check of its value.
     */
    private String iscollect;
    /**
     * Five separate fields rather than an array, so code that walks all of them must call each
     * getter by name.
     */
    private String tpid_1;
    private String tpid_2;
    private String tpid_3;
    private String tpid_4;
    private String tpid_5;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getXuanxiang() {
        return xuanxiang;
    }

    public void setXuanxiang(String xuanxiang) {
        this.xuanxiang = xuanxiang;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMydaan() {
        return mydaan;
    }

    public void setMydaan(String mydaan) {
        this.mydaan = mydaan;
    }

    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getTpid_1() {
        return tpid_1;
    }

    public void setTpid_1(String tpid_1) {
        this.tpid_1 = tpid_1;
    }

    public String getTpid_2() {
        return tpid_2;
    }

    public void setTpid_2(String tpid_2) {
        this.tpid_2 = tpid_2;
    }

    public String getTpid_3() {
        return tpid_3;
    }

    public void setTpid_3(String tpid_3) {
        this.tpid_3 = tpid_3;
    }

    public String getTpid_4() {
        return tpid_4;
    }

    public void setTpid_4(String tpid_4) {
        this.tpid_4 = tpid_4;
    }

    public String getTpid_5() {
        return tpid_5;
    }

    public void setTpid_5(String tpid_5) {
        this.tpid_5 = tpid_5;
    }
}
