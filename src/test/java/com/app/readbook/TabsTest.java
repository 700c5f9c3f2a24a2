/*
 * Robolectric tests cover MainActivity on a 360x800 dp screen: startup side effects (an analytics
 * event, the update dialog, a storage permission request), the bookshelf, the classification
 * pager, and the My tab. The My tab tests cover the QQ login chain, its failure and cancel paths,
 * the user refresh and logout. setUp starts a BookServer, points both the API and update URLs at
 * it, and clears the static state (token, user info, QQ account, last update dialog, database
 * singleton, recorded analytics events) so each test begins logged out. Tests arrange such state
 * first and only then call start(); tearDown runs the activity to destroyed before stopping the
 * server.
 */
package com.app.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.LoginReqEntity;
import com.app.readbook.bean.LoginReqUserInfo;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.event.LogoutstateEvent;
import com.app.readbook.event.RefShelfStateEvent;
import com.app.readbook.event.RefreshUserInfoStateEvent;
import com.app.readbook.ui.activity.BookListActivity;
import com.app.readbook.ui.activity.MainActivity;
import com.app.readbook.ui.activity.ReadActivity;
import com.app.readbook.ui.fragment.MyFragment2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import stubs.server.BookServer;
import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.AppConfig;
import unnamed.AppUpdater;
import unnamed.LoginListener;
import unnamed.QqAuthClient;

