/*
 * Robolectric tests that host BookCityFragment in a bare FragmentActivity against a stub book
 * server started for each test. They check what the recommend, boys' and girls' pages show against
 * the same replies fetched directly through ApiClient.execute. Helpers flatten text and cover
 * images out of view trees, read the ranking grid's titles and pop the next started Intent, so
 * every check compares the page with raw server data. Tabs are switched by clicking children of
 * the tab container. The error tests set a bad type or stop the server and then read the latest
 * toast.
 */
package com.app.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.bean.Book;
import com.app.readbook.bean.HomeHdEntity;
import com.app.readbook.bean.HomeRdEntity;
import com.app.readbook.bean.Ranklist;
import com.app.readbook.event.GoUserInfoStateEvent;
import com.app.readbook.ui.activity.BookDetailActivity;
import com.app.readbook.ui.activity.BookListActivity;
import com.app.readbook.ui.activity.BookSquareActivity;
import com.app.readbook.ui.activity.RankingListActivity;
import com.app.readbook.ui.activity.SpecialActivity;
import com.app.readbook.ui.fragment.BookCity.BookCityBoyFragment;
import com.app.readbook.ui.fragment.BookCity.BookCityGirlFragment;
import com.app.readbook.ui.fragment.BookCity.BookCityRDFragment;
import com.app.readbook.ui.fragment.BookCityFragment;
import com.app.readbook.ui.views.HomeRankingView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.to.aboomy.pager2banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BookServer;
import unnamed.ApiClient;
import unnamed.BaseResponse;

