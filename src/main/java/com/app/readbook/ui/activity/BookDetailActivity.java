/*
 * Shows one book's detail from the presenter's onDetail callback and makes the read button a
 * two-step action: a tap asks the presenter for the chapter list, and onList opens the reader at
 * the first chapter. The button stays disabled until onDetail has built bookInfo, which both the
 * click handler and onList use.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.readbook.R;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.BookDetailData;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.view.BookListView;
import com.bumptech.glide.Glide;

import java.util.List;

import butterknife.BindView;
import unnamed.BookListPresenter;
import unnamed.TxtChapter;

/**
 * 书籍详情（"bookid"）：书的信息、作者其他作品、猜你喜欢；开始阅读从第一章打开阅读页
 */
public class BookDetailActivity extends BaseActivity<BookListPresenter> implements BookListView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.tv_book_intro)
    TextView tvBookIntro;
    @BindView(R.id.tv_author_books)
    TextView tvAuthorBooks;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.btn_read)
    Button btnRead;

    public BookBaseInfo bookInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    public BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    public void init() {
        ivBack.setOnClickListener(v -> finish());
        // Off until onDetail fills bookInfo; a tap before then would pass a null bookInfo to the
        // click handler.
        btnRead.setEnabled(false);
        // 目录到了再从第一章开始读
        btnRead.setOnClickListener(v -> presenter.getChapters(bookInfo.bookId));
        presenter.getDetail(getIntent().getStringExtra("bookid"));
    }

    @Override
    public void onDetail(BookDetailData data) {
        BookDetailData.Book book = data.getBook();
        bookInfo = new BookBaseInfo();
        // novel_id arrives as a string and must parse as an int; a non-number throws
        // NumberFormatException.
        bookInfo.bookId = Integer.parseInt(book.getNovel_id());
        bookInfo.title = book.getName();
        bookInfo.author = book.getAuthor();
        bookInfo.coverImg = book.getCover();
        bookInfo.type = book.getType();
        bookInfo.chapterStatus = book.getIs_over();
        tvTitle.setText(book.getName());
        // The info line joins category, status and word count; any is_over other than "1" shows
        // 连载, so a finished book reads like "category · 完结 · 120000字".
        BookListActivity.setRow(llBook, book.getCover(), book.getName(), book.getAuthor(),
                book.getCategory_name() + " · " + ("1".equals(book.getIs_over()) ? "完结" : "连载") + " · " + book.getWords() + "字");
        tvBookIntro.setText(book.getIntro());
        // Both containers are cleared first, so a repeated onDetail call does not duplicate rows.
        llAuthor.removeAllViews();
        List<BookDetailData.Author> authorBooks = data.getAuthor();
        tvAuthorBooks.setVisibility(authorBooks == null || authorBooks.isEmpty() ? View.GONE : View.VISIBLE);
        if (authorBooks != null) for (BookDetailData.Author a : authorBooks) {
            ImageView iv = new ImageView(this);
            // Cover size in pixels: 60dp wide, four thirds as tall, with a gap of a fifth of the
            // width; at density 2 this gives 120 by 160 with a 24 pixel margin.
            int w = (int) (60 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, w * 4 / 3);
            lp.rightMargin = w / 5;
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(a.getCover()).into(iv);
            // Each cover opens that book's own detail screen, stacking a new detail page.
            iv.setOnClickListener(v -> BookListActivity.openDetail(this, a.getNovel_id()));
            llAuthor.addView(iv, lp);
        }
        llLike.removeAllViews();
        if (data.getLike() != null) for (BookDetailData.Like l : data.getLike()) {
            BookListActivity.addRow(llLike, l.getCover(), l.getName(), l.getAuthor(), null,
                    v -> BookListActivity.openDetail(this, l.getNovel_id()));
        }
        // Enabled only here, after bookInfo has been built.
        btnRead.setEnabled(true);
    }

    /** 目录：从第一章开始读 */
    @Override
    public void onList(List<?> list) {
        // A null or empty list falls back to chapter id 0; otherwise the first item's id is used.
        long chapterId = list == null || list.isEmpty() ? 0 : ((TxtChapter) list.get(0)).chapterId;
        startActivity(ReadActivity.createIntent(this, bookInfo, chapterId));
    }
}
