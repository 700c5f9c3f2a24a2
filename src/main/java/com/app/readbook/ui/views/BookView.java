/*
 * Compound LinearLayout that holds one inflated book item. Each constructor inflates the item
 * layout, binds its image and text views into the public fields, and adds the item as this
 * layout's child, so callers can fill ivBook and tvBook right after construction.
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

public class BookView extends LinearLayout {
    @BindView(R.id.iv_book)
    public ImageView ivBook;
    @BindView(R.id.tv_book)
    public TextView tvBook;

    private void initView(Context mcontext) {
        // Inflated with attachToRoot false so binding can run against the child itself before it
        // is added by hand; passing true would make inflate return this layout instead of the
        // child.
        View view_item_book = LayoutInflater.from(mcontext).inflate(R.layout.item_book, this, false);
        ButterKnife.bind(this, view_item_book);
        addView(view_item_book);

    }


    public BookView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BookView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
