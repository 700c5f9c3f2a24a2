/*
 * Builds the book-city home screen. initView sets up two banners and wires each icon and section
 * header to an activity, an event or a filtered book list, then calls refresh. refresh empties the
 * shown lists and asks the presenter for the home data for listType. Results arrive through
 * onMainSuccess, which converts each part of the response into Book lists and hands them to the
 * section views through bindAllViews. The Book fields are reused loosely per section, so what
 * book_name or book_id holds depends on the converter that filled it.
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
import com.app.readbook.bean.HomeRdEntity;
import com.app.readbook.bean.Ranklist;
import com.app.readbook.event.GoUserInfoStateEvent;
import com.app.readbook.ui.activity.BookDetailActivity;
import com.app.readbook.ui.activity.BookListActivity;
import com.app.readbook.ui.activity.BookSquareActivity;
import com.app.readbook.ui.activity.RankingListActivity;
import com.app.readbook.ui.activity.SpecialActivity;
import com.app.readbook.ui.views.HomeHeadView;
import com.app.readbook.ui.views.HomeIconView;
import com.app.readbook.ui.views.HomeRankingView;
import com.app.readbook.ui.views.HomeRecommendView;
import com.app.readbook.ui.views.HomeSelectedView;
import com.app.readbook.view.BookCityRDView;
import com.app.readbook.view.DashReverseView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookCityRDPresenter;
import unnamed.BookCityAdapter;
import unnamed.OnBookClickListener;
import unnamed.OnMoreClickListener;
import unnamed.OnHomeIconClickListener;
import unnamed.BannerPageTransformer;
import unnamed.DensityUtils;
import unnamed.ApiResponse;
import unnamed.BaseFragment;
import unnamed.OnItemClickListener;

/**
 * 书城主页面
 */
