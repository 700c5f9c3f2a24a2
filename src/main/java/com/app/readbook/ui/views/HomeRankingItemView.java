/*
 * Vertical tile that shows one ranked book's cover. Construction inflates the tile layout and
 * binds its rounded image. setData remembers the book and loads its icon through Glide, using the
 * context captured at construction.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;
import com.app.readbook.bean.Book;
import com.bumptech.glide.Glide;
import com.itheima.roundedimageview.RoundedImageView;

import unnamed.BookCallback;

public class HomeRankingItemView extends LinearLayout {
    @BindView(R.id.rv_cl_cover_img)
    public RoundedImageView rivClCoverImg;

    private Context mcontext;
    private Book book;

    private void initView(Context mcontext) {
        // Kept for Glide, which needs a context after construction.
        this.mcontext = mcontext;
        View view_rank = LayoutInflater.from(mcontext).inflate(R.layout.view_rank, this, false);
        ButterKnife.bind(this, view_rank);
        setOrientation(VERTICAL);//垂直排列
        addView(view_rank);

    }

    /**
     * Only setData calls this, and only with a non-null book, so book.icon is read without a
     * check.
     */
    private void updataView(Book book,BookCallback bookCallback) {

        //设置图片
        Glide.with(mcontext).load(book.icon).into(rivClCoverImg);
    }

    /**
     * bookCallback is passed on to updataView together with the book.
     */
    public void setData(Book book,BookCallback bookCallback) {
        // A null book is ignored, so the previous cover and book stay as they were.
        if (book != null) {
            this.book = book;
            updataView(book,bookCallback);
        }

    }


    public HomeRankingItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeRankingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeRankingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
