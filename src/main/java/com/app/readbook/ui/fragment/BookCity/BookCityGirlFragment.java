/*
 * Builds a book home page from one presenter request: a poster banner, a topic banner with a
 * caption, and four book sections (hot picks, finished classics, guess-you-like, rankings).
 * initView sets up the banners and section headers and then calls reloadData, which empties the
 * lists and calls presenter.loadHomeData(listType). The response arrives in onMainSuccess, which
 * turns each section into Book lists and redraws every section through refreshAllViews. The list
 * fields are shared by the convert methods, the bind methods and the click callbacks, which look
 * items up by position at tap time.
 */
package com.app.readbook.ui.fragment.BookCity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.Book;
import com.app.readbook.bean.Carousel;
import com.app.readbook.bean.HomeHdEntity;
import com.app.readbook.bean.Ranklist;
import com.app.readbook.ui.activity.BookDetailActivity;
import com.app.readbook.ui.activity.BookListActivity;
import com.app.readbook.ui.activity.RankingListActivity;
import com.app.readbook.ui.activity.SpecialActivity;
import com.app.readbook.ui.views.HomeHeadView;
import com.app.readbook.ui.views.HomeRankingView;
import com.app.readbook.ui.views.HomeRecommendView;
import com.app.readbook.ui.views.HomeSelectedView;
import com.app.readbook.view.BookCityGirlView;
import com.app.readbook.view.DashReverseView;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerPageTransformer;
import unnamed.BaseFragment;
import unnamed.BaseResponse;
import unnamed.BookBannerAdapter;
import unnamed.BookCityGirlPresenter;
import unnamed.DensityUtils;
import unnamed.OnBannerItemClickListener;
import unnamed.OnBookClickListener;
import unnamed.OnMoreClickListener;

public class BookCityGirlFragment extends BaseFragment<BookCityGirlPresenter> implements BookCityGirlView {

    @BindView(R.id.home_gv_carousel)
    public Banner banner;
    @BindView(R.id.home_new_selected)
    public HomeRecommendView home_new_selected;
    @BindView(R.id.homeselectedview)
    public HomeSelectedView homeselectedview;
    @BindView(R.id.home_newupdatebook)
    public HomeRecommendView home_newupdatebook;
    @BindView(R.id.home_rankingview)
    public HomeRankingView home_rankingview;
    @BindView(R.id.home_special_hedview)
    public HomeHeadView home_special_hedview;
    @BindView(R.id.home_gv_interest)
    public Banner home_gv_interest;
    @BindView(R.id.iv_gv_interest)
    public TextView iv_gv_interest;
    /**
     * Rebuilt on every bindCarousel over the current carouselBooks; the adapter made in initView
     * wraps the list as it is at that moment, which is null on first load.
     */
    public BookBannerAdapter bannerAdapter;
    public BookBannerAdapter interestAdapter;
    /**
     * Sent to loadHomeData, and parsed by openBookList as the "type" extra for every list except
     * topics, so "2" gives type 2.
     */
    public String listType = "2";
    public List<Book> hotBooks; //热门精选
    public List<Book> selectedBooks;//经典完本
    public List<Book> updateBooks; //猜你喜欢
    public List<Book> carouselBooks;  //轮播图
    public List<Book> specialBooks; //专题
    /**
     * Passed as is to HomeRankingView, and never touched by clearBooks, so a reload keeps the old
     * ranking until a new response replaces it.
     */
    public Ranklist ranklist; //排行榜

    public void reloadData() {
        clearBooks();
        presenter.loadHomeData(listType);
    }

    /**
     * Empties the lists in place instead of setting them to null, so the bind methods (which skip
     * null) still run and push empty lists to their views; specialBooks and ranklist are left as
     * they are.
     */
    public final void clearBooks() {
        if (carouselBooks != null) {
            carouselBooks.clear();
        }
        if (hotBooks != null) {
            hotBooks.clear();
        }
        if (selectedBooks != null) {
            selectedBooks.clear();
        }
        if (updateBooks != null) {
            updateBooks.clear();
        }
        bindCarousel();
        refreshAllViews();
    }