/** Start checks, shelf, classification, My tab, QQ login chain. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class TabsTest {
    BookServer server;
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null in a
     * test that never calls start().
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() {
        server = TestUtil.startServer();
        // Update checks go to the same server by default; noNewerVersionNoDialog replaces this URL
        // with its own server.
        ApiConfig.updateUrl = server.baseUrl();
        AppConfig.token = null;
        // Clears the stored user so My tab tests start logged out.
        com.app.readbook.utils.AppUtils.setUserInfo(null);
        QqAuthClient.setAccount(null);
        AppUpdater.lastDialog = null;
        // Drops the database singleton so shelf data recorded in an earlier test is not kept.
        AppDatabase.instance = null;
        // sentEvents is a static list that grows across tests, so it is emptied before the startup
        // event check.
        JAnalyticsInterface.sentEvents.clear();
    }

    @After
    public void tearDown() {
        // Shutting the activity down first stops its screens from reacting while the server goes
        // away.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        QqAuthClient.setAccount(null);
    }

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
    }

    /** Lets queued work and animations run for about half a second. */
    static void settle() throws InterruptedException {
        // 25 rounds of 20 ms each, about 500 ms. idleFor moves the looper clock forward so delayed
        // posts and animations become due, and the sleep gives background threads real time.
        for (int i = 0; i < 25; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Builds the QQ account the auth client returns; without gender_type the login is expected to
     * fail, as userInfoWithMissingFieldFails checks.
     */
    static JSONObject account(boolean withGender) throws Exception {
        JSONObject a = new JSONObject().put("access_token", "qq-token").put("openid", "qq-open-1").put("expires_in", "7776000")
                .put("unionid", "qq-union-1").put("nickname", "书友小明").put("figureurl", "http://127.0.0.1/a.png")
                .put("figureurl_qq_2", "http://127.0.0.1/b.png");
        return withGender ? a.put("gender_type", 1) : a;
    }

    /** A login straight against the server (what the My tab does after QQ). */
    String serverLogin() {
        // Fixed openid and unionid, so repeated calls log in the same server user and share one
        // shelf.
        LoginReqEntity r = ApiClient.<LoginReqEntity>execute("App/user/login", LoginReqEntity.class, "openid", "o-shelf",
                "unionid", "u-shelf", "nickname", "书架用户", "figureurl", "").getData();
        return r.token;
    }

    RecyclerView.ViewHolder item(RecyclerView rv, int i) {
        // RecyclerView creates view holders only during layout, so it is measured and laid out at
        // an exact 1080x1600 px first; otherwise findViewHolderForAdapterPosition may return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        return rv.findViewHolderForAdapterPosition(i);
    }

    static String name(RecyclerView.ViewHolder h) {
        return ((TextView) h.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void startSendsEventShowsUpdateAndAsksPermissions() {
        start();
        boolean sent = false;
        // Any recorded event with this id counts, whatever its position in the list.
        for (CountEvent e : JAnalyticsInterface.sentEvents) sent |= "homeEvent".equals(e.getEventId());
        assertTrue(sent);
        // The update dialog appears only after an asynchronous version check against the server,
        // hence the wait.
        assertTrue(TestUtil.waitFor(() -> AppUpdater.lastDialog != null && AppUpdater.lastDialog.isShowing()));
        // getLastRequestedPermission returns null when nothing was requested, which makes this
        // line fail.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void noNewerVersionNoDialog() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the URL.
        HttpServer update = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        boolean[] asked = {false};
        update.createContext("/", ex -> {
            byte[] body = "{\"versionCode\":1,\"versionName\":\"1.0\",\"content\":\"\",\"url\":\"\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
            // The flag is set only after the reply is written and only for the expected path, so
            // the wait below also checks which file the app requested.
            asked[0] = ex.getRequestURI().getPath().equals("/version/0/2.json");
        });
        update.start();
        ApiConfig.updateUrl = "http://127.0.0.1:" + update.getAddress().getPort() + "/";
        try {
            start();
            assertTrue(TestUtil.waitFor(() -> asked[0]));
            // After the request, settle gives the app time to handle the reply before checking
            // that no dialog was shown.
            settle();
            // The served versionCode 1 must not count as newer, so no dialog is recorded.
            assertNull(AppUpdater.lastDialog);
        } finally {
            // Stops the extra server even when an assertion above fails.
            update.stop(0);
        }
    }

    @Test
    public void shelfListsLatestReadFirstRefreshesAndOpensReader() throws Exception {
        start();
        main.navigationBookshelf.performClick();
        assertTrue(TestUtil.waitFor(() -> main.bookShelfFragment.isVisible()));
        // With no token the shelf shows its login hint.
        assertEquals("登录后查看书架", main.bookShelfFragment.tvHint.getText().toString());
        assertEquals(View.VISIBLE, main.bookShelfFragment.tvHint.getVisibility());

        String token = serverLogin();
        ApiClient.execute("App/shelf/add", Object.class, "novel_id", "1", "token", token);
        ApiClient.execute("App/shelf/add", Object.class, "novel_id", "2", "token", token);
        // Records chapter 103 as read for book 1 in the local database; this makes book 1 the most
        // recently read and sets where the reader resumes.
        AppDatabase.getInstance().bookDao().updateReadChapter(1, 103);
        AppConfig.token = token;
        // The token is set before the refresh event, so the shelf reloads as a logged-in user.
        LiveEventBus.get(RefShelfStateEvent.class).post(new RefShelfStateEvent());
        RecyclerView rv = main.bookShelfFragment.rvShelf;
        assertTrue(TestUtil.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        // Book 1 must be first because it was read last, even though both books were added in
        // order.
        assertEquals("星河剑主", name(item(rv, 0)));
        assertEquals(View.GONE, main.bookShelfFragment.tvHint.getVisibility());

        ApiClient.execute("App/shelf/add", Object.class, "novel_id", "5", "token", token);
        // A book added on the server appears only after another refresh event, raising the count
        // to 3.
        LiveEventBus.get(RefShelfStateEvent.class).post(new RefShelfStateEvent());
        assertTrue(TestUtil.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        settle();
        TestUtil.screenshot(main, "tab_bookshelf");

        item(rv, 0).itemView.performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(1, ((BookBaseInfo) read.getSerializableExtra("BookBaseInfo")).bookId);
        // The reader resumes at chapter 103 from the local record, not at the start of the book.
        assertEquals(103, read.getLongExtra("chapterId", 0));
    }

    @Test
    public void classificationPagesAndOpensBookList() throws Exception {
        start();
        main.navigationClassification.performClick();
        // The pager's adapter is set only after the category data arrives, so the test waits for
        // both visibility and the adapter.
        assertTrue(TestUtil.waitFor(() -> main.classificationFragment.isVisible() && main.classificationFragment.mViewPager.getAdapter() != null));
        ViewGroup pager = main.classificationFragment.mViewPager;
        assertEquals(3, main.classificationFragment.mViewPager.getAdapter().getCount());
        // The indicator's first child holds the tab title views; index 1 is the second tab.
        ViewGroup titles = (ViewGroup) main.classificationFragment.magicIndicator.getChildAt(0);
        assertEquals("女生", ((TextView) titles.getChildAt(1)).getText().toString());
        titles.getChildAt(1).performClick();
        // The result is not asserted; the current item is checked directly on the next line.
        TestUtil.waitFor(() -> pager.getChildCount() == 3);
        assertEquals(1, main.classificationFragment.mViewPager.getCurrentItem());
        settle();
        TestUtil.screenshot(main, "tab_classification");

        // Assumes the pager's child at index 1 is the RecyclerView of the second page once all
        // three pages are attached.
        RecyclerView.ViewHolder cat = item((RecyclerView) pager.getChildAt(1), 0);
        assertEquals("古言", name(cat));
        cat.itemView.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("古言", list.getStringExtra("title"));
        // A category tap opens the book list with type 200 and the category id 21 as "name".
        assertEquals(21, list.getIntExtra("name", 0));
        assertEquals(200, list.getIntExtra("type", 0));
    }

    @Test
    public void myTabLogsInShowsUserRefreshesAndLogsOut() throws Exception {
        // The QQ account is set before start() so the login button finds it.
        QqAuthClient.setAccount(account(true));
        start();
        main.navigationMy.performClick();
        MyFragment2 my = main.myFragment;
        assertTrue(TestUtil.waitFor(my::isVisible));
        assertEquals(View.VISIBLE, my.ll_login.getVisibility());
        my.btLoging.performClick();
        // Waits for both the token and the nickname from the QQ account, since the server login
        // and the view update finish asynchronously.
        assertTrue(TestUtil.waitFor(() -> AppConfig.token != null && "书友小明".contentEquals(my.tv_user_ed.getText())));
        assertEquals(View.VISIBLE, my.llUser.getVisibility());
        assertEquals("100", my.tv_adb_number.getText().toString());
        assertEquals(View.GONE, my.my_iv_vip.getVisibility());
        assertTrue(my.tv_user_id.getText().toString().endsWith(com.app.readbook.utils.AppUtils.getUserInfo().user_id));

        // Pays 30 days directly on the server; the refresh event then has to pull the new VIP
        // state into the tab.
        ApiClient.execute("App/vip/pay", Object.class, "token", AppConfig.token, "day", "30");
        LiveEventBus.get(RefreshUserInfoStateEvent.class).post(new RefreshUserInfoStateEvent());
        assertTrue(TestUtil.waitFor(() -> my.my_iv_vip.getVisibility() == View.VISIBLE));
        settle();
        TestUtil.screenshot(main, "tab_my");

        // Logout must clear the token, invalidate the QQ session and show the login view again.
        my.my_bt_layout.performClick();
        assertTrue(TestUtil.waitFor(() -> my.ll_login.getVisibility() == View.VISIBLE));
        assertNull(AppConfig.token);
        assertFalse(main.mTencent.isSessionValid());
    }

    @Test
    public void qqChainEndsInOneCallback() throws Exception {
        QqAuthClient.setAccount(account(true));
        start();
        // calls[0] counts successes and calls[1] failures; arrays let the anonymous listener
        // change them.
        int[] calls = {0, 0};
        LoginReqUserInfo[] got = {null};
        main.setLoginListener(new LoginListener() {
            @Override
            public void onSuccess(LoginReqUserInfo userInfo) {
                calls[0]++;
                got[0] = userInfo;
            }

            @Override
            public void onFailure() {
                calls[1]++;
            }
        });
        main.login();
        // After the first success the test settles and checks the counts again, so a second
        // callback arriving late would fail.
        assertTrue(TestUtil.waitFor(() -> calls[0] == 1));
        settle();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        assertEquals("qq-union-1", got[0].getUnionid());
        assertEquals("qq-open-1", got[0].getOpenid());
        assertEquals("书友小明", got[0].getNickname());
        assertTrue(main.mTencent.isSessionValid());
    }

    @Test
    public void loginCancelledWithoutAccount() throws Exception {
        // No QQ account is set, so login ends as cancelled: no token, no toast, login view still
        // shown.
        start();
        main.navigationMy.performClick();
        assertTrue(TestUtil.waitFor(main.myFragment::isVisible));
        main.myFragment.btLoging.performClick();
        settle();
        assertNull(AppConfig.token);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.myFragment.ll_login.getVisibility());
    }

    @Test
    public void userInfoWithMissingFieldFails() throws Exception {
        // The account lacks gender_type, so the login must fail with a toast and leave no token.
        QqAuthClient.setAccount(account(false));
        start();
        main.navigationMy.performClick();
        assertTrue(TestUtil.waitFor(main.myFragment::isVisible));
        main.myFragment.btLoging.performClick();
        assertTrue(TestUtil.waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(AppConfig.token);
    }

    @Test
    public void logoutBeforeLogin() throws Exception {
        start();
        // A logout event before any login, followed by the logout button, must not create the QQ
        // client or leave the login view.
        LiveEventBus.get(LogoutstateEvent.class).post(new LogoutstateEvent());
        main.navigationMy.performClick();
        assertTrue(TestUtil.waitFor(main.myFragment::isVisible));
        main.myFragment.my_bt_layout.performClick();
        settle();
        assertNull(main.mTencent);
        assertEquals(View.VISIBLE, main.myFragment.ll_login.getVisibility());
    }
}
