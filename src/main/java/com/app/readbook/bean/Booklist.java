/*
 * Holds one book entry as private String fields behind getters and setters, plus four public
 * fields, star, comment, content and ismark, that have no accessors and are used directly. Every
 * private field is a String and starts as null. Nothing here derives one field from another.
 */
package com.app.readbook.bean;

public class Booklist {

    private  String novel_id;
    private  String cover;
    private  String name;
    private  String author;
    private  String intro;
    private  String is_over;
    private  String category_name;
    private  String type;
    private  String category_id;
    /**
     * Kept as a String, so any numeric use requires parsing by the caller.
     */
    private  String total_num;
    /**
     * A String that is independent of the public boolean ismark below; setting one leaves the
     * other unchanged.
     */
    private  String is_mark;
    private  String chapter_id;
    private  String chapter_name;

    public String getNovel_id() {
        return novel_id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntro() {
        return intro;
    }

    public String getIs_over() {
        return is_over;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getType() {
        return type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getIs_mark() {
        return is_mark;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setNovel_id(String novel_id) {
        this.novel_id = novel_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_over(String is_over) {
        this.is_over = is_over;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setIs_mark(String is_mark) {
        this.is_mark = is_mark;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }



        /**
         * Reachable only by direct field access; no getter or setter covers these four fields.
         */
        public String star;//星星数
        public String comment;//评论
        public String content;//内容

        /**
         * Primitive boolean, false until assigned.
         */
        public boolean ismark;//添加到书架

}
