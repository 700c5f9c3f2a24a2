package com.app.readbook.view;

import com.app.readbook.bean.BookDetailData;
import com.app.readbook.bean.UserInfo;

import java.util.List;

/**
 * 书籍详情和列表类页面（书单、排行、专题、书单广场、目录、会员套餐）
 */
public interface BookListView extends BaseView {
    /** 列表数据到了 */
    void onList(List<?> list);

    /** 书籍详情到了 */
    default void onDetail(BookDetailData data) {
    }

    /** 会员开通成功 */
    default void onVipPaid(UserInfo user) {
    }
}
