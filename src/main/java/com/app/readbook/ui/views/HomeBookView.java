/*
 * Home-page card for one Book. Construction inflates the card layout, binds its cover, title,
 * intro, author, category and status views, and makes the whole card clickable. setData stores the
 * book and callback, loads the cover through Glide and fills the texts. A later click reports the
 * stored book to the stored callback, so taps do nothing until setData has run.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;
import com.app.readbook.bean.Book;
import com.bumptech.glide.Glide;
import com.itheima.roundedimageview.RoundedImageView;

import unnamed.BookCallback;

public class HomeBookView extends LinearLayout {
    @BindView(R.id.iv_book)
    public RoundedImageView ivBook;
    @BindView(R.id.tv_title_book)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_cl_author)
    public TextView tvClAuthor;
    @BindView(R.id.tv_cl_category_name)
    public TextView tvClCategoryName;
    @BindView(R.id.tv_w)
    public TextView tvW;
    private Context mContext;
    private BookCallback bookCallback;

    private void initView(Context mcontext) {
        this.mContext = mcontext;
        View view_book_home = LayoutInflater.from(mcontext).inflate(R.layout.view_book_home, this, false);
        ButterKnife.bind(this, view_book_home);

        addView(view_book_home);
        // The listener reads the book and callback fields at click time, not at construction, so
        // it always uses the values from the latest setData call.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bookCallback!=null){
                    bookCallback.onBookClick(book);
                }
            }
        });

    }

    private Book book;
    /**
     * book must be non-null, because its fields are read without checks; mContext was captured in
     * initView, so Glide can use it here.
     */
    public void setData(Book book, BookCallback bookCallback) {
        this.bookCallback = bookCallback;
        this.book = book;
        Glide.with(mContext).load(book.icon).into(ivBook);
        tvTitle.setText(book.book_name);
        tvContent.setText(book.introduction);
        tvClCategoryName.setText(book.group_name);
        String is_over = book.is_over;
        // When is_over is null the status label keeps whatever text it already had; "1" picks the
        // first label, and any other value, e.g. "0", picks the second.
        if(is_over!=null){
            if(is_over.equals("1")){
                tvW.setText("完结");
            }else{
                tvW.setText("连载");
            }
        }

        tvClAuthor.setText(book.author);
    }

    public void setImgHig() {
    }

    public HomeBookView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeBookView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeBookView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
