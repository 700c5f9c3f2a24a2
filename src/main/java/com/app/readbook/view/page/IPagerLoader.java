/*
 * Calls PageLoader makes into the reading screen: fetching the catalog and chapter contents, and
 * reporting page turns, chapter changes and ad slots.
 */
package com.app.readbook.view.page;

import unnamed.TxtChapter;

/**
 * PageLoader 通过阅读页取目录和章节内容，并告诉它翻页和换章
 */
public interface IPagerLoader {
    void loaderupdateChapter();

    void downloadChapter(long chapterId, boolean dismissDialog);

    /** 付费章节余额够时自动购买 */
    void autoDownloadChapter(long chapterId, boolean dismissDialog);

    void onPreChapter(TxtChapter chapterEntity);

    void onNextChapter(TxtChapter chapterEntity);

    void onTurnPage();

    void showAd();
}
