/*
 * Generic list screen: init asks the presenter for books using the intent extras, onList rebuilds
 * the rows on each call, and showItem draws one item, which subclasses override for their own item
 * type. The static helpers addRow, setRow and openDetail are also used by the detail screen and
 * the other list screens, so a change to the row layout reaches all of them.
 */
package com.app.readbook.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.readbook.R;
import com.app.readbook.bean.Booklist;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.view.BookListView;
import com.bumptech.glide.Glide;

import java.util.List;

import butterknife.BindView;
import unnamed.BookListPresenter;

/**
 * 书籍列表（"title"、"name"、"type"），也是其他列表页的底子：子类改 init 和 showItem
 */
public class BookListActivity extends BaseActivity<BookListPresenter> implements BookListView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    public BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    public void init() {
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra defaults to 1, for type and for name alike.
        presenter.getBookList(getIntent().getIntExtra("type", 1), getIntent().getIntExtra("name", 1));
    }

    @Override
    public void onList(List<?> list) {
        // Old rows are removed first, so each result replaces the previous list; a null or empty
        // list shows only the empty text.
        llList.removeAllViews();
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        if (list != null) for (Object item : list) showItem(item);
    }

    /** 一项一行，点按打开详情 */
    public void showItem(Object item) {
        // The cast expects Booklist items; a subclass that fetches another type must override
        // showItem.
        Booklist b = (Booklist) item;
        addRow(llList, b.getCover(), b.getName(), b.getAuthor() + " · " + b.getCategory_name(), b.getIntro(),
                v -> openDetail(this, b.getNovel_id()));
    }

    public static void openDetail(Context context, String bookId) {
        // The id goes out as a string extra under "bookid", the key BookDetailActivity reads.
        context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("bookid", bookId));
    }

    /** 往 parent 里加一行 item_book_row；cover 为 null 时不显示封面 */
    public static void addRow(LinearLayout parent, String cover, String name, String info, String intro, View.OnClickListener onClick) {
        // Inflating with attachToRoot false keeps the parent's layout params, and addView below
        // attaches the row.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_row, parent, false);
        setRow(row, cover, name, info, intro);
        row.setOnClickListener(onClick);
        parent.addView(row);
    }

    /**
     * Also fills a row already in a layout, as the detail screen does with its header.
     */
    public static void setRow(View row, String cover, String name, String info, String intro) {
        ImageView ivCover = row.findViewById(R.id.iv_cover);
        if (cover == null) ivCover.setVisibility(View.GONE);
        else Glide.with(row.getContext()).load(cover).into(ivCover);
        setText(row.findViewById(R.id.tv_name), name);
        setText(row.findViewById(R.id.tv_info), info);
        setText(row.findViewById(R.id.tv_intro), intro);
    }

    /** 没有内容的行不占地方 */
    static void setText(TextView tv, String text) {
        tv.setText(text);
        // Only null hides the view; an empty string stays visible.
        tv.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
