/*
 * Carries three text values, id, title and cate_name, behind plain getters and setters; all start
 * as null, and the accessor names keep cate_name's underscore.
 */
package com.example.sxzd.Model;

/**
 * A career video (careers/volist, careers/recommend).
 */
public class zhiye_video_list_model {
    private String id;
    private String title;
    private String cate_name;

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

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
