/*
 * Reuses the topic list by setting title, server path and list type before the parent init reads
 * them.
 */
package com.app.readbook.ui.activity;

/**
 * 书单广场，点按打开该书单的书籍列表（type 101）
 */
public class BookSquareActivity extends SpecialActivity {
    @Override
    public void init() {
        title = "书单";
        path = "App/square/list";
        listType = 101;
        super.init();
    }
}
