/*
 * Lists topic groups loaded from a server path and opens each one as a book list; title, path and
 * listType are public fields, so a subclass can change them before calling init.
 */
package com.app.readbook.ui.activity;

import android.content.Intent;

/**
 * 专题列表，点按打开该专题的书籍列表（type 100）；书单广场沿用它
 */
public class SpecialActivity extends BookListActivity {
    /** 专题或书单 */
    public static class Group {
        /**
         * Each group is expected to have special_id or square_id set; the other one stays null.
         */
        public String special_id, square_id, title, cover, intro;
    }

    public String title = "专题", path = "App/special/list";
    public int listType = 100;

    @Override
    public void init() {
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(title);
        presenter.getGroups(path);
    }

    @Override
    public void showItem(Object item) {
        Group g = (Group) item;
        // special_id wins when present; the chosen id must parse as an int, so "7" becomes the
        // extra name 7, and if both are null, parseInt throws.
        String id = g.special_id != null ? g.special_id : g.square_id;
        addRow(llList, g.cover, g.title, null, g.intro, v -> startActivity(new Intent(this, BookListActivity.class)
                .putExtra("title", g.title).putExtra("name", Integer.parseInt(id)).putExtra("type", listType)));
    }
}
