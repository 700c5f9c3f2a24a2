/*
 * Section header for the home page. Construction inflates the header layout and binds its image,
 * title, name, refresh icon and name row. setData fills the title and name and wires both the
 * refresh icon and the name row to report the same type string to the given callback, so either
 * tap leads to the same action.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;

import unnamed.HomeHeadCallback;

public class HomeHeadView extends LinearLayout {
    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_refresh)
    public ImageView ivRefresh;

    @BindView(R.id.ll_name)
    public LinearLayout ll_name;
    private HomeHeadCallback homeHedCallback;

    private void initView(Context mcontext) {
        View view_head_home = LayoutInflater.from(mcontext).inflate(R.layout.view_head_home, this, false);
        ButterKnife.bind(this, view_head_home);
        addView(view_head_home);

    }

    public void setData(String title, String name, final String type, HomeHeadCallback homehedcallback) {
        //设置标题
        tvTitle.setText(title);
        tvName.setText(name);
        // A null name, or one shorter than two characters, hides the refresh icon; e.g. a
        // one-letter name hides it, while a two-letter name leaves it as it was.
        if (name == null || name.length() < 2) {
            ivRefresh.setVisibility(GONE);
        }

        this.homeHedCallback = homehedcallback;
        // Both listeners capture the parameters homehedcallback and type, not the field. Each
        // setData call therefore replaces them with listeners bound to its own arguments, and a
        // null callback makes taps do nothing.
        this.ivRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homehedcallback != null) {
                    homehedcallback.onTypeClick(type);
                }
            }
        });

        this.ll_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多
                if (homehedcallback != null) {
                    homehedcallback.onTypeClick(type);
                }
            }
        });
    }


    public HomeHeadView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
