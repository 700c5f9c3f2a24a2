/*
 * Banner page indicator drawn as a row of short bars, where the current page's bar is double
 * length and fully opaque. initIndicatorCount sets the number of bars and onPageSelected sets the
 * highlighted one. onMeasure and onDraw both use the same dp spacing, so the measured width
 * matches what is drawn. The view places itself bottom-centered with an 8dp bottom margin in a
 * FrameLayout.
 */
package com.app.readbook.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.to.aboomy.pager2banner.Indicator;

/**
 * 轮播指示器：一排短横线，当前页的一条更长、更亮
 */
public class DashReverseView extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to scale every size in this view.
     */
    private final float dp = getResources().getDisplayMetrics().density;
    public int count;
    public int selected;

    public DashReverseView(Context context) {
        super(context);
        // -2 is WRAP_CONTENT, so the size comes from onMeasure.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * dp);
        setLayoutParams(lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int count) {
        this.count = count;
        // The width depends on count, so a new layout pass is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        // Only a redraw is needed, because the size does not depend on which bar is selected.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 每条 8dp（当前页 16dp），间隔 4dp
        setMeasuredDimension((int) ((count * 12 + 8) * dp), (int) (3 * dp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        for (int i = 0; i < count; i++) {
            float w = (i == selected ? 16 : 8) * dp;
            // Selected is opaque white. The others use alpha 0x88, about 53% opacity.
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawRect(x, 0, x + w, 3 * dp, paint);
            // Advances past the bar just drawn plus a 4dp gap.
            x += w + 4 * dp;
        }
    }
}
