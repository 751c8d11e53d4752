package com.example.sxzd.Model;

/**
 * A province row of a college's scores or admission plans.
 */
public class schoolmassage_fenshu_model {
    private String school;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
