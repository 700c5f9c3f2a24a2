/*
 * LiveEventBus event carrying a book id, a chapter id and a list of chapters; its public fields
 * are set once by the constructor.
 */
package com.app.readbook.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.util.List;

import unnamed.TxtChapter;

/**
 * 下载一本书的这些章节
 */
public class DownLoadBookEvent implements LiveEvent {
    public int bookid;
    public long chapterId;
    public List<TxtChapter> list;

    public DownLoadBookEvent(int bookid, long chapterId, List<TxtChapter> list) {
        this.bookid = bookid;
        this.chapterId = chapterId;
        this.list = list;
    }
}
