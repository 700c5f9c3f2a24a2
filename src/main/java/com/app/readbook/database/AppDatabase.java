/*
 * Single SQLite helper for the app: getInstance creates it lazily on the application context,
 * onCreate builds the three tables the first time the file is opened, and bookDao hands out one
 * shared BookDao over the writable database.
 */
package com.app.readbook.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.readbook.bsae.App;

/**
 * 本地数据库：读过的书、目录、缓存的章节内容
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static AppDatabase instance;
    public BookDao bookDao;

    public static synchronized AppDatabase getInstance() {
        // Synchronized on the class so two threads cannot build two helpers; App.onCreate must
        // already have run.
        if (instance == null) instance = new AppDatabase();
        return instance;
    }

    public AppDatabase() {
        super(App.getAppContext(), "readbook.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // book keeps one row per book; content's composite key lets INSERT OR REPLACE overwrite a
        // chapter that is already cached.
        db.execSQL("CREATE TABLE book(book_id INTEGER PRIMARY KEY, chapter_id INTEGER DEFAULT 0, last_read INTEGER DEFAULT 0)");
        // chapter has no key; ord keeps the list position for sorting.
        db.execSQL("CREATE TABLE chapter(book_id INTEGER, chapter_id INTEGER, ord INTEGER, title TEXT, money INTEGER, vip INTEGER)");
        db.execSQL("CREATE TABLE content(book_id INTEGER, chapter_id INTEGER, title TEXT, content TEXT, PRIMARY KEY(book_id, chapter_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized BookDao bookDao() {
        if (bookDao == null) bookDao = new BookDao(getWritableDatabase());
        return bookDao;
    }
}
