/*
 * Wraps a book's chapter list of TxtChapter items, returned as held.
 */
package com.app.readbook.bean;

import java.util.List;

import unnamed.TxtChapter;

/**
 * 一本书的目录
 */
public class ChapterEntity {
    private List<TxtChapter> chapters;

    public List<TxtChapter> getChapters() {
        return chapters;
    }
}
