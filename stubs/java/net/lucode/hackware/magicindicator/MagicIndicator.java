// Stand-in for the magicindicator library's MagicIndicator (only what this app uses): the titles
// in a row over a ViewPager, the selected one highlighted, a tap switches the page.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class MagicIndicator extends FrameLayout {
    private final LinearLayout row;

    public MagicIndicator(Context c) { this(c, null); }

    public MagicIndicator(Context c, AttributeSet a) {
        super(c, a);
        row = new LinearLayout(c);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One title per page of the pager. */
    public void bind(ViewPager pager, List<String> titles) {
        row.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            final int page = i;
            tv.setOnClickListener(v -> pager.setCurrentItem(page));
            row.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { MagicIndicator.this.onPageSelected(position); }
        });
        onPageSelected(pager.getCurrentItem());
    }

    /**
     * The library's MagicIndicator hands this to its navigator; this stub restyles its own title
     * row, the selected title white at size 18, the others fainter at 15.
     */
    public void onPageSelected(int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tv = (TextView) row.getChildAt(i);
            tv.setTextColor(i == position ? Color.WHITE : 0xB3FFFFFF);
            tv.setTextSize(i == position ? 18 : 15);
        }
    }
}
