/*
 * Robolectric tests drive the book detail, book list, ranking, special, square, chapter list and
 * VIP payment screens against a local BookServer. Each test first asks the same server for the
 * expected data through ApiClient, then compares it with what the screen renders. The helpers open
 * an activity, wait on the main looper until its rows appear, check the row names in order, tap
 * one row and return the intent that the tap started. tearDown stops the server and resets the
 * static billing flag and token, so no test inherits a paid state or a login.
 */
package com.app.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.BookDetailData;
import com.app.readbook.bean.Booklist;
import com.app.readbook.bean.ChapterEntity;
import com.app.readbook.bean.LoginReqEntity;
import com.app.readbook.bean.RankListEntity;
import com.app.readbook.bean.UserInfo;
import com.app.readbook.ui.activity.BookDetailActivity;
import com.app.readbook.ui.activity.BookListActivity;
import com.app.readbook.ui.activity.BookSquareActivity;
import com.app.readbook.ui.activity.ChapterMenuListActivity;
import com.app.readbook.ui.activity.PayVIPActivity;
import com.app.readbook.ui.activity.RankingListActivity;
import com.app.readbook.ui.activity.ReadActivity;
import com.app.readbook.ui.activity.SpecialActivity;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.billing.BillingClient;
import stubs.server.BookServer;
import unnamed.ApiClient;
import unnamed.AppConfig;

