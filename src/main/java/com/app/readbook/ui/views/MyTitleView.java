/*
 * One horizontal row on the profile page: the title from android:text on the left and a ">" arrow
 * on the right. Both are built in code with 16dp side padding.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.readbook.R;

/**
 * “我的”页的一行：左边标题（android:text），右边箭头
 */
public class MyTitleView extends LinearLayout {
    public TextView tvTitle;

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp in pixels, applied to the left and right only; at density 2.0 that is 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle = new TextView(context);
        tvTitle.setText(a.getText(0));
        a.recycle();
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_333333));
        // Width 0 with weight 1 lets the title take all free space, which pushes the arrow to the
        // right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
        addView(arrow);
    }
}
