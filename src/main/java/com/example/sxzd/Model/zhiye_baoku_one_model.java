/*
 * Stores two text values, cate_id and name, behind plain getters and setters, both null until set;
 * cate_id's underscore carries into its accessor names.
 */
package com.example.sxzd.Model;

/**
 * A category of the career treasury (careers/cate1).
 */
public class zhiye_baoku_one_model {
    private String cate_id;
    private String name;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
