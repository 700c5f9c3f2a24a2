/*
 * Read-only chapter record filled by field access; the book id is an int and the chapter id a
 * long, the same types BookDao uses, and money is the only public field.
 */
package com.app.readbook.bean;

/**
 * 章节内容；付费章节未购买时 content 为空，money 是价格
 */
public class BookChapterContent {
    private int novel_id;
    private long chapter_id;
    private String chapter_name;
    private String content;
    public int money;

    public int getNovel_id() {
        return novel_id;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getContent() {
        return content;
    }
}
