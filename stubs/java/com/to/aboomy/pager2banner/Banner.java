// Small replacement for the pager2banner library's Banner (only the calls this app makes): a
// ViewPager2 in a FrameLayout. F(ms) = scroll time of an auto turn; auto turns every INTERVAL ms.
package com.to.aboomy.pager2banner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    public static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter<?> adapter;
    private Indicator indicator;
    private boolean autoPlay;
    private long scrollMs;
    private final Runnable tick = new Runnable() {
        public void run() { turn(); handler.postDelayed(this, INTERVAL); }
    };
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        public void onChanged() { refresh(); }
    };

    public Banner(Context c) { this(c, null); }
    public Banner(Context c, AttributeSet a) { this(c, a, 0); }
    public Banner(Context c, AttributeSet a, int s) {
        super(c, a, s);
        pager = new ViewPager2(c);
        pager.setPageTransformer(transformers);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageSelected(int p) { if (indicator != null) indicator.onPageSelected(p); }
        });
        addView(pager, -1, -1);
    }

    public ViewPager2 getViewPager2() { return pager; }

    public Banner w(boolean autoPlay) { this.autoPlay = autoPlay; restart(); return this; }

    public Banner y(Indicator ind) {
        if (indicator != null) removeView(indicator.getView());
        indicator = ind;
        if (ind != null) {
            View v = ind.getView();
            addView(v, v.getLayoutParams() instanceof LayoutParams ? v.getLayoutParams()
                    : new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            refresh();
        }
        return this;
    }

    public Banner B(int orientation) { pager.setOrientation(orientation); return this; }

    public Banner F(long ms) { scrollMs = ms; return this; }

    public Banner D(int leftRightPageWidthPx, int pageMarginPx) {
        View rv = pager.getChildAt(0);
        int p = leftRightPageWidthPx + pageMarginPx;
        if (pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) rv.setPadding(p, 0, p, 0);
        else rv.setPadding(0, p, 0, p);
        ((RecyclerView) rv).setClipToPadding(false);
        return pageMarginPx > 0 ? r(new MarginPageTransformer(pageMarginPx)) : this;
    }

    public Banner r(ViewPager2.PageTransformer t) { transformers.addTransformer(t); pager.requestTransform(); return this; }

    public Banner C(ViewPager2.OnPageChangeCallback cb) { pager.registerOnPageChangeCallback(cb); return this; }

    public void setAdapter(RecyclerView.Adapter a) {
        if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
        adapter = a;
        pager.setAdapter(a);
        if (a != null) a.registerAdapterDataObserver(observer);
        refresh();
        restart();
    }

    private int count() { return adapter == null ? 0 : adapter.getItemCount(); }

    private void refresh() {
        if (indicator == null) return;
        indicator.initIndicatorCount(count());
        indicator.onPageSelected(pager.getCurrentItem());
    }

    private void restart() {
        handler.removeCallbacks(tick);
        if (autoPlay && isAttachedToWindow()) handler.postDelayed(tick, INTERVAL);
    }

    private void turn() {
        int n = count();
        if (n < 2 || pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) return;
        int next = (pager.getCurrentItem() + 1) % n;
        View rv = pager.getChildAt(0);
        int size = pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL
                ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()
                : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
        // With no extra loop pages, the turn from the last page to the first scrolls back across
        // every page; the library's Banner, infinite by default, keeps moving forward instead.
        if (next == 0 || scrollMs <= 0 || size <= 0 || !pager.beginFakeDrag()) {
            pager.setCurrentItem(next, true);
            return;
        }
        float[] done = {0};
        ValueAnimator a = ValueAnimator.ofFloat(0, size).setDuration(scrollMs);
        a.addUpdateListener(v -> {
            float f = (float) v.getAnimatedValue();
            if (pager.isFakeDragging()) pager.fakeDragBy(done[0] - f);
            done[0] = f;
            if (v.getAnimatedFraction() >= 1 && pager.isFakeDragging()) pager.endFakeDrag();
        });
        a.start();
    }

    @Override
    protected void onAttachedToWindow() { super.onAttachedToWindow(); restart(); }

    @Override
    protected void onDetachedFromWindow() { handler.removeCallbacks(tick); super.onDetachedFromWindow(); }
}
