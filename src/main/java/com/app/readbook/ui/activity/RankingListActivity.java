/*
 * Ranking list fetched with the "visit" key; showItem overrides the parent because ranking items
 * are RankListEntity.Booklist, not Booklist, though the row looks the same.
 */
package com.app.readbook.ui.activity;

import com.app.readbook.bean.RankListEntity;

/**
 * 排行榜：按人气排的书，点按打开详情
 */
public class RankingListActivity extends BookListActivity {
    @Override
    public void init() {
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText("排行榜");
        presenter.getRankList("visit");
    }

    @Override
    public void showItem(Object item) {
        RankListEntity.Booklist b = (RankListEntity.Booklist) item;
        addRow(llList, b.getCover(), b.getName(), b.getAuthor() + " · " + b.getCategory_name(), b.getIntro(),
                v -> openDetail(this, b.getNovel_id()));
    }
}
