/*
 * Single callback, made after a chapter's pages are shown.
 */
package com.app.readbook.view.page;

/**
 * PageLoader 告诉阅读页：一章的内容已经分页显示
 */
public interface RedNetListener {
    void onChapterShowPageSuccess();
}
