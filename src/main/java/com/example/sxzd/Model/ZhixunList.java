/*
 * Holds one listed article as four String properties with a getter and setter each. There are no
 * checks, so a value reads back exactly as it was set, null included.
 */
package com.example.sxzd.Model;

/**
 * A news article in a list (article/lists, article/hot).
 */
public class ZhixunList {
    private String id;
    private String title;
    private String addtime;
    /**
     * Kept as a String, so sorting or adding these values as numbers needs a parse first.
     */
    private String hits;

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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }
}
