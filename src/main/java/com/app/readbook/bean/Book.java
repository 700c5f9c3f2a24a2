/*
 * Public-field book record with no logic; every field is read and written directly.
 */
package com.app.readbook.bean;

public class Book {
    public String book_name;
    public String f_id;
    public String chapter_name;
    public String book_id;
    public String num;
    public String length;
    public String author;
    public String book_type;
    public String book_read_count;
    public String group_name;
    public String is_over;
    public long end_time;
    public String total;
    public String introduction;
    public String group_id;
    public String icon;
    public String name;
    public String book_chapter_id;
    public String chapter_price;
    /**
     * Boxed, so it starts as null and unboxing it before assignment throws NullPointerException.
     */
    public Boolean onBookshelf;
}
