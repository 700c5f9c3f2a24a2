/*
 * Home-page icon cell: inflates view_icon, binds its image and text views, and adds the inflated
 * tree as its only child. Setters change the image, the label and the share of width the cell
 * takes in a horizontal row.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;

/**
 * 首页的一个图标：上面图片，下面文字
 */
public class IconView extends LinearLayout {
    @BindView(R.id.iv_go)
    public ImageView ivGo;
    @BindView(R.id.tv_text)
    public TextView tvText;

    public IconView(Context context) {
        super(context);
        // Inflated without attaching so the binding runs on this tree before addView.
        View view_icon = LayoutInflater.from(context).inflate(R.layout.view_icon, this, false);
        ButterKnife.bind(this, view_icon);
        addView(view_icon);
    }

    public void setImgsrc(int resId) {
        ivGo.setImageResource(resId);
    }

    public void setTexts(String text) {
        tvText.setText(text);
    }

    /**
     * 在横向 LinearLayout 中按权重分宽度
     */
    public void setWeight(float weight) {
        // Replaces any existing layout params. Width 0 with a weight only divides space when the
        // parent is a horizontal LinearLayout.
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
    }
}
