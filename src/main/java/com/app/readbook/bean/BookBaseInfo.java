/*
 * Serializable holder of a work's basic display fields, with no logic.
 */
package com.app.readbook.bean;

import java.io.Serializable;

/**
 * 作品基础属性实体类
 */

public class BookBaseInfo  implements Serializable {
    public String coverImg;
    public String title;
    public String author;
    public String type;
    public String chapterStatus;
    /**
     * Primitive, so an unset value reads as 0.
     */
    public int bookId;
}
