/*
 * One carousel entry with three string fields, reachable only through getters; even the book id is
 * kept as a string.
 */
package com.app.readbook.bean;

/**
 * 轮播图：书 id、链接和图片
 */
public class Carousel {
    private String novel_id;
    private String url;
    private String icon;

    public String getNovel_id() {
        return novel_id;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
