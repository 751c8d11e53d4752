package com.example.sxzd.Model;

/**
 * A video of a playlist: a lecture, a college promotion or a micro course.
 */
public class shengyajiangtang_detail_model {
    private String id;
    private String vid;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
