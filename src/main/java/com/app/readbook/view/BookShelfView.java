/*
 * View callback through which the shelf list is delivered to the page.
 */
package com.app.readbook.view;

import com.app.readbook.bean.Booklist;

import java.util.List;

public interface BookShelfView extends BaseView {
    /**
     * 书架上的书，最近读的在前；null 表示没有登录
     */
    void showShelf(List<Booklist> books);
}
