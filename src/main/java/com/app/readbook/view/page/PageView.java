/*
 * Custom view that hands size changes and drawing to its PageLoader and turns taps into page
 * turns. Touches are read only on release: the middle ninth opens the menu, the left half turns
 * back and the right half forward, each asking the TouchListener first. turnEffect plays the
 * animation chosen by the stored pageMode.
 */
package com.app.readbook.view.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.readbook.bean.BookBaseInfo;

import unnamed.ReadSettingManager;

/**
 * 阅读页的正文：画出 PageLoader 的当前页；点中间呼出菜单，点左边上一页，点右边下一页
 */
public class PageView extends View {
    /** 听书时只有中间的点击有效 */
    public boolean _isSpeakMode;
    public PageLoader pageLoader;
    public TouchListener touchListener;

    public interface TouchListener {
        boolean onTouch();

        void center();

        void nextPage();

        void cancel();

        boolean allowNextPage();

        boolean allowPrePage();

        void prePage();
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the loader on the first call only; later calls return it and ignore the arguments.
     */
    public PageLoader getPageLoader(BookBaseInfo bookInfo, long chapterId) {
        if (pageLoader == null) pageLoader = new PageLoader(this, bookInfo, chapterId);
        return pageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageLoader != null) pageLoader.setDisplaySize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageLoader != null) pageLoader.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning true for every event keeps the gesture coming through to ACTION_UP.
        if (e.getAction() != MotionEvent.ACTION_UP || pageLoader == null || touchListener == null) return true;
        // The listener can veto the tap.
        if (!touchListener.onTouch()) return true;
        float x = e.getX(), y = e.getY(), w = getWidth(), h = getHeight();
        // Middle third in both directions; on a 1080 by 1920 view, a tap at x 540 and y 960 hits
        // it.
        if (x > w / 3 && x < w * 2 / 3 && y > h / 3 && y < h * 2 / 3) {
            touchListener.center();
        } else if (_isSpeakMode) {
            return true;
        } else if (x < w / 2) {
            if (touchListener.allowPrePage()) {
                touchListener.prePage();
                pageLoader.prePage();
            } else touchListener.cancel();
        } else if (touchListener.allowNextPage()) {
            touchListener.nextPage();
            pageLoader.nextPage(true);
        } else touchListener.cancel();
        return true;
    }

    /** 翻页效果（pageMode 1 平移，2 淡入），dir 为 1 向后，-1 向前 */
    public void turnEffect(int dir) {
        int mode = ReadSettingManager.getInstance().pageMode;
        if (mode == 1) {
            // Starts a third of the width off toward the direction of travel and slides back in
            // 200 ms.
            setTranslationX(dir * getWidth() / 3f);
            animate().translationX(0).setDuration(200);
        } else if (mode == 2) {
            setAlpha(0.2f);
            animate().alpha(1).setDuration(250);
        }
        invalidate();
    }
}
