/*
 * Home-page ranking section: a header, a three-tab segment bar and a grid of ranked books. setData
 * converts the ranking's visit list into Book objects and shows them. Switching tabs converts the
 * visit, vote or mark list instead and rebuilds the grid. Each rebuild installs a new
 * RankingAdapter and then sets the grid's height from its measured items. currentbooklist holds
 * what the grid shows and is shared between setData and the tab listener.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;
import com.app.readbook.bean.Book;
import com.app.readbook.bean.Ranklist;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookCallback;
import unnamed.HomeHeadCallback;
import unnamed.RankingAdapter;
import unnamed.TabSelectListener;

public class HomeRankingView extends LinearLayout {

    @BindView(R.id.home_hedview)
    public HomeHeadView homeHedview;
    @BindView(R.id.sl_tablayout)
    public SegmentTabLayout sl_tablayout;
    @BindView(R.id.ll_content)
    public GridView ll_content;

    private Context mcontext;
    /**
     * Tab labels in index order; the tab listener maps indexes 0, 1 and 2 to the visit, vote and
     * mark lists.
     */
    private String[] mTitles = {"点击榜", "推荐榜", "收藏榜"};
    public Ranklist ranklist;

    /**
     * Null when the last conversion found no entries.
     */
    private List<Book> currentbooklist;

    private void initView(Context mcontext) {
        this.mcontext = mcontext;
        View view_ranking = LayoutInflater.from(mcontext).inflate(R.layout.view_ranking, this, false);
        ButterKnife.bind(this, view_ranking);
        setOrientation(VERTICAL);

        //设置tab标题
        sl_tablayout.setTabData(mTitles);
        addView(view_ranking);

    }

    /**
     * Copies only id, name, cover (into icon) and num from each entry; other Book fields keep
     * their defaults. Returns null, not an empty list, for null or empty input, and callers treat
     * null as nothing to show.
     */
    private List<Book> data2Book(List<Ranklist.Data> data) {

        if (data == null || data.size() == 0) {
            return null;
        }
        List<Book> bookList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Book book = new Book();
            book.book_id = data.get(i).getNovel_id();
            book.book_name = data.get(i).getName();
            book.icon = data.get(i).getCover();
            book.num = data.get(i).getNum();
            bookList.add(book);
        }
        return bookList;
    }

    /**
     * 根据子项高度设置GridView的高度（按每行两项计算）
     *
     * @param gridView
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        // 获取gridview的adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        //计算总高度
        int totalHeight = 0;
        // listAdapter.getCount()返回数据项的数目
        for (int i = 0; i < listAdapter.getCount(); i = i + 2) {
            // 计算子项View 的宽高
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes unspecified specs, so each item reports its own natural height.
            // Only the first item of each pair is measured: e.g. 5 items measure positions 0, 2
            // and 4, which gives three row heights.
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        //GridView的布局参数
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Adds a fixed 100 pixels to the row sum and sets 10-pixel margins on every side; e.g.
        // rows of 200, 200 and 180 give a height of 680.
        params.height = totalHeight + 100;
        ((MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(params);
    }

    private void updataView(BookCallback bookCallback) {

        // A null or empty list leaves the current adapter and height untouched.
        if (currentbooklist != null && currentbooklist.size() > 0) {
            RankingAdapter adapter = new RankingAdapter(currentbooklist, mcontext, bookCallback);
            ll_content.setAdapter(adapter);

            // Sizing runs after setAdapter, because it reads the items through
            // gridView.getAdapter().
            setListViewHeightBasedOnChildren(ll_content);

            adapter.notifyDataSetChanged();

        }
    }

    /**
     * The first display uses the visit list, matching the tab at index 0 that starts selected.
     */
    public void setData(final Ranklist ranklist, final BookCallback bookCallback) {
        // A null ranklist keeps the stored ranklist and the current grid.
        if (ranklist != null) {
            this.ranklist = ranklist;
            // When getVisit is null or empty, updataView keeps the earlier grid.
            currentbooklist = data2Book(ranklist.getVisit());

            updataView(bookCallback);
        }

        // The listener is attached even when ranklist is null, and it captures the parameter, not
        // the field; with no ranklist a tab shows nothing new.
        sl_tablayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (ranklist == null) return;
                switch (position) {
                    case 0:
                        // An empty or null list on any tab empties the grid.
                        currentbooklist = data2Book(ranklist.getVisit());
                        break;
                    case 1:
                        currentbooklist = data2Book(ranklist.getVote());
                        break;
                    case 2:
                        currentbooklist = data2Book(ranklist.getMark());
                        break;
                }
                // The grid has to be cleared here because updataView returns without touching it
                // when the list is null.
                if (currentbooklist == null) ll_content.setAdapter(null);
                updataView(bookCallback);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Works like the static two-per-row version, but steps by getNumColumns and sets no margins;
     * e.g. 7 items in 3 columns measure positions 0, 3 and 6.
     */
    public void setGridViewHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        //gridview 列数
        int col = gridView.getNumColumns();
        //计算总高度
        int totalHeight = 0;
        // adapter.getCount()返回数据项的数目
        for (int i = 0; i < adapter.getCount(); i = i + col) {
            // 计算子项View 的宽高
            View listItem = adapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        //GridView的布局参数
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + 100;

        gridView.setLayoutParams(params);
    }

    /**
     * Delegates to the embedded header; type is the value that header taps report to
     * homeHedCallback.
     */
    public void setHomeHedview(String textTitle,String textMore,String type,HomeHeadCallback homeHedCallback) {
        homeHedview.setData(textTitle,textMore,type,homeHedCallback);
    }


    public HomeRankingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeRankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeRankingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
