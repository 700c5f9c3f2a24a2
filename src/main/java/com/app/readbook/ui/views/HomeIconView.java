/*
 * Shortcut row for the home page. Construction adds one equally weighted IconView per label, each
 * showing the icon at the same index. A tap is routed to the registered callback, with that icon's
 * label text as the type. The callback can be set at any time after construction, because the
 * listeners read the field only when clicked.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.readbook.R;

import unnamed.HomeIconCallback;

/**
 * Horizontal row of five IconViews built in code, not inflated. The icons and texts arrays are
 * paired by index.
 */
public class HomeIconView extends LinearLayout {
    @BindView(R.id.iv_go)
    public ImageView ivGo;
    @BindView(R.id.tv_text)
    public TextView tvText;

    private final int[] icons = {R.mipmap.ic_home_classify, R.mipmap.ic_home_rank, R.mipmap.ic_home_finish, R.mipmap.ic_home_booklist, R.mipmap.ic_home_special};
    private final String[] texts = {"分类", "排行", "完本", "书单", "专题"};
    private HomeIconCallback homeIconCallback;

    private void initView(Context mcontext) {
        setOrientation(HORIZONTAL);//水平排列
        // The loop is bounded by texts, so icons must hold at least as many entries.
        for (int i = 0; i < texts.length; i++) {
            IconView iconView = new IconView(mcontext);
            iconView.setImgsrc(icons[i]);
            iconView.setTexts(texts[i]);
            iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeIconCallback != null) {
                        // The type is the visible label, so a callback that switches on type must
                        // use the same strings as texts.
                        String type = ((IconView) v).tvText.getText().toString();
                        homeIconCallback.onIconClick(type);
                    }
                }
            });
            iconView.setWeight(1.0F);//在LinearLayout中平分宽度
            addView(iconView);
        }

    }

    /**
     * Passing null turns off tap reporting without removing the listeners.
     */
    public void setHomeIconCallback(HomeIconCallback homeIconCallback) {
        this.homeIconCallback = homeIconCallback;
    }

    public HomeIconView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
