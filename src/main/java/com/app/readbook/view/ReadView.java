/*
 * Callbacks the read-page presenter makes into the reading screen when catalog or chapter requests
 * succeed or fail, or a book is shelved.
 */
package com.app.readbook.view;

import com.app.readbook.bean.ChapterEntity;

import unnamed.BaseResponse;

/**
 * 阅读页：目录、章节内容、购买和加书架的结果
 */
public interface ReadView extends BaseView {
    /** 章节内容请求失败 */
    void errorChapter();

    /** 目录到了 */
    void updateChapter(BaseResponse<ChapterEntity> bean);

    /** 章节内容已存到本地，可以打开 */
    void onChapterSuccess();

    void onAddBookSuccess();

    /** 目录请求失败 */
    void errorUpdateChapter();
}
