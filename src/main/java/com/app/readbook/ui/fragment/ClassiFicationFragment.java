/*
 * Shows categories grouped by channel. Each channel gets one ViewPager page holding a three-column
 * grid of category covers drawn by BookShelfFragment.CoverAdapter, and the MagicIndicator shows
 * the channel names. initData requests the categories, and showChannels replaces the pager adapter
 * with one built over the given list. Tapping a category opens BookListActivity for it.
 */
package com.app.readbook.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.ui.activity.BookListActivity;
import com.app.readbook.view.ClassificationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.ClassificationPresenter;

/**
 * 分类：每个频道一页分类格子，上面是频道标题；点击分类打开它的书单
 */
public class ClassiFicationFragment extends BaseFragment<ClassificationPresenter> implements ClassificationView {
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    public ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classification;
    }

    @Override
    public ClassificationPresenter createPresenter() {
        return new ClassificationPresenter(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.loadCategories();
    }

    @Override
    public void showChannels(List<ClassificationPresenter.Channel> channels) {
        List<String> titles = new ArrayList<>();
        // Titles are collected in channel order, so indicator title i matches page i.
        for (ClassificationPresenter.Channel c : channels) titles.add(c.name);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page's RecyclerView itself as the key, so an
                // identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built only when the pager asks for a position, and a new RecyclerView
                // is created each time. destroyItem removes it again.
                List<ClassificationPresenter.Category> cats = channels.get(position).categories;
                List<String[]> items = new ArrayList<>();
                // The subtitle is the book count plus "本"; for example, num 12 gives "12本".
                for (ClassificationPresenter.Category c : cats) items.add(new String[]{c.cover, c.name, c.num + "本"});
                RecyclerView rv = new RecyclerView(container.getContext());
                rv.setLayoutManager(new GridLayoutManager(container.getContext(), 3));
                // cats.get(i) lines up with items because items was filled from cats in the same
                // order.
                rv.setAdapter(new BookShelfFragment.CoverAdapter(items, i -> openCategory(cats.get(i))));
                container.addView(rv);
                return rv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        magicIndicator.bind(mViewPager, titles);
    }

    public void openCategory(ClassificationPresenter.Category c) {
        Intent intent = new Intent(getActivity(), BookListActivity.class);
        intent.putExtra("title", c.name);
        // The "name" extra carries the category id parsed to an int, so category_id must be a
        // decimal integer string or parseInt throws. The "type" extra is the literal 200.
        intent.putExtra("name", Integer.parseInt(c.category_id));
        intent.putExtra("type", 200);
        startActivity(intent);
    }
}
