// Small replacement for the flyco tablayout SegmentTabLayout (only what this app uses).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.TabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private TabSelectListener listener;
    private int current;

    public SegmentTabLayout(Context c) { super(c); }
    /**
     * XML attributes such as indicator and text colours are not read in this stub, unlike flyco's
     * SegmentTabLayout, so tabs always get the fixed colours from setCurrentTab.
     */
    public SegmentTabLayout(Context c, AttributeSet a) { super(c, a); }

    public void setTabData(String[] titles) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            int pos = i;
            TextView t = new TextView(getContext());
            t.setText(titles[i]);
            t.setGravity(Gravity.CENTER);
            t.setPadding(pad, pad, pad, pad);
            t.setOnClickListener(v -> {
                boolean same = pos == current;
                setCurrentTab(pos);
                if (listener != null && same) listener.onTabReselect(pos);
                else if (listener != null) listener.onTabSelect(pos);
            });
            addView(t, new LayoutParams(0, -2, 1));
        }
        setCurrentTab(Math.max(0, Math.min(current, titles.length - 1)));
    }

    public void setOnTabSelectListener(TabSelectListener l) { listener = l; }

    public void setCurrentTab(int pos) {
        current = pos;
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            t.setSelected(i == pos);
            t.setBackgroundColor(i == pos ? Color.DKGRAY : Color.TRANSPARENT);
            t.setTextColor(i == pos ? Color.WHITE : Color.GRAY);
        }
    }

    public int getCurrentTab() { return current; }
}
