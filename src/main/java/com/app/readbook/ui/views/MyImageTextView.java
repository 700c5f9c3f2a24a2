/*
 * Vertical icon-over-label cell whose image and text come from android:src and android:text in
 * XML. setselectedItem swaps the icon and label color to show whether the item is selected.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 底部导航的一项：上面图标，下面文字（取自 android:src 和 android:text）
 */
public class MyImageTextView extends LinearLayout {
    public ImageView ivIcon;
    public TextView tvText;

    public MyImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ivIcon = new ImageView(context);
        tvText = new TextView(context);
        tvText.setTextSize(12);
        tvText.setGravity(Gravity.CENTER);
        // Values are read by their position in this array, so index 0 is src and index 1 is text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        ivIcon.setImageDrawable(a.getDrawable(0));
        tvText.setText(a.getText(1));
        // The TypedArray must not be used after recycle, so both values are read first.
        a.recycle();
        // Converts 24dp to pixels; at density 2.0 the icon is 48×48 px.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(ivIcon, new LayoutParams(size, size));
        addView(tvText);
    }

    /**
     * 设置图标和文字颜色，用来表示选中或未选中
     */
    public void setselectedItem(int iconRes, int colorRes) {
        ivIcon.setImageResource(iconRes);
        tvText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
