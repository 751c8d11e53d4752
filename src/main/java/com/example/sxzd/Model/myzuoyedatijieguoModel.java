/*
 * Holds one question's outcome in a homework result as three String properties with plain getters
 * and setters.
 */
package com.example.sxzd.Model;

/**
 * A question of a homework result (sthome/tikuexamres): isright "1" when answered right.
 */
public class myzuoyedatijieguoModel {
    private String id;
    private String times;
    /**
     * A String, so test it with "1".equals(isright), which also copes with null.
     */
    private String isright;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getIsright() {
        return isright;
    }

    public void setIsright(String isright) {
        this.isright = isright;
    }
}
