/*
 * TextView that shows an int as plain decimal text; for example, setNumber(250) displays "250". It
 * has only the XML inflation constructor.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示一个数字（余额）
 */
public class CountNumberView extends AppCompatTextView {
    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        setText(String.valueOf(number));
    }
}
