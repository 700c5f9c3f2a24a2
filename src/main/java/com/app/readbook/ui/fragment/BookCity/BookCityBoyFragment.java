/*
 * Builds a book-browsing home page with a top banner, a topic banner with a title label, three
 * book sections and a ranking view. initView sets up the banners and section headers, then calls
 * reloadData, which empties the lists and asks the presenter for data of bookType. onMainSuccess
 * turns each server list into Book objects through the to* converters, and bindAllData pushes them
 * to the views. The Book list fields are state shared between binding and the later click and page
 * callbacks. Book taps open a detail screen by id, while header and topic taps open list or other
 * screens.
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
import com.app.readbook.view.BookCityBoyView;
import com.app.readbook.view.DashReverseView;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookBannerAdapter;
import unnamed.OnBookClickListener;
import unnamed.OnMoreClickListener;
import unnamed.BannerTransformer;
import unnamed.BaseFragment;
import unnamed.OnBannerItemClickListener;
import unnamed.BookCityBoyPresenter;
import unnamed.BaseResponse;
import unnamed.DensityUtils;

public class BookCityBoyFragment extends BaseFragment<BookCityBoyPresenter> implements BookCityBoyView {

    /**
     * Sent with the data request. Parsed as an int (1 here), it also becomes the "type" extra of
     * every non-topic book list opened by openBookList.
     */
    public String bookType = "1";
    @BindView(R.id.home_gv_interest)
    public Banner home_gv_interest;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_boy_book_city;
    }

    @BindView(R.id.banner)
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

    @BindView(R.id.iv_gv_interest)
    public TextView iv_gv_interest;
    /**
     * banner 适配器
     */
    public BookBannerAdapter carouselAdapter;
    public BookBannerAdapter specialAdapter;
    /**
     * These lists are filled by onMainSuccess. Each is null until a response brings items for it,
     * and the bind methods skip a null list.
     */
    public List<Book> carouselBooks;
    public List<Book> hotBooks;
    public List<Book> recommendBooks;
    public List<Book> likeBooks;
    public List<Book> specialBooks;
    /**
     * Kept as the server model and handed to the ranking view without conversion. clearData never
     * resets it.
     */
    public Ranklist rankList;

    /**
     * Empties the existing lists in place instead of setting them to null. The bind methods' null
     * checks therefore still pass, and the carousel and sections are rebound with zero items,
     * while lists that are still null stay skipped. The topic list and ranking are left alone, so
     * their views keep old content. setupCarousel runs here and again inside bindAllData.
     */
    public final void clearData() {
        if (carouselBooks != null) {
            carouselBooks.clear();

        }
        if (hotBooks != null) {
            hotBooks.clear();
        }
        if (recommendBooks != null) {
            recommendBooks.clear();
        }
        if (likeBooks != null) {
            likeBooks.clear();
        }

        setupCarousel();
        bindAllData();


    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

        //轮播图
        DashReverseView indicatorView = new DashReverseView(getActivity());
        banner
                .w(true)
                .y(indicatorView)
                .B(0)
                .F(400)
                .D(0, 0)
                .r(new BannerTransformer())
                .C(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                    }
                });
        // These adapters are built over whatever the fields hold now, which is null on a first run
        // because nothing has set them yet. setupCarousel and setupInterestBanner replace them
        // once data arrives.
        carouselAdapter = new BookBannerAdapter(getContext(), carouselBooks);
        specialAdapter = new BookBannerAdapter(getContext(), specialBooks);
        home_gv_interest.w(false)
                .D(DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 10))
                .r(new BannerTransformer())
                .C(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // Reads the specialBooks field when the page changes, so the label follows
                        // whichever list was bound last, and position indexes into that list.
                        iv_gv_interest.setText(specialBooks.get(position).book_name);
                    }
                });
        home_gv_interest.setAdapter(specialAdapter);
        banner.setAdapter(carouselAdapter);
        // The "more" handlers pass a fixed section number as the name extra (5 here, 4 for the hot
        // picks) and type 1, which openBookList replaces with bookType.
        home_new_selected.setHomeHedview("经典完本", "更多", "2", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String string) {
                openBookList("经典完本", 5, 1);
            }

        });
        home_newupdatebook.setHomeHedview("猜你喜欢", "", "3", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String string) {


            }

        });
        home_special_hedview.setData("专题", "更多", "4", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String string) {
                openActivity(SpecialActivity.class);
            }

        });
        home_rankingview.setHomeHedview("排行榜", "完整榜单", "4", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String string) {
                openActivity(RankingListActivity.class);
            }

        });
        homeselectedview.setHomeHedview("热门精选", new OnMoreClickListener() {
            @Override
            public void onMoreClick(String string) {
                openBookList("热门精选", 4, 1);
            }

        });
        // Runs last so the headers and adapters are in place before clearData rebinds every view
        // and the presenter is asked for data.
        reloadData();

    }

    /**
     * Clears first, then requests, so the sections show emptied lists until onMainSuccess rebinds
     * them with the new response.
     */
    public void reloadData() {
        clearData();
        presenter.loadMainData(bookType);
    }

    @Override
    public BookCityBoyPresenter createPresenter() {
        // Hands this fragment to the presenter as its BookCityBoyView.
        return new BookCityBoyPresenter(this);
    }


    @Override
    public void onMainSuccess(BaseResponse<HomeHdEntity> response) {
        // Each list is replaced by a fresh one, and it is null when the server sends none. So a
        // section with no items keeps its previous views, because its bind method skips it. The
        // topics keep their old list too, as their banner's callbacks read it.
        HomeHdEntity homeData = response.getData();
        carouselBooks = toCarouselBooks(homeData.getCarousel());
        hotBooks = toHotBooks(homeData.getHotlist());
        recommendBooks = toRecommendBooks(homeData.getWblist());
        likeBooks = toLikeBooks(homeData.getLikelist());
        List<Book> specials = toSpecialBooks(homeData.getSpeciallist());
        if (specials != null) specialBooks = specials;
        // Assigned even when null; bindRankingView then returns early and the ranking view keeps
        // its previous data.
        rankList = homeData.getRanklist();
        bindAllData();
    }

    /**
     * 将数据绑定到视图上
     */
    public final void bindAllData() {
        bindSelectedView();
        bindRecommendView();
        bindNewUpdateView();
        bindRankingView();
        setupCarousel();
        setupInterestBanner();
    }

    /**
     * The three list binders and bindRankingView follow one pattern: skip on null, otherwise hand
     * over the data with a listener that opens the detail screen by the tapped book's book_id.
     */
    public final void bindSelectedView() {
        if (hotBooks == null) return;
        homeselectedview.setData(hotBooks, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetailById(book.book_id);

            }
        });
    }

    public final void bindNewUpdateView() {
        if (likeBooks == null) return;
        home_newupdatebook.setData(likeBooks, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetailById(book.book_id);
            }
        });
    }

    public final void bindRecommendView() {
        if (recommendBooks == null) return;
        home_new_selected.setData(recommendBooks, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetailById(book.book_id);
            }
        });
    }

    /**
     * Every converter returns null, not an empty list, for null or empty input, so an empty server
     * section is treated like a missing one. Hot items carry only id, name and cover.
     */
    public final List<Book> toHotBooks(List<HomeHdEntity.Hotlist> data) {
        if (data == null || data.size() == 0) return null;
        List<Book> books = new ArrayList<Book>();
        for (int i = 0; i < data.size(); i++) {
            Book book = new Book();
            book.book_id = data.get(i).getNovel_id();
            book.book_name = data.get(i).getName();
            book.icon = data.get(i).getCover();

            books.add(book);
        }
        return books;
    }

    /**
     * Keeps the most fields of any converter: intro, author, category name and is_over, in
     * addition to id, name and cover.
     */
    public final List<Book> toRecommendBooks(List<HomeHdEntity.Wblist> data) {
        if (data == null || data.size() == 0) return null;
        List<Book> books = new ArrayList<Book>();
        for (int i = 0; i < data.size(); i++) {

            Book it = new Book();
            it.book_id = data.get(i).getNovel_id();
            it.book_name = data.get(i).getName();
            it.icon = data.get(i).getCover();
            it.introduction = data.get(i).getIntro();
            it.author = data.get(i).getAuthor();
            it.group_name = data.get(i).getCategory_name();
            it.is_over = data.get(i).getIs_over();
            books.add(it);
        }
        return books;
    }

    /**
     * Copies the same fields as toRecommendBooks except is_over.
     */
    public final List<Book> toLikeBooks(List<HomeHdEntity.Likelist> data) {
        if (data == null || data.size() == 0) return null;
        List<Book> books = new ArrayList<Book>();
        for (int i = 0; i < data.size(); i++) {
            Book it = new Book();
            it.book_id = data.get(i).getNovel_id();
            it.book_name = data.get(i).getName();
            it.icon = data.get(i).getCover();
            it.author = data.get(i).getAuthor();
            it.group_name = data.get(i).getCategory_name();
            it.introduction = data.get(i).getIntro();
            books.add(it);
        }
        return books;
    }

    /**
     * Topics reuse Book: special_id goes into book_id and the title into book_name.
     * setupInterestBanner later parses the id and shows the title.
     */
    public final List<Book> toSpecialBooks(List<HomeHdEntity.Speciallist> data) {
        if (data == null || data.size() == 0) return null;
        List<Book> books = new ArrayList<Book>();
        for (int i = 0; i < data.size(); i++) {
            Book it = new Book();
            it.book_id = data.get(i).getSpecial_id();
            it.book_name = data.get(i).getTitle();
            it.icon = data.get(i).getCover();
            books.add(it);
        }
        return books;
    }

    public final List<Book> toCarouselBooks(List<Carousel> data) {
        if (data == null || data.size() == 0) return null;
        List<Book> books = new ArrayList<Book>();
        for (int i = 0; i < data.size(); i++) {
            Book it = new Book();
            it.book_id = data.get(i).getNovel_id();
            // The carousel's url, not a title, is stored in book_name. Taps use only book_id.
            it.book_name = data.get(i).getUrl();
            it.icon = data.get(i).getIcon();
            books.add(it);
        }
        return books;
    }

    public final void bindRankingView() {
        if (rankList == null) return;
        home_rankingview.setData(rankList, new OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetailById(book.book_id);

            }
        });
    }

    public final void setupCarousel() {
        if (carouselBooks == null) return;
        // A new adapter is made on every bind. The click handler reads the carouselBooks field at
        // tap time, so index i must be valid for the list current at that moment; with three
        // items, a tap at i = 2 opens carouselBooks.get(2).book_id.
        carouselAdapter = new BookBannerAdapter(getContext(), carouselBooks);
        carouselAdapter.setBOnItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                openBookDetailById(carouselBooks.get(i).book_id);
            }

        });
        banner.setAdapter(carouselAdapter);
    }

    public final void setupInterestBanner() {
        // The label is set from the first topic here. Later pages update it through the page
        // callback registered in initView.
        if (specialBooks == null) return;
        if (specialBooks.size() > 0) {
            iv_gv_interest.setText(specialBooks.get(0).book_name);
        }
        specialAdapter = new BookBannerAdapter(getContext(), specialBooks);
        specialAdapter.setBOnItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // A topic tap passes the title, the topic id parsed to an int and type 100; for
                // example "12" becomes 12, and a non-numeric id throws NumberFormatException.
                openBookList(specialBooks.get(i).book_name, Integer.valueOf(specialBooks.get(i).book_id), 100);
            }
        });
        home_gv_interest.setAdapter(specialAdapter);


    }

    /**
     * type works only as a flag. 100 is sent as is, and any other value is replaced by bookType
     * parsed to an int. So openBookList("经典完本", 5, 1) sends name 5 and type 1 because bookType is
     * "1", not because of the argument.
     */
    public final void openBookList(String title, int name, int type) {
        Intent intent = new Intent(getActivity(), BookListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("name", name);
        if (type != 100) {
            intent.putExtra("type", Integer.valueOf(bookType).intValue());
        } else {
            intent.putExtra("type", 100);

        }
        startActivity(intent);
    }

    /**
     * Book taps from every section, the ranking and the carousel end here, and the id is sent
     * unchanged as the "bookid" extra.
     */
    public final void openBookDetailById(String bookId) {

        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("bookid", bookId);
        startActivity(intent);
    }

}