/** Home pages filled from the server, the ranking tabs, the taps, and the error paths, through BookCityFragment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class BookCityTest {
    /**
     * One stub server per test, started in setUp and stopped in tearDown.
     */
    BookServer server;
    FragmentActivity activity;
    BookCityFragment city;

    @Before
    public void setUp() {
        server = TestUtil.startServer();
        // visible() attaches the window so the fragment's views can measure and lay out; the tall
        // screen qualifier gives every section room.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // The fragment is created here but only added by open(), so a test can stop the server
        // before any request is made.
        city = new BookCityFragment();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void open() {
        // commitNow adds the fragment synchronously, so the pages exist when open returns, but
        // their data still arrives later, hence the waits.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, city).commitNow();
    }

    void tab(int i) {
        ((ViewGroup) city.getView().findViewById(R.id.book_city_tabs)).getChildAt(i).performClick();
    }

    static String texts(View v) {
        // Each TextView adds its text plus a | separator, depth first; icons 分类 and 排行 give
        // 分类|排行|.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Every book cover on the page has its image. */
    static boolean covers(View v) {
        // Only the two cover ids are checked. Any other view passes unless a cover somewhere below
        // it has no drawable.
        if (v.getId() == R.id.iv_book || v.getId() == R.id.rv_cl_cover_img) return ((ImageView) v).getDrawable() != null;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (!covers(((ViewGroup) v).getChildAt(i))) return false;
        return true;
    }

    static List<String> names(List<Ranklist.Data> data) {
        List<String> n = new ArrayList<>();
        for (Ranklist.Data d : data) n.add(d.getName());
        return n;
    }

    static List<String> grid(HomeRankingView v) {
        List<String> n = new ArrayList<>();
        // Titles are read through the grid's adapter rather than its child views, so items off
        // screen count too.
        for (int i = 0; i < v.ll_content.getAdapter().getCount(); i++) n.add(((Book) v.ll_content.getAdapter().getItem(i)).book_name);
        return n;
    }

    static <T> T home(Class<T> cls, String type) {
        // Fetches the same data the page requested, so expected values come from the server and
        // are not fixed in the test.
        BaseResponse<T> r = ApiClient.execute("App/home/index", cls, "type", type);
        return r.getData();
    }

    /** The banner's first page once it is laid out. */
    static View firstPage(Banner banner) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Waiting for a child
        // avoids reading it before layout.
        TestUtil.waitFor(() -> ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildCount() > 0);
        return ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0);
    }

    Intent next() {
        // Returns the next Intent the activity started, or null; each call consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    BookCityRDFragment recommend() {
        // Index 0 is the recommend page, and a non-null ranklist marks its data as arrived.
        BookCityRDFragment rd = (BookCityRDFragment) city.pages[0];
        assertTrue(TestUtil.waitFor(() -> rd.ranklist != null));
        return rd;
    }

    /** A boys' or girls' page shows each section of its type's home data. */
    void checkHd(int tab, String type, String carouselId, String shot) throws Exception {
        // The tab is switched first so the page fetches. The hot list is waited on as the sign
        // that the reply is in, and the other sections are then read directly.
        tab(tab);
        Fragment page = city.pages[tab];
        HomeHdEntity h = home(HomeHdEntity.class, type);
        String hot = h.getHotlist().get(0).getName();
        assertTrue(TestUtil.waitFor(() -> page.getView() != null && texts(page.getView().findViewById(R.id.homeselectedview)).contains(hot)));
        View root = page.getView();
        assertTrue(texts(root.findViewById(R.id.home_new_selected)).contains(h.getWblist().get(0).getName()));
        assertTrue(texts(root.findViewById(R.id.home_newupdatebook)).contains(h.getLikelist().get(0).getName()));
        assertEquals(h.getSpeciallist().get(0).getTitle(), ((TextView) root.findViewById(R.id.iv_gv_interest)).getText().toString());
        // The carousel id differs between the two pages, so it is looked up by name.
        assertEquals(h.getCarousel().size(), ((Banner) root.findViewById(activity.getResources().getIdentifier(carouselId, "id", activity.getPackageName()))).getViewPager2().getAdapter().getItemCount());
        assertEquals(names(h.getRanklist().getVisit()), grid(root.findViewById(R.id.home_rankingview)));
        assertTrue(TestUtil.waitFor(() -> covers(root)));
        TestUtil.screenshot(activity, shot);
        // Switching tabs hides the recommend page rather than removing it.
        assertTrue(city.pages[0].isHidden());
    }

    @Test
    public void eachPageFilledFromServer() throws Exception {
        open();
        BookCityRDFragment rd = recommend();
        // The recommend page's data is type 3.
        HomeRdEntity r = home(HomeRdEntity.class, "3");
        assertTrue(texts(rd.homeselectedview).contains(r.getEditorbooklist().get(0).getName()));
        assertTrue(texts(rd.home_new_selected).contains(r.getNewbooklist().get(0).getName()));
        assertTrue(texts(rd.home_newupdatebook).contains(r.getRecentlist().get(0).getChapter_name()));
        assertEquals(r.getSpeciallist().get(0).getTitle(), rd.iv_gv_interest.getText().toString());
        assertEquals(r.getCarousel().size(), rd.banner.getViewPager2().getAdapter().getItemCount());
        assertEquals(names(r.getRanklist().getVisit()), grid(rd.home_rankingview));
        // The icon labels are fixed in the page, not taken from the server.
        assertEquals("分类|排行|完本|书单|专题|", texts(rd.homeicons));
        assertTrue(TestUtil.waitFor(() -> covers(rd.getView())));
        TestUtil.screenshot(activity, "bookcity_recommend");

        checkHd(1, "1", "banner", "bookcity_boy");
        checkHd(2, "2", "home_gv_carousel", "bookcity_girl");
        // 服务器没给的栏目保留原样
        BookCityGirlFragment girl = (BookCityGirlFragment) city.pages[2];
        String before = texts(girl.getView());
        BaseResponse<HomeHdEntity> empty = new BaseResponse<>();
        empty.setData(new HomeHdEntity());
        girl.onMainSuccess(empty);
        assertEquals(before, texts(girl.getView()));
        // After the empty reply, each page must still page through and open its earlier topics.
        oldTopicsWork(girl.home_gv_interest, girl.iv_gv_interest);
        tab(1);
        BookCityBoyFragment boy = (BookCityBoyFragment) city.pages[1];
        boy.onMainSuccess(empty);
        oldTopicsWork(boy.home_gv_interest, boy.iv_gv_interest);
        tab(0);
        BaseResponse<HomeRdEntity> emptyRd = new BaseResponse<>();
        emptyRd.setData(new HomeRdEntity());
        rd.onMainSuccess(emptyRd);
        oldTopicsWork(rd.home_gv_interest, rd.iv_gv_interest);
    }

    /** 回复里没有专题时旧专题还在：翻到第二个、点开它 */
    void oldTopicsWork(Banner interest, TextView name) {
        // Expected topics come from type 1 data even for the girls' and recommend pages, so those
        // pages must hold the same topics for this to pass.
        List<HomeHdEntity.Speciallist> s = home(HomeHdEntity.class, "1").getSpeciallist();
        // setCurrentItem without smooth scrolling changes the page at once, so the title label can
        // be compared right after.
        interest.getViewPager2().setCurrentItem(1, false);
        assertEquals(s.get(1).getTitle(), name.getText().toString());
        RecyclerView pages = (RecyclerView) interest.getViewPager2().getChildAt(0);
        // The second page's holder exists only after layout, so the test waits before clicking it.
        assertTrue(TestUtil.waitFor(() -> pages.findViewHolderForAdapterPosition(1) != null));
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A topic opens the list screen with type 100 and the topic's id as name.
        assertList(s.get(1).getTitle(), Integer.parseInt(s.get(1).getSpecial_id()), 100);
    }

    @Test
    public void rankingTabsSwitchGrid() {
        open();
        BookCityRDFragment rd = recommend();
        Ranklist r = home(HomeRdEntity.class, "3").getRanklist();
        HomeRankingView v = rd.home_rankingview;
        // The three rankings must differ, or a tab that failed to switch would still pass.
        assertNotEquals(names(r.getVisit()), names(r.getVote()));
        assertNotEquals(names(r.getVote()), names(r.getMark()));
        // Tab order is visit, vote, mark.
        v.sl_tablayout.getChildAt(1).performClick();
        assertEquals(names(r.getVote()), grid(v));
        v.sl_tablayout.getChildAt(2).performClick();
        assertEquals(names(r.getMark()), grid(v));
        v.sl_tablayout.getChildAt(0).performClick();
        assertEquals(names(r.getVisit()), grid(v));
        // 没有排行数据时点标签不崩
        HomeRankingView none = new HomeRankingView(activity);
        none.setData(null, book -> { });
        none.sl_tablayout.getChildAt(1).performClick();
        // With no ranking data no adapter is set, so clicking a tab leaves the grid empty.
        assertNull(none.ll_content.getAdapter());
    }

    void assertOpens(Class<?> cls, View tap) {
        tap.performClick();
        Intent i = next();
        // Only the target class is compared, not the extras.
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    void assertList(String title, int name, int type) {
        Intent i = next();
        assertEquals(BookListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("title"));
        // The -1 defaults make a missing extra fail the check.
        assertEquals(name, i.getIntExtra("name", -1));
        assertEquals(type, i.getIntExtra("type", -1));
    }

    @Test
    public void tapsOpenTheirScreens() {
        open();
        BookCityRDFragment rd = recommend();
        HomeRdEntity r = home(HomeRdEntity.class, "3");
        // 书 -> 详情
        rd.homeselectedview.ll_content.getChildAt(0).performClick();
        assertEquals(r.getEditorbooklist().get(0).getNovel_id(), next().getStringExtra("bookid"));
        rd.home_new_selected.ll_content.getChildAt(1).performClick();
        assertEquals(r.getNewbooklist().get(1).getNovel_id(), next().getStringExtra("bookid"));
        GridView g = rd.home_rankingview.ll_content;
        // The item is built from the adapter and clicked directly, which exercises the adapter's
        // own click listener.
        g.getAdapter().getView(0, null, g).performClick();
        assertEquals(r.getRanklist().getVisit().get(0).getNovel_id(), next().getStringExtra("bookid"));
        assertOpens(BookDetailActivity.class, firstPage(rd.banner));
        // 更多、专题
        rd.home_new_selected.homeHedview.ll_name.performClick();
        // The More link on new books opens list type 3 with name 2; the editors' section uses name
        // 1.
        assertList("新书推荐", 2, 3);
        rd.homeselectedview.homeHedview.ll_name.performClick();
        assertList("编辑推荐", 1, 3);
        firstPage(rd.home_gv_interest).performClick();
        assertList(r.getSpeciallist().get(0).getTitle(), Integer.parseInt(r.getSpeciallist().get(0).getSpecial_id()), 100);
        assertOpens(RankingListActivity.class, rd.home_rankingview.homeHedview.ll_name);
        assertOpens(SpecialActivity.class, rd.home_special_hedview.ll_name);
        // 图标
        assertOpens(RankingListActivity.class, rd.homeicons.getChildAt(1));
        assertOpens(BookSquareActivity.class, rd.homeicons.getChildAt(3));
        assertOpens(SpecialActivity.class, rd.homeicons.getChildAt(4));
        rd.homeicons.getChildAt(2).performClick();
        // The finished-books icon opens list 5 of type 3.
        assertList("经典完本", 5, 3);
        // A one-element array lets the observer lambda record the event type.
        int[] type = {0};
        LiveEventBus.get(GoUserInfoStateEvent.class).observeForever(e -> type[0] = e.type);
        // The category icon posts a GoUserInfoStateEvent of type 3 instead of starting an
        // activity, so no Intent follows.
        rd.homeicons.getChildAt(0).performClick();
        assertTrue(TestUtil.waitFor(() -> type[0] == 3));
        assertNull(next());
    }

    @Test
    public void nonSuccessCodeShowsItsMessage() {
        open();
        recommend();
        BookCityGirlFragment girl = (BookCityGirlFragment) city.pages[2];
        // Set before the tab opens so the girls' page requests type 9, which the stub answers with
        // a non-success code and that message.
        girl.listType = "9";
        tab(2);
        assertTrue(TestUtil.waitFor(() -> "频道不存在".equals(ShadowToast.getTextOfLatestToast())));
        // A failed reply leaves hotBooks unset and adds no book views.
        assertNull(girl.hotBooks);
        assertEquals(0, girl.homeselectedview.ll_content.getChildCount());
    }

    @Test
    public void serverNotAnsweringShowsFailure() {
        // Stopping before open makes the very first home request fail.
        server.stop();
        open();
        assertTrue(TestUtil.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast())));
        BookCityRDFragment rd = (BookCityRDFragment) city.pages[0];
        assertNull(rd.ranklist);
        // The banner still has its adapter, but it holds no pages.
        assertEquals(0, rd.banner.getViewPager2().getAdapter().getItemCount());
    }
}