    @Override
    public BookCityGirlPresenter createPresenter() {
        return new BookCityGirlPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_girl_book_city;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Adapters and headers are set before reloadData because clearBooks binds straight into these
     * views. The header type strings are ignored by each listener, which opens fixed screens or
     * lists instead.
     */
    @Override
    public void initView() {
        //banner
        DashReverseView indicatorView = new DashReverseView(getActivity());
        banner.w(true)
                .y(indicatorView)
                .B(0)
                .F(400)
                .D(0, 0)
                .r(new BannerPageTransformer())
                .C(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                    }
                });
        bannerAdapter = new BookBannerAdapter(getContext(), carouselBooks);
        interestAdapter = new BookBannerAdapter(getContext(), specialBooks);
        home_gv_interest.w(false)
                .D(DensityUtils.dp2px(getContext(), 20.0), DensityUtils.dp2px(getContext(), 10.0))
                .r(new BannerPageTransformer())
                .C(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // Shows the title of the topic now on screen; specialBooks is never set
                        // back to null once filled, since onMainSuccess only replaces it with a
                        // non-empty list.
                        iv_gv_interest.setText(specialBooks.get(position).book_name);
                    }
                });
        home_gv_interest.setAdapter(interestAdapter);
        banner.setAdapter(bannerAdapter);

        // Tapping "more" calls openBookList with 5 and 1; as 1 is not 100, the type extra becomes
        // listType, 2.
        home_new_selected.setHomeHedview("经典完本", "更多", "2", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String type) {
                openBookList("经典完本", 5, 1);
            }
        });
        //猜你喜欢,没有自己的更多
        home_newupdatebook.setHomeHedview("猜你喜欢", "", "3", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String type) {

            }
        });
        home_special_hedview.setData("专题", "更多", "4", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String type) {
                openActivity(SpecialActivity.class);
            }
        });
        home_rankingview.setHomeHedview("排行榜", "完整榜单", "4", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String type) {
                openActivity(RankingListActivity.class);
            }
        });
        homeselectedview.setHomeHedview("热门精选", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String type) {
                openBookList("热门精选", 4, 1);
            }
        });

        reloadData();
    }

    /**
     * Returns null for null or empty input, so bindCarousel skips it; the novel id kept as book_id
     * is what a banner tap opens.
     */
    public final List<Book> convertCarousel(List<Carousel> carouselList) {
        if (carouselList == null || carouselList.size() == 0) return null;
        List<Book> list = new ArrayList<>();
        for (int i = 0; i < carouselList.size(); i++) {
            Book book = new Book();
            book.book_id = carouselList.get(i).getNovel_id();
            book.book_name = carouselList.get(i).getUrl(); //轮播图的url存作书名
            book.icon = carouselList.get(i).getIcon();
            list.add(book);
        }
        return list;
    }

    /**
     * The topic id is stored as book_id; a topic tap later parses it as an int, so it must be a
     * decimal integer string.
     */
    public final List<Book> convertSpecialList(List<HomeHdEntity.Speciallist> speciallist) {
        if (speciallist == null || speciallist.size() == 0) return null;
        List<Book> list = new ArrayList<>();
        for (int i = 0; i < speciallist.size(); i++) {
            Book book = new Book();
            book.book_id = speciallist.get(i).getSpecial_id();
            book.book_name = speciallist.get(i).getTitle();
            book.icon = speciallist.get(i).getCover();
            list.add(book);
        }
        return list;
    }

    public final List<Book> convertHotList(List<HomeHdEntity.Hotlist> hotlist) {
        if (hotlist == null || hotlist.size() == 0) return null;
        List<Book> list = new ArrayList<>();
        for (int i = 0; i < hotlist.size(); i++) {
            Book book = new Book();
            book.book_id = hotlist.get(i).getNovel_id();
            book.book_name = hotlist.get(i).getName();
            book.icon = hotlist.get(i).getCover();
            list.add(book);
        }
        return list;
    }

    /**
     * Copies more than the other converters: intro, author, category name and the finished flag as
     * well as id, name and cover.
     */
    public final List<Book> convertWbList(List<HomeHdEntity.Wblist> wblist) {
        if (wblist == null || wblist.size() == 0) return null;
        List<Book> list = new ArrayList<>();
        for (int i = 0; i < wblist.size(); i++) {
            Book book = new Book();
            book.book_id = wblist.get(i).getNovel_id();
            book.book_name = wblist.get(i).getName();
            book.icon = wblist.get(i).getCover();
            book.introduction = wblist.get(i).getIntro();
            book.author = wblist.get(i).getAuthor();
            book.group_name = wblist.get(i).getCategory_name();
            book.is_over = wblist.get(i).getIs_over();
            list.add(book);
        }
        return list;
    }

    public final List<Book> convertLikeList(List<HomeHdEntity.Likelist> likelist) {
        if (likelist == null || likelist.size() == 0) return null;
        List<Book> list = new ArrayList<>();
        for (int i = 0; i < likelist.size(); i++) {
            Book book = new Book();
            book.book_id = likelist.get(i).getNovel_id();
            book.book_name = likelist.get(i).getName();
            book.icon = likelist.get(i).getCover();
            book.author = likelist.get(i).getAuthor();
            book.group_name = likelist.get(i).getCategory_name();
            book.introduction = likelist.get(i).getIntro();
            list.add(book);
        }
        return list;
    }


    /**
     * response.getData() must not be null, as its getters are called straight away.
     */
    @Override
    public void onMainSuccess(BaseResponse<HomeHdEntity> response) {
        HomeHdEntity homeHdEntity = response.getData();
        // Each field is replaced with a fresh list, or with null when that section is empty. A
        // null section is skipped by its bind method and keeps whatever was shown before. The
        // topics keep their old list too, as their banner's callbacks read it.
        carouselBooks = convertCarousel(homeHdEntity.getCarousel()); //轮播-海报书
        hotBooks = convertHotList(homeHdEntity.getHotlist());   //热门精选
        selectedBooks = convertWbList(homeHdEntity.getWblist());      //经典完本
        updateBooks = convertLikeList(homeHdEntity.getLikelist());        //猜你喜欢
        List<Book> specials = convertSpecialList(homeHdEntity.getSpeciallist());     //专题
        if (specials != null) specialBooks = specials;
        ranklist = homeHdEntity.getRanklist();
        refreshAllViews();
    }

    /**
     * Each call rebuilds the adapters of both banners, since bindCarousel and bindSpecialView
     * create new ones each time.
     */
    public final void refreshAllViews() {
        bindHotView();
        bindNewSelectedView();
        bindUpdateView();
        bindRankingView();
        bindCarousel();
        bindSpecialView();
    }

    public final void bindHotView() {
        if (hotBooks == null) return;
        homeselectedview.setData(hotBooks, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.book_id);
            }
        });
    }

    public final void bindUpdateView() {
        if (updateBooks == null) return;
        home_newupdatebook.setData(updateBooks, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.book_id);
            }
        });
    }

    public final void bindNewSelectedView() {
        if (selectedBooks == null) return;
        home_new_selected.setData(selectedBooks, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.book_id);
            }
        });
    }

    /**
     * Skipped until a response has set ranklist.
     */
    public final void bindRankingView() {
        if (ranklist == null) return;
        home_rankingview.setData(ranklist, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.book_id);
            }
        });
    }

    /**
     * The click listener reads carouselBooks when tapped, so it uses whatever list the field holds
     * at that moment, indexed by the tapped position.
     */
    public final void bindCarousel() {
        if (carouselBooks == null) return;
        bannerAdapter = new BookBannerAdapter(getContext(), carouselBooks);
        bannerAdapter.setBOnItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openBookDetail(carouselBooks.get(position).book_id);
            }
        });
        banner.setAdapter(bannerAdapter);
    }

    /**
     * The caption is set to the first topic here, as a freshly attached adapter starts at position
     * 0.
     */
    public final void bindSpecialView() {
        if (specialBooks == null) return;
        if (specialBooks.size() > 0) {
            iv_gv_interest.setText(specialBooks.get(0).book_name);
        }
        interestAdapter = new BookBannerAdapter(getContext(), specialBooks);
        interestAdapter.setBOnItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: a topic with id "12" opens BookListActivity with name 12 and type 100;
                // an id that is not an integer makes Integer.valueOf throw NumberFormatException.
                openBookList(specialBooks.get(position).book_name,
                        Integer.valueOf(specialBooks.get(position).book_id),
                        100);
            }
        });
        home_gv_interest.setAdapter(interestAdapter);
    }

    /**
     * Only type 100 is passed on; any other value is replaced by listType. So openBookList("热门精选",
     * 4, 1) sends title, name 4 and type 2.
     */
    public final void openBookList(String title, int rsec_type, int type) {
        Intent intent = new Intent(getActivity(), BookListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("name", rsec_type);
        intent.putExtra("type", type == 100 ? type : Integer.valueOf(listType).intValue());
        startActivity(intent);
    }

    /**
     * The id goes under the "bookid" extra; all section taps, banner taps and ranking taps end
     * here.
     */
    public final void openBookDetail(String bookId) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("bookid", bookId);
        startActivity(intent);
    }
}
