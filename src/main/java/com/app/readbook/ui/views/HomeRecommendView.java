/*
 * Recommended-books section: a header above a vertical container that holds one HomeBookView per
 * book. setData keeps the list and rebuilds the container from scratch. Every card gets the same
 * BookCallback, so each tap reports that card's own book.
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

import java.util.List;

import unnamed.BookCallback;
import unnamed.HomeHeadCallback;

public class HomeRecommendView extends LinearLayout {
    @BindView(R.id.home_hedview)
    public HomeHeadView homeHedview;
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;

    private Context mcontext;
    /**
     * The last non-null list passed to setData.
     */
    private List<Book> editorbook;

    private void initView(Context mcontext) {
        this.mcontext = mcontext;
        View view_recommend = LayoutInflater.from(mcontext).inflate(R.layout.view_recommend, this, false);
        ButterKnife.bind(this, view_recommend);
        setOrientation(VERTICAL);//垂直排列
        addView(view_recommend);

    }

    private void updataView(BookCallback bookCallback) {
        // Clearing first keeps repeated setData calls from stacking cards; with an empty list the
        // container ends up empty.
        ll_content.removeAllViews();
        if (editorbook != null && editorbook.size() > 0) {
            //动态装载bookview
            for (int i = 0; i < editorbook.size(); i++) {
                // Each card is built with the context captured at construction and filled at once,
                // so its click reports editorbook.get(i).
                HomeBookView homeBookView = new HomeBookView(mcontext);
                homeBookView.setData(editorbook.get(i), bookCallback);
                ll_content.addView(homeBookView);
            }
            ll_content.invalidate();

        }
    }

    public void setData(List<Book> editorbook, BookCallback bookCallback) {
        // A null list is ignored and the current cards stay; an empty list still clears them.
        if (editorbook != null) {
            this.editorbook = editorbook;
            updataView(bookCallback);
        }

    }

    /**
     * Passes straight through to the embedded header.
     */
    public void setHomeHedview(String textTitle, String textMore,String type, HomeHeadCallback homeHedCallback){
        homeHedview.setData(textTitle,textMore,type,homeHedCallback);
    }

    public HomeRecommendView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
