/*
 * Reuses the list screen for a book's contents: init reads the BookBaseInfo extra and asks for
 * chapters, and each row shows a price label.
 */
package com.app.readbook.ui.activity;

import android.content.Intent;

import com.app.readbook.bean.BookBaseInfo;

import unnamed.TxtChapter;

/**
 * 目录（"BookBaseInfo"），点按在该章打开阅读页
 */
public class ChapterMenuListActivity extends BookListActivity {
    public BookBaseInfo bookInfo;

    @Override
    public void init() {
        ivBack.setOnClickListener(v -> finish());
        // The extra must be present; without it the next line throws a NullPointerException.
        bookInfo = (BookBaseInfo) getIntent().getSerializableExtra("BookBaseInfo");
        tvTitle.setText(bookInfo.title);
        presenter.getChapters(bookInfo.bookId);
    }

    @Override
    public void showItem(Object item) {
        TxtChapter c = (TxtChapter) item;
        // vip 1 shows VIP, otherwise money above 0 shows the price, otherwise it shows free; so a
        // VIP chapter that also has a price still shows VIP.
        addRow(llList, null, c.title, c.vip == 1 ? "VIP" : c.money > 0 ? c.money + "书币" : "免费", null, v -> {
            // 已开着的阅读页换成新的这一章
            startActivity(ReadActivity.createIntent(this, bookInfo, c.chapterId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }
}
