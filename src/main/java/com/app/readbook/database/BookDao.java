/*
 * Reads and writes reading progress, chapter lists and cached chapter text on one SQLiteDatabase
 * handed in by AppDatabase.bookDao. Progress lives in the book table, one row per book created on
 * demand. Chapter lists are replaced whole, and chapter text is keyed by book and chapter.
 */
package com.app.readbook.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TxtChapter;

/**
 * 书、目录和章节内容的读写，值都作为参数传给 SQL
 */
public class BookDao {
    public SQLiteDatabase db;

    public BookDao(SQLiteDatabase db) {
        this.db = db;
    }

    /** 记下这本书最近一次打开的时间 */
    public void updateLastRead(int bookId) {
        // INSERT OR IGNORE makes sure the row exists, so the UPDATE below always has a row to
        // change; for a known book it does nothing and keeps its chapter_id.
        db.execSQL("INSERT OR IGNORE INTO book(book_id) VALUES(?)", new Object[]{bookId});
        db.execSQL("UPDATE book SET last_read=? WHERE book_id=?", new Object[]{System.currentTimeMillis(), bookId});
    }

    /** 记下读到的章节 */
    public void updateReadChapter(int bookId, long chapterId) {
        // Going through updateLastRead creates the row if needed and refreshes the time, so the
        // chapter UPDATE never finds the row missing.
        updateLastRead(bookId);
        db.execSQL("UPDATE book SET chapter_id=? WHERE book_id=?", new Object[]{chapterId, bookId});
    }

    /** 每本书最近一次打开的时间 */
    public Map<String, Long> getLastRead() {
        Map<String, Long> lastRead = new HashMap<>();
        // Keys are book ids read back as strings, so book 12 becomes "12".
        try (Cursor c = db.rawQuery("SELECT book_id, last_read FROM book", null)) {
            while (c.moveToNext()) lastRead.put(c.getString(0), c.getLong(1));
        }
        return lastRead;
    }

    /** 读到的章节，没有时为 0 */
    public long getReadChapter(int bookId) {
        // The id is bound as a string argument; a book that has no row returns 0 because
        // moveToFirst fails.
        try (Cursor c = db.rawQuery("SELECT chapter_id FROM book WHERE book_id=?", new String[]{"" + bookId})) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    public void saveChapters(int bookId, List<TxtChapter> list) {
        // The delete and all inserts form one transaction: if any statement throws, endTransaction
        // in the finally block rolls back and the old list stays.
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM chapter WHERE book_id=?", new Object[]{bookId});
            for (int i = 0; i < list.size(); i++) {
                TxtChapter c = list.get(i);
                // The list index is stored as ord so getChapters returns the saved order; the
                // third item gets ord 2.
                db.execSQL("INSERT INTO chapter VALUES(?,?,?,?,?,?)", new Object[]{bookId, c.chapterId, i, c.title, c.money, c.vip});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<TxtChapter> getChapters(int bookId) {
        List<TxtChapter> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT chapter_id, title, money, vip FROM chapter WHERE book_id=? ORDER BY ord", new String[]{"" + bookId})) {
            while (c.moveToNext()) {
                TxtChapter t = new TxtChapter();
                // bookId is not among the selected columns, so it is copied from the argument.
                t.bookId = bookId;
                t.chapterId = c.getLong(0);
                t.title = c.getString(1);
                t.money = c.getInt(2);
                t.vip = c.getInt(3);
                list.add(t);
            }
        }
        return list;
    }

    public void saveContent(int bookId, long chapterId, String title, String content) {
        // A second save for the same book and chapter pair replaces the earlier text.
        db.execSQL("INSERT OR REPLACE INTO content VALUES(?,?,?,?)", new Object[]{bookId, chapterId, title, content});
    }

    /** {章节名, 内容}，没有缓存时为 null */
    public String[] getContent(int bookId, long chapterId) {
        try (Cursor c = db.rawQuery("SELECT title, content FROM content WHERE book_id=? AND chapter_id=?", new String[]{"" + bookId, "" + chapterId})) {
            // Returns a new two-element array, title first and content second.
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1)} : null;
        }
    }
}