public class BookCityRDFragment extends BaseFragment<BookCityRDPresenter> implements BookCityRDView {
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.home_new_selected)
    public HomeRecommendView home_new_selected;
    @BindView(R.id.home_newupdatebook)
    public HomeRecommendView home_newupdatebook;
    @BindView(R.id.home_rankingview)
    public HomeRankingView home_rankingview;
    /**
     * Sent to the presenter on every refresh, and also used as the list type for most openBookList
     * calls; it must parse as an integer, because openBookList runs Integer.valueOf on it.
     */
    public String listType = "3";
    /**
     * Ranking block from the latest response; it stays null until a load succeeds, and bindRanking
     * skips while it is null.
     */
    public Ranklist ranklist;
    @BindView(R.id.home_special_hedview)
    public HomeHeadView home_special_hedview;
    @BindView(R.id.homeicons)
    public HomeIconView homeicons;
    @BindView(R.id.home_gv_interest)
    public Banner home_gv_interest;
    @BindView(R.id.iv_gv_interest)
    public TextView iv_gv_interest;
    @BindView(R.id.homeselectedview)
    public HomeSelectedView homeselectedview;
    /**
     * onMainSuccess replaces these lists whole, and clearData empties them in place; null means no
     * data has arrived or the response had none, and the matching bind method then does nothing.
     */
    public List<Book> editorBooks;
    public List<Book> newBooks;
    public List<Book> recentBooks;
    public List<Book> carouselBooks;
    /**
     * Set only when a response has topics and never emptied by clearData, because the topic
     * banner's page and click callbacks index into it.
     */
    public List<Book> specialBooks;
    /**
     * bindCarousel and bindSpecial build a new adapter on each bind instead of updating the old
     * one, so after a bind these fields hold the adapter now set on each banner.
     */
    public BookCityAdapter bannerAdapter;
    public BookCityAdapter interestAdapter;

    /**
     * 打开书城详情
     *
     * @param bookId 书ID
     */
    public final void openBookDetail(String bookId) {
        // The id is sent under the extra key "bookid"; a Book without an id passes null along.
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("bookid", bookId);
        startActivity(intent);
    }

    /**
     * 打开书籍列表
     *
     * @param flag     标记
     * @param tabId    Tab id
     * @param bookType 书籍类型
     */
    public final void openBookList(String flag, int tabId, int bookType) {
        Intent intent = new Intent(getActivity(), BookListActivity.class);
        // "title" carries the display label and "name" carries the numeric tab id.
        intent.putExtra("title", flag);
        intent.putExtra("name", tabId);
        // The two arms unbox to int. A bookType of 100, used by topics, is sent as it is; any
        // other value is replaced by listType. For example, openBookList("经典完本", 5, 1) sends type
        // 3, while a topic tap sends 100.
        intent.putExtra("type", bookType == 100 ? bookType : Integer.valueOf(listType));
        startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        // The layout must contain the views bound below.
        return R.layout.layout_fragment_rd_book_city;
    }

    /**
     * Empties the lists in place instead of nulling them, so the bind calls below still run and
     * hand empty lists to the views; the null checks cover the first call, before any data has
     * loaded. specialBooks and ranklist keep their contents.
     */
    public final void clearData() {
        if (carouselBooks != null) {
            carouselBooks.clear();
        }
        if (editorBooks != null) {
            editorBooks.clear();
        }
        if (newBooks != null) {
            newBooks.clear();
        }
        if (recentBooks != null) {
            recentBooks.clear();
        }
        bindCarousel();
        bindAllViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }


    /**
     * 刷新数据
     */
    public void refresh() {
        // Clearing first means the sections hold empty lists until onMainSuccess replaces them.
        clearData();
        presenter.loadHomeData(listType);
    }

    @Override
    public void initView() {

        // Configures the carousel banner with a DashReverseView built here and a
        // BannerPageTransformer; its page-selected callback is empty.
        final DashReverseView indicatorView = new DashReverseView(this.getActivity());
        banner.w(true);
        banner.y(indicatorView);
        banner.B(0);
        banner.F(400L);
        banner.D(0, 0);
        banner.r(new BannerPageTransformer());
        banner.C(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }

        });

        // On first creation carouselBooks and specialBooks are still null; bindCarousel and
        // bindSpecial replace these adapters once data exists.
        bannerAdapter = new BookCityAdapter(getContext(), carouselBooks);

        interestAdapter = new BookCityAdapter(getContext(), specialBooks);

        home_gv_interest.w(false);
        // Both arguments are given in dp, 20 and 10, and converted to pixels for the current
        // screen density.
        home_gv_interest.D(DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 10));
        home_gv_interest.r(new BannerPageTransformer());
        home_gv_interest.C(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                // Assumes specialBooks is non-null and covers position; onMainSuccess replaces it
                // only with a list that bindSpecial then shows, so the adapter and this list agree.
                iv_gv_interest.setText(specialBooks.get(position).book_name);
            }
        });

        home_gv_interest.setAdapter(interestAdapter);
        banner.setAdapter(bannerAdapter);
        homeicons.setHomeIconCallback(new OnHomeIconClickListener() {
            @Override
            public void onIconClick(String flag) {
                // Icon labels are matched by exact string, and a label that matches none does
                // nothing. The category icon posts a GoUserInfoStateEvent with 3 on LiveEventBus
                // instead of opening an activity, so navigation is left to whatever observes that
                // event.
                if (flag.equals("分类"))
                    LiveEventBus.get(GoUserInfoStateEvent.class).post(new GoUserInfoStateEvent(3));
                else if (flag.equals("排行"))
                    openActivity(RankingListActivity.class);
                else if (flag.equals("完本"))
                    openBookList("经典完本", 5, 1);
                else if (flag.equals("专题"))
                    openActivity(SpecialActivity.class);
                else if (flag.equals("书单"))
                    openActivity(BookSquareActivity.class);

            }
        });
        // Each header gets a title, a more-label, a tag string and a more handler. The handlers
        // ignore the flag they receive and open a fixed list, here tab 2; with bookType 1 the list
        // type comes from listType.
        home_new_selected.setHomeHedview("新书上架", "更多", "2", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String flag) {
                openBookList("新书推荐", 2, 1);
            }
        });
        home_newupdatebook.setHomeHedview("最新更新", "更多", "3", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String flag) {
                openBookList("最新更新", 3, 1);
            }
        });

        home_special_hedview.setData("专题", "更多", "4", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String flag) {
                openActivity(SpecialActivity.class);
            }
        });

        home_rankingview.setHomeHedview("排行榜", "完整榜单", "4", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String flag) {
                openActivity(RankingListActivity.class);
            }
        });

        homeselectedview.setHomeHedview("编辑精选", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String flag) {
                openBookList("编辑推荐", 1, 1);
            }
        });


        // Runs only after every adapter and listener is in place, so the first load binds into
        // fully set-up views.
        refresh();

    }

    /**
     * 将数据改为对应的精选书籍
     */
    public final List<Book> toEditorBooks(List<HomeRdEntity.Editorbooklist> editorbooklist) {
        // The converters share one rule: null or empty input gives null, not an empty list, which
        // makes the bind methods skip that section. Otherwise they build one Book per entry, in
        // order, filling only the fields set in the loop.
        if (editorbooklist == null || editorbooklist.size() == 0) {
            return null;
        } else {
            List<Book> list = new ArrayList<Book>();

            for (int i = 0; i < editorbooklist.size(); i++) {
                Book b = new Book();
                b.book_id = editorbooklist.get(i).getNovel_id();
                b.book_name = editorbooklist.get(i).getName();
                b.icon = editorbooklist.get(i).getCover();
                list.add(b);
            }
            return list;
        }
    }

    /**
     * 数据改为对应的新书上新
     */
    public final List<Book> toNewBooks(List<HomeRdEntity.Newbooklist> newbooklist) {
        if (newbooklist == null || newbooklist.size() == 0) {
            return null;
        } else {
            List<Book> list = new ArrayList<Book>();

            for (int i = 0; i < newbooklist.size(); i++) {
                Book b = new Book();
                b.book_id = newbooklist.get(i).getNovel_id();
                b.book_name = newbooklist.get(i).getName();
                b.icon = newbooklist.get(i).getCover();
                b.introduction = newbooklist.get(i).getIntro();
                b.author = newbooklist.get(i).getAuthor();
                b.group_name = newbooklist.get(i).getCategory_name();
                b.is_over = newbooklist.get(i).getIs_over();
                list.add(b);
            }
            return list;
        }
    }

    /**
     * 数据改为对应的最近更新
     */
    public final List<Book> toRecentBooks(List<HomeRdEntity.Recentlist> recentlist) {
        if (recentlist == null || recentlist.size() == 0) {
            return null;
        } else {
            List<Book> list = new ArrayList<Book>();
            for (int i = 0; i < recentlist.size(); i++) {
                Book b = new Book();
                b.book_id = recentlist.get(i).getNovel_id();
                b.book_name = recentlist.get(i).getName();
                b.icon = recentlist.get(i).getCover();
                b.author = recentlist.get(i).getAuthor();
                b.group_name = recentlist.get(i).getCategory_name();
                // Here introduction holds the latest chapter name, not a synopsis.
                b.introduction = recentlist.get(i).getChapter_name();
                list.add(b);
            }
            return list;
        }
    }

    /**
     * 数据改为对应的轮播图
     */
    public final List<Book> toCarouselBooks(List<Carousel> carousels) {
        if (carousels == null || carousels.size() == 0) {
            return null;
        } else {
            List<Book> list = new ArrayList<Book>();
            for (int i = 0; i < carousels.size(); i++) {
                Book b = new Book();
                b.book_id = carousels.get(i).getNovel_id();
                // book_name holds the carousel's URL; the click handler in bindCarousel reads only
                // book_id.
                b.book_name = carousels.get(i).getUrl();
                b.icon = carousels.get(i).getIcon();
                list.add(b);
            }
            return list;
        }
    }

    /**
     * 数据改为对应的专题
     */
    public final List<Book> toSpecialBooks(List<HomeRdEntity.Speciallist> speciallist) {
        if (speciallist == null || speciallist.size() == 0) {
            return null;
        } else {
            List<Book> list = new ArrayList<Book>();
            for (int i = 0; i < speciallist.size(); i++) {
                Book b = new Book();
                // book_id holds the topic id and book_name its title. bindSpecial parses book_id
                // with Integer.valueOf, so it must be a decimal integer string, or a tap throws
                // NumberFormatException.
                b.book_id = speciallist.get(i).getSpecial_id();
                b.book_name = speciallist.get(i).getTitle();
                b.icon = speciallist.get(i).getCover();
                list.add(b);
            }
            return list;
        }
    }

    @Override
    public BookCityRDPresenter createPresenter() {
        return new BookCityRDPresenter(this);
    }


    @Override
    public void onMainSuccess(ApiResponse<HomeRdEntity> data) {
        HomeRdEntity homeData = data.getData();
        // Each converter may return null; a null list makes its bind method skip that section, so
        // the old content stays shown. The topics keep their old list too, as their banner's
        // callbacks read it.
        carouselBooks = toCarouselBooks(homeData.getCarousel());
        editorBooks = toEditorBooks(homeData.getEditorbooklist());
        newBooks = toNewBooks(homeData.getNewbooklist());
        recentBooks = toRecentBooks(homeData.getRecentlist());
        List<Book> specials = toSpecialBooks(homeData.getSpeciallist());
        if (specials != null) specialBooks = specials;
        ranklist = homeData.getRanklist();
        bindAllViews();
    }

    /**
     * Each bind method returns early on null data, so one missing section does not stop the others
     * from binding.
     */
    public final void bindAllViews() {
        bindEditorSelected();
        bindNewSelected();
        bindRecentUpdate();
        bindRanking();
        bindCarousel();
        bindSpecial();
    }

    public final void bindEditorSelected() {
        if (editorBooks == null) return;
        // A fresh click listener is passed on every bind; a tap opens the detail screen for the
        // tapped book's id.
        homeselectedview.setData(editorBooks, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.book_id);
            }
        });

    }

    public final void bindRecentUpdate() {
        if (recentBooks == null) return;
        home_newupdatebook.setData(recentBooks, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.book_id);
            }
        });

    }

    public final void bindNewSelected() {
        if (newBooks == null) return;
        home_new_selected.setData(newBooks, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.book_id);
            }
        });

    }

    public final void bindRanking() {
        if (ranklist == null) return;
        home_rankingview.setData(ranklist, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.book_id);
            }
        });
    }

    public final void bindCarousel() {
        if (carouselBooks == null) return;
        // A new adapter wraps the current list each time, since onMainSuccess swaps in a new list
        // object. The click handler reads carouselBooks when the tap happens, so the position must
        // still fit that list.
        bannerAdapter = new BookCityAdapter(getContext(), carouselBooks);
        bannerAdapter.setBOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openBookDetail(carouselBooks.get(position).book_id);
            }
        });

        banner.setAdapter(bannerAdapter);
    }

    public final void bindSpecial() {
        if (specialBooks == null) return;

        // Shows the first topic's title at once, because the page callback sets it only when a
        // page is selected; an empty list keeps the previous text.
        if (specialBooks.size() > 0) {
            String name = specialBooks.get(0).book_name;
            iv_gv_interest.setText(name);
        }
        interestAdapter = new BookCityAdapter(getContext(), specialBooks);
        interestAdapter.setBOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens a list titled with the topic name, with the tab id parsed from the topic
                // id and bookType 100, which openBookList sends as the type in place of listType.
                openBookList(specialBooks.get(position).book_name, Integer.valueOf(specialBooks.get(position).book_id), 100);
            }
        });
        home_gv_interest.setAdapter(interestAdapter);

    }

}
