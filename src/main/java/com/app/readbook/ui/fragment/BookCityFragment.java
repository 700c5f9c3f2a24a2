/*
 * Book city page whose three child pages are switched by the tabs in book_city_tabs. initView
 * wires tab i to page i and shows the first page. showPage adds a page on its first visit and
 * after that only shows or hides it, so each page keeps its state between switches. The order of
 * tab children in the layout must match the pages array.
 */
package com.app.readbook.ui.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.readbook.R;
import com.app.readbook.ui.fragment.BookCity.BookCityBoyFragment;
import com.app.readbook.ui.fragment.BookCity.BookCityGirlFragment;
import com.app.readbook.ui.fragment.BookCity.BookCityRDFragment;
import com.app.readbook.utils.AppUtils;

import unnamed.BaseFragment;
import unnamed.BasePresenter;

/**
 * 书城：顶部页签切换推荐、男生、女生三页，先显示推荐
 */
public class BookCityFragment extends BaseFragment<BasePresenter> {
    /**
     * The three pages are created with the fragment; a page's index is its tab position.
     */
    public final Fragment[] pages = {new BookCityRDFragment(), new BookCityBoyFragment(), new BookCityGirlFragment()};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_city;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed, because this page only hosts child pages.
        return null;
    }

    @Override
    public void initView() {
        ViewGroup tabs = getView().findViewById(R.id.book_city_tabs);
        for (int i = 0; i < pages.length; i++) {
            // A final copy, so each listener keeps its own position instead of the loop variable.
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> showPage(index));
        }
        showPage(0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 显示第 index 页（第一次显示时才加入，开始加载），高亮它的页签
     */
    public void showPage(int index) {
        ViewGroup tabs = getView().findViewById(R.id.book_city_tabs);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Selected tab gets the primary colour at size 18, and the rest get gray at size 15.
            tab.setTextColor(AppUtils.getColor(i == index ? R.color.colorPrimary : R.color.gray_666666));
            tab.setTextSize(i == index ? 18 : 15);
            if (i == index) {
                if (pages[i].isAdded()) transaction.show(pages[i]);
                else transaction.add(R.id.book_city_pages, pages[i]);
            } else if (pages[i].isAdded()) {
                // A page that was never added is left alone rather than hidden.
                transaction.hide(pages[i]);
            }
        }
        // All show, hide and add steps go out in a single commit.
        transaction.commit();
    }
}
