/*
 * Mutable record of a chapter the reader may not open yet: the error code picks the kind of
 * restriction, and the chapter id, name, content and price are set one by one through setters.
 */
package com.app.readbook.bean;

/**
 * 阅读受限的章节：错误码（600 购买，601 VIP）和章节信息
 */
public class ReadCode {
    /**
     * Any int can be stored here; the setter does not check it against the two known codes.
     */
    private int errorCode;
    private long chapter_id;
    private String chapter_name;
    private String content;
    private int money;

    public int getErrorCode() {
        return errorCode;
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

    public int getMoney() {
        return money;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
