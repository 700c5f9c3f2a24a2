/*
 * Vertical compound view for one featured section: a header plus a grid of book cells. The
 * constructor inflates view_selected, binds homeHedview and ll_content from it, then adds it as
 * the only child. setData rebuilds the grid with one BookView per book, and setHomeHedview fills
 * the header.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;
import com.app.readbook.bean.Book;
import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.BookCallback;
import unnamed.HomeHeadCallback;

/**
 * 精选栏目：标题加一格格的书（封面和书名），点击打开那本书
 */
public class HomeSelectedView extends LinearLayout {
    @BindView(R.id.home_hedview)
    public HomeHeadView homeHedview;
    @BindView(R.id.ll_content)
    public GridLayout ll_content;

    public HomeSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching so ButterKnife can bind against this tree before it is added
        // below.
        View view_selected = LayoutInflater.from(context).inflate(R.layout.view_selected, this, false);
        ButterKnife.bind(this, view_selected);
        setOrientation(VERTICAL);
        addView(view_selected);
    }

    public void setData(List<Book> books, BookCallback bookCallback) {
        // Clearing first means a repeated setData replaces the grid instead of appending to it.
        ll_content.removeAllViews();
        for (Book book : books) {
            BookView bookView = new BookView(getContext());
            Glide.with(getContext()).load(book.icon).into(bookView.ivBook);
            bookView.tvBook.setText(book.book_name);
            bookView.setOnClickListener(v -> bookCallback.onBookClick(book));
            // 各列平分宽度
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 together with column weight 1 makes GridLayout split the row evenly among
            // columns, whatever each cell's content width.
            lp.width = 0;
            ll_content.addView(bookView, lp);
        }
    }

    public void setHomeHedview(String textTitle, HomeHeadCallback homeHedCallback) {
        // The header gets the given title, the fixed label "更多" and the literal "1", plus the
        // callback.
        homeHedview.setData(textTitle, "更多", "1", homeHedCallback);
    }
}