/** Detail, list screens, the VIP page, the chapter list, and their error paths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * A new server is started for each test, so server-side changes such as a VIP purchase do not
     * carry over.
     */
    BookServer server;

    @Before
    public void setUp() {
        // startServer also points ApiConfig.baseUrl at this server, so it must run before any
        // activity or ApiClient call.
        server = TestUtil.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Both values are static; without this reset the next test could start paid or logged in.
        BillingClient.setPaidForTest(false);
        AppConfig.token = null;
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Drives the activity through its lifecycle to resumed and visible, so its views can be
     * clicked and drawn with a real size.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /**
     * The book list screens, the chapter list and the VIP plans all put their rows in
     * R.id.ll_list, so one lookup serves all of them.
     */
    static LinearLayout rows(Activity a) {
        return a.findViewById(R.id.ll_list);
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Waits for the list to hold n rows, checks their names, taps row `tap`, returns the started intent. */
    static Intent checkAndTap(Activity a, List<String> names, int tap) {
        // Rows are filled after an asynchronous server reply, so this polls; a count that stays
        // above or below the expected size fails after about 5 s.
        assertTrue(TestUtil.waitFor(() -> rows(a).getChildCount() == names.size()));
        // Checks the order as well as the names: row i must show names[i].
        for (int i = 0; i < names.size(); i++) assertEquals(names.get(i), name(rows(a).getChildAt(i)));
        rows(a).getChildAt(tap).performClick();
        // getNextStartedActivity removes the intent it returns; if the tap started nothing it is
        // null, and assertOpens then fails with a NullPointerException.
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Intent next, Class<?> cls) {
        // Only the target class is compared; callers check the extras themselves.
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    @Test
    public void detailShowsBookAndReadStartsReader() throws Exception {
        BookDetailData d = ApiClient.<BookDetailData>execute("App/book/detail", BookDetailData.class, "novel_id", "1").getData();
        BookDetailActivity a = open(BookDetailActivity.class, intent(BookDetailActivity.class).putExtra("bookid", "1"));
        // bookInfo turns non-null once the detail reply is handled; the text views are read only
        // after that.
        assertTrue(TestUtil.waitFor(() -> a.bookInfo != null));
        assertEquals(d.getBook().getName(), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(d.getBook().getIntro(), ((TextView) a.findViewById(R.id.tv_book_intro)).getText().toString());
        LinearLayout like = a.findViewById(R.id.ll_like), author = a.findViewById(R.id.ll_author);
        assertEquals(d.getLike().size(), like.getChildCount());
        assertEquals(d.getAuthor().size(), author.getChildCount());
        // Only the first "like" row is checked by name; the counts on the lines above cover the
        // rest.
        assertEquals(d.getLike().get(0).getName(), name(like.getChildAt(0)));
        TestUtil.screenshot(a, "screens_detail");

        a.findViewById(R.id.btn_read).performClick();
        // A one-element array lets the lambda store the intent, since captured locals must be
        // effectively final.
        Intent[] read = new Intent[1];
        // Unlike the row taps below, the read button may start the reader only after further work,
        // so the test polls for the started activity.
        assertTrue(TestUtil.waitFor(() -> (read[0] = shadowOf(a).getNextStartedActivity()) != null));
        assertOpens(read[0], ReadActivity.class);
        BookBaseInfo info = (BookBaseInfo) read[0].getSerializableExtra("BookBaseInfo");
        // The "bookid" extra was the string "1"; the reader gets it as the numeric bookId 1.
        assertEquals(1, info.bookId);
        assertEquals(d.getBook().getName(), info.title);
        ChapterEntity chapters = ApiClient.<ChapterEntity>execute("App/chapter/list", ChapterEntity.class, "novel_id", "1").getData();
        // The reader must open at the first chapter of the server's list; the default -1 makes a
        // missing extra fail.
        assertEquals(chapters.getChapters().get(0).chapterId, read[0].getLongExtra("chapterId", -1));

        like.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertOpens(next, BookDetailActivity.class);
        assertEquals(d.getLike().get(0).getNovel_id(), next.getStringExtra("bookid"));
    }

    @Test
    public void unknownBookShowsServerMessage() {
        // No book has id 9999, so the test expects the server's error text as a toast instead of a
        // filled page.
        open(BookDetailActivity.class, intent(BookDetailActivity.class).putExtra("bookid", "9999"));
        assertTrue(TestUtil.waitFor(() -> "书籍不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void listScreensListServerBooksAndTapsLeadOn() throws Exception {
        // The request uses type 1 and name 4 as strings, matching the int extras that the list
        // screen receives below.
        List<Booklist> books = ApiClient.<List<Booklist>>execute("App/book/list", new TypeToken<List<Booklist>>() {}.getType(),
                "type", "1", "name", "4").getData();
        BookListActivity list = open(BookListActivity.class, intent(BookListActivity.class)
                .putExtra("title", "热门").putExtra("name", 4).putExtra("type", 1));
        assertEquals("热门", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // Tapping index 1 rather than 0 checks that the tap uses the tapped row's own book.
        Intent next = checkAndTap(list, books.stream().map(Booklist::getName).toList(), 1);
        assertOpens(next, BookDetailActivity.class);
        assertEquals(books.get(1).getNovel_id(), next.getStringExtra("bookid"));
        TestUtil.screenshot(list, "screens_book_list");

        // RankingListActivity gets no extras, so the screen must default to the "visit" ranking
        // fetched here.
        List<RankListEntity.Booklist> ranked = ApiClient.<RankListEntity>execute("App/rank/list", RankListEntity.class, "type", "visit")
                .getData().getBooklist();
        RankingListActivity rank = open(RankingListActivity.class, intent(RankingListActivity.class));
        next = checkAndTap(rank, ranked.stream().map(RankListEntity.Booklist::getName).toList(), 0);
        assertEquals(ranked.get(0).getNovel_id(), next.getStringExtra("bookid"));
        TestUtil.screenshot(rank, "screens_ranking");

        // Special and square screens share the Group type and the same flow; they differ in
        // endpoint, type code and id field.
        for (Class<? extends Activity> cls : List.of(SpecialActivity.class, BookSquareActivity.class)) {
            boolean special = cls == SpecialActivity.class;
            List<SpecialActivity.Group> groups = ApiClient.<List<SpecialActivity.Group>>execute(special ? "App/special/list" : "App/square/list",
                    new TypeToken<List<SpecialActivity.Group>>() {}.getType()).getData();
            Activity a = open(cls, intent(cls));
            next = checkAndTap(a, groups.stream().map(g -> g.title).toList(), 0);
            TestUtil.screenshot(a, special ? "screens_special" : "screens_square");
            assertOpens(next, BookListActivity.class);
            // The started list is told type 100 for a special group and 101 for a square group.
            assertEquals(special ? 100 : 101, next.getIntExtra("type", 0));
            assertEquals(groups.get(0).title, next.getStringExtra("title"));
            // The group's id is a string; the list screen receives it parsed to an int as the
            // "name" extra, e.g. "7" becomes 7.
            assertEquals(Integer.parseInt(special ? groups.get(0).special_id : groups.get(0).square_id), next.getIntExtra("name", 0));
            // The started intent is then opened as a real BookListActivity, whose rows must match
            // the server's books for those same type and name values.
            List<Booklist> in = ApiClient.<List<Booklist>>execute("App/book/list", new TypeToken<List<Booklist>>() {}.getType(),
                    "type", "" + next.getIntExtra("type", 0), "name", "" + next.getIntExtra("name", 0)).getData();
            checkAndTap(open(BookListActivity.class, next), in.stream().map(Booklist::getName).toList(), 0);
        }
    }

    @Test
    public void emptyListShowsNoData() throws Exception {
        // The server returns no books for type 200 and name 33, so the empty view must appear
        // instead of rows.
        BookListActivity a = open(BookListActivity.class, intent(BookListActivity.class)
                .putExtra("title", "诗歌").putExtra("name", 33).putExtra("type", 200));
        assertTrue(TestUtil.waitFor(() -> a.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE));
        assertEquals(0, rows(a).getChildCount());
        TestUtil.screenshot(a, "screens_empty");
    }

    @Test
    public void chapterListOpensReaderAtTappedChapter() throws Exception {
        // Builds the BookBaseInfo by hand, as the detail screen would pass it.
        BookBaseInfo info = new BookBaseInfo();
        info.bookId = 2;
        info.title = "书二";
        ChapterEntity chapters = ApiClient.<ChapterEntity>execute("App/chapter/list", ChapterEntity.class, "novel_id", "2").getData();
        ChapterMenuListActivity a = open(ChapterMenuListActivity.class, intent(ChapterMenuListActivity.class).putExtra("BookBaseInfo", info));
        // Taps index 2, the third chapter, so a default first-chapter start would fail the check
        // below.
        Intent next = checkAndTap(a, chapters.getChapters().stream().map(c -> c.title).toList(), 2);
        assertOpens(next, ReadActivity.class);
        assertEquals(chapters.getChapters().get(2).chapterId, next.getLongExtra("chapterId", -1));
        assertEquals(2, ((BookBaseInfo) next.getSerializableExtra("BookBaseInfo")).bookId);
        // The chapter list finishes itself after starting the reader.
        assertTrue(a.isFinishing());
        TestUtil.screenshot(a, "screens_chapters");
    }

    @Test
    public void vipPlansPayUnpaidThenTestPaidMakesVip() throws Exception {
        // The VIP screen and the user info calls both use this static token; tearDown clears it.
        AppConfig.token = ApiClient.<LoginReqEntity>execute("App/user/login", LoginReqEntity.class, "openid", "vip-test").getData().token;
        PayVIPActivity a = open(PayVIPActivity.class, intent(PayVIPActivity.class));
        assertTrue(TestUtil.waitFor(() -> rows(a).getChildCount() == 3));
        assertEquals("月度会员", name(rows(a).getChildAt(0)));
        TestUtil.screenshot(a, "screens_vip");

        // The billing flag is false here, so the purchase does not complete and the toast is read
        // right away without waiting.
        rows(a).getChildAt(0).performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The failed purchase must leave the user's identity at 0 on the server.
        assertEquals(0, ApiClient.<UserInfo>execute("App/user/info", UserInfo.class, "token", AppConfig.token).getData().identity);

        // With the flag set, the same tap completes payment and the server update runs
        // asynchronously, so the success toast is awaited.
        BillingClient.setPaidForTest(true);
        rows(a).getChildAt(0).performClick();
        assertTrue(TestUtil.waitFor(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the successful purchase the server reports identity 1.
        assertEquals(1, ApiClient.<UserInfo>execute("App/user/info", UserInfo.class, "token", AppConfig.token).getData().identity);
    }
}
