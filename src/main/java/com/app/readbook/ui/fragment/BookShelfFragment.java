/*
 * Shows the signed-in user's shelf as a three-column grid of covers and opens a tapped book in the
 * reader. presenter.loadShelf() is requested on first data load, on every RefShelfStateEvent while
 * the view exists, and each time the fragment is shown again. showShelf, the BookShelfView
 * callback, keeps the list in books and builds a new CoverAdapter from it. A tap passes the
 * adapter position back into books, and openBook turns that Booklist into a BookBaseInfo and a
 * starting chapter for ReadActivity. CoverAdapter is also used by the classification page.
 */
package com.app.readbook.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.Booklist;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.event.RefShelfStateEvent;
import com.app.readbook.ui.activity.ReadActivity;
import com.app.readbook.view.BookShelfView;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import unnamed.BaseFragment;
import unnamed.BookShelfPresenter;

/**
 * 书架：登录后列出书架上的书（最近读的在前），点击从上次读到的章节打开阅读
 */
public class BookShelfFragment extends BaseFragment<BookShelfPresenter> implements BookShelfView {
    @BindView(R.id.rv_shelf)
    public RecyclerView rvShelf;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    /**
     * Holds the list last given to showShelf. The click lambda indexes into it by adapter
     * position, so it must match the adapter's items, and showShelf sets both together.
     */
    public List<Booklist> books = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public BookShelfPresenter createPresenter() {
        return new BookShelfPresenter(this);
    }

    @Override
    public void initView() {
        rvShelf.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Observing with the view's lifecycle owner ties the subscription to the view, so it ends
        // when the view is destroyed and is not stacked when the view is recreated.
        LiveEventBus.get(RefShelfStateEvent.class).observe(getViewLifecycleOwner(), e -> presenter.loadShelf());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.loadShelf();
    }

    /**
     * 切到书架时重新加载（登录、退出后）
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible. The null check skips the call if no
        // presenter exists yet.
        if (!hidden && presenter != null) presenter.loadShelf();
    }

    @Override
    public void showShelf(List<Booklist> list) {
        // A null list means "not logged in" and is swapped for an empty list, so books is never
        // null after this line.
        books = list == null ? new ArrayList<>() : list;
        // The hint text is picked from the original argument: null gives the login prompt and an
        // empty list gives the empty-shelf prompt. The next line shows the hint only when books is
        // empty, so a non-empty shelf hides it.
        tvHint.setText(list == null ? "登录后查看书架" : "书架还没有书，去书城看看吧");
        tvHint.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
        List<String[]> items = new ArrayList<>();
        for (Booklist b : books) {
            // Each row is {cover, name, subtitle}. With chapter name "第3章" the subtitle is
            // "读到：第3章", and with a null chapter name it is "未读".
            items.add(new String[]{b.getCover(), b.getName(),
                    b.getChapter_name() != null ? "读到：" + b.getChapter_name() : "未读"});
        }
        // A new adapter is built on each call. Index i from the adapter maps straight into books
        // because items was filled from books in the same order.
        rvShelf.setAdapter(new CoverAdapter(items, i -> openBook(books.get(i))));
    }

    public void openBook(Booklist b) {
        BookBaseInfo info = new BookBaseInfo();
        // The novel id must be a decimal integer string, or parseInt throws.
        info.bookId = Integer.parseInt(b.getNovel_id());
        info.title = b.getName();
        info.author = b.getAuthor();
        info.coverImg = b.getCover();
        info.type = b.getType();
        info.chapterStatus = b.getIs_over();
        // 本机记下的章节优先，没有时用服务器记下的
        long chapterId = AppDatabase.getInstance().bookDao().getReadChapter(info.bookId);
        // A local value of 0 counts as "no local record". For example, local 0 and server "57"
        // give 57, local 120 keeps 120, and if both are missing the reader gets 0.
        if (chapterId == 0 && b.getChapter_id() != null) chapterId = Long.parseLong(b.getChapter_id());
        startActivity(ReadActivity.createIntent(getActivity(), info, chapterId));
    }

    /**
     * 封面格子：每项为 {封面, 书名/分类名, 小字}
     */
    public static class CoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each entry is a three-element row read by index in onBindViewHolder.
         */
        public final List<String[]> items;
        /**
         * Receives the adapter position of the tapped item, not the item itself.
         */
        public final IntConsumer onClick;

        public CoverAdapter(List<String[]> items, IntConsumer onClick) {
            this.items = items;
            this.onClick = onClick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
            // Inflating with attachToRoot false leaves attaching to the RecyclerView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cover, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String[] item = items.get(position);
            View v = holder.itemView;
            // Child views are looked up with findViewById on every bind, because the holder stores
            // no references.
            Glide.with(v).load(item[0]).into((ImageView) v.findViewById(R.id.iv_cover));
            ((TextView) v.findViewById(R.id.tv_name)).setText(item[1]);
            ((TextView) v.findViewById(R.id.tv_sub)).setText(item[2]);
            // The position is read when the click happens rather than captured at bind time, so it
            // stays correct after items shift.
            v.setOnClickListener(x -> onClick.accept(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
