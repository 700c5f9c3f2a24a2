package com.app.readbook.view.page;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ReadSettingEntity;

/**
 * 阅读页底部的菜单：目录、设置、听书、加书架（菜单内容由阅读菜单的 issue 补上）
 */
public class DetailOperationView extends LinearLayout {
    public IDetailOperationView listener;
    public Activity activity;
    public String title;
    public int bookId;

    public interface IDetailOperationView {
        void onSelectChapter(long chapterId);

        void addBookShelf();

        void onDetailOperationViewChange(ReadSettingEntity readSettingEntity);

        void onListenBook();
    }

    public DetailOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(IDetailOperationView listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setData(String title, int bookId) {
        this.title = title;
        this.bookId = bookId;
    }

    /** 菜单打开时刷新目录 */
    public void initMenuList() {
    }

    /** 是否有展开的子面板（目录、设置） */
    public boolean isShowMenuContent() {
        return false;
    }

    public void hideAllMenuContent() {
    }

    /** 阅读页关闭时释放 */
    public void close() {
    }
}
