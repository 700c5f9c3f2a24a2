/*
 * Tests ReadActivity's menu and settings, adding to the shelf, chapter downloads and the
 * chapter-end ad, against the stub server. setUp resets every static the tests touch (database,
 * read settings, ad config, user info, last shown ad, auto-buy) and logs in as "menu" before each
 * test. open builds the reader for book 1 with a given type and waits for its first page. settle
 * and pixel prepare screenshots and read the background colour. Settings are checked twice: on the
 * open reader, then on a new reader after the settings singleton is cleared, to show they were
 * stored.
 */
package com.app.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.LoginReqEntity;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.database.BookDao;
import com.app.readbook.event.RefShelfStateEvent;
import com.app.readbook.ui.activity.MainActivity;
import com.app.readbook.ui.activity.ReadActivity;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.view.page.DetailOperationView;
import com.app.readbook.view.page.PageLoader;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.JsonArray;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BookServer;
import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.AppConfig;
import unnamed.DownloadDialog;
import unnamed.PayConfig;
import unnamed.ReadSettingManager;
import unnamed.TxtChapter;

/** Menu and settings, add to shelf, downloads, the ad, through ReadActivity and the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderMenuTest {
    BookServer server;

    @Before
    public void setUp() {
        AppDatabase.instance = null;
        ReadSettingManager.instance = null;
        AppConfig.adConfig = null;
        AppUtils.userInfo = null;
        TTAdSdk.lastShownAd = null;
        PayConfig.autoBuy = false;
        server = TestUtil.startServer();
        // A separate login from ReadActivityTest's "reader", so shelf and purchase state differ
        // between the two classes.
        AppConfig.token = ApiClient.<LoginReqEntity>execute("App/user/login", LoginReqEntity.class, "openid", "menu").getData().token;
    }

    @After
    public void tearDown() {
        server.stop();
        AppDatabase.getInstance().close();
    }

    ReadActivity open(long chapterId, String type) {
        BookBaseInfo book = new BookBaseInfo();
        book.bookId = 1;
        book.title = "星河剑主";
        book.type = type;
        ReadActivity a = Robolectric.buildActivity(ReadActivity.class,
                ReadActivity.createIntent(RuntimeEnvironment.getApplication(), book, chapterId)).setup().visible().get();
        // The wait's result is ignored; tests that need a page assert on it themselves.
        TestUtil.waitFor(() -> a.pageLoader.getCurrentPage() != null);
        return a;
    }

    static boolean shows(PageLoader loader, String title) {
        return loader.getCurrentPage() != null && title.equals(loader.getCurrentPage().lines.get(0).text);
    }

    /** 截图前收起菜单的动画（手动画出时动画的时间不走） */
    static void settle(ReadActivity a) {
        // Runs 500 ms of main-looper time, then clears the animations on the top bar and operation
        // panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        a.rlDiTop.clearAnimation();
        a.dovDiOperation.clearAnimation();
    }

    static int pixel(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Samples a point 5 pixels in from the left edge at half height to compare with a
        // background colour.
        return b.getPixel(5, v.getHeight() / 2);
    }

    @Test
    public void menuSettingsAndChapterList() throws Exception {
        ReadActivity a = open(101, "1");
        DetailOperationView menu = a.dovDiOperation;
        ReadActivityTest.tap(a.pvDiContent, 0.5f, 0.5f);
        assertEquals(View.VISIBLE, a.rlDiTop.getVisibility());
        assertEquals(View.VISIBLE, menu.getVisibility());
        settle(a);
        TestUtil.screenshot(a, "menu_bars");

        menu.tvMenuSetting.performClick();
        assertTrue(menu.isShowMenuContent());
        settle(a);
        TestUtil.screenshot(a, "menu_settings");
        // 背景：第 4 个颜色（夜间）
        menu.llMenuBg.getChildAt(4).performClick();
        assertEquals(DetailOperationView.BG_COLORS[3], pixel(a.pvDiContent));
        // 字号加大：每页的行变少
        int lines = a.pageLoader.getCurrentPage().lines.size();
        menu.tvMenuSizePlus.performClick();
        menu.tvMenuSizePlus.performClick();
        assertEquals(22, ReadSettingManager.getInstance().textSize);
        // Larger text fits fewer lines on the same page, so the line count must drop.
        assertTrue(a.pageLoader.getCurrentPage().lines.size() < lines);
        assertEquals("22", menu.tvMenuSize.getText().toString());
        // 亮度
        shadowOf(menu.sbMenuBrightness).getOnSeekBarChangeListener().onProgressChanged(menu.sbMenuBrightness, 51, true);
        assertEquals(0.2f, a.getWindow().getAttributes().screenBrightness, 0.01f);
        settle(a);
        TestUtil.screenshot(a, "menu_bg_size");
        // 翻页方式：平移，菜单收起，翻页时正文平移
        menu.llMenuMode.getChildAt(2).performClick();
        assertEquals(1, ReadSettingManager.getInstance().pageMode);
        assertEquals(View.GONE, a.rlDiTop.getVisibility());
        ReadActivityTest.tap(a.pvDiContent, 0.9f, 0.9f);
        assertTrue(a.pvDiContent.getTranslationX() > 0);
        settle(a);
        TestUtil.screenshot(a, "read_dark_big");

        // 目录：点第三章；id 小于 1 不理会
        ReadActivityTest.tap(a.pvDiContent, 0.5f, 0.5f);
        menu.tvMenuList.performClick();
        assertEquals(View.VISIBLE, menu.lvMenuChapter.getVisibility());
        assertEquals(6, menu.lvMenuChapter.getCount());
        settle(a);
        TestUtil.screenshot(a, "menu_chapters");
        // An id below 1 is ignored: the menu stays open and the chapter stays 101.
        a.onSelectChapter(0);
        assertTrue(menu.isShowMenuContent());
        assertEquals(101, a.chapterId);
        // Position 2 in the six-chapter list is the third chapter. Picking it loads that chapter
        // and closes the menu.
        menu.lvMenuChapter.performItemClick(null, 2, 2);
        assertTrue(TestUtil.waitFor(() -> shows(a.pageLoader, "第三章 夜观星象")));
        assertEquals(View.GONE, a.rlDiTop.getVisibility());

        // 设置存下了：重开阅读页用同样的设置
        ReadSettingManager.instance = null;
        ReadActivity again = open(103, "1");
        assertEquals(DetailOperationView.BG_COLORS[3], pixel(again.pvDiContent));
        assertEquals(22, again.pageLoader.setting.textSize);
        assertEquals(1, again.pageLoader.setting.pageMode);
        assertEquals(0.2f, again.getWindow().getAttributes().screenBrightness, 0.01f);
        ReadActivityTest.tap(again.pvDiContent, 0.5f, 0.5f);
        again.tvDiLeft.performClick();
        // The top bar's left button finishes the reader.
        assertTrue(again.isFinishing());
    }

    @Test
    public void addToShelf() {
        boolean[] posted = {false};
        // Registered before the activity opens, so the shelf-refresh event cannot be missed.
        LiveEventBus.get(RefShelfStateEvent.class).observeForever(e -> posted[0] = true);
        ReadActivity a = open(101, "1");
        ReadActivityTest.tap(a.pvDiContent, 0.5f, 0.5f);
        a.dovDiOperation.tvMenuShelf.performClick();
        // The toast means "added successfully". Both it and the RefShelfStateEvent must arrive.
        assertTrue(TestUtil.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && posted[0]));
        JsonArray shelf = ApiClient.<JsonArray>execute("App/shelf/list", JsonArray.class, "token", AppConfig.token).getData();
        assertEquals(1, shelf.size());
        assertEquals(1, shelf.get(0).getAsJsonObject().get("novel_id").getAsInt());
        // 顶栏的加书架和更新按钮
        ShadowToast.reset();
        posted[0] = false;
        a.tvDiAddShelf.performClick();
        assertTrue(TestUtil.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && posted[0]));
        List<TxtChapter> chapters = a.pageLoader.chapters;
        a.tvDiUpdateContent.performClick();
        // Compares references: refreshing replaces the chapter list with a new list object of the
        // same size.
        assertTrue(TestUtil.waitFor(() -> a.pageLoader.chapters != chapters));
        assertEquals(chapters.size(), a.pageLoader.chapters.size());
    }

    @Test
    public void downloadCachesChaptersForOfflineReading() throws Exception {
        ApiConfig.updateUrl = server.baseUrl();
        Robolectric.buildActivity(MainActivity.class).setup();
        ReadActivity a = open(101, "1");
        ReadActivityTest.tap(a.pvDiContent, 0.5f, 0.5f);
        a.tvDiDownLoad.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The download dialog is found by its fragment tag, "123".
        DownloadDialog dialog = (DownloadDialog) a.getSupportFragmentManager().findFragmentByTag("123");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, 0, 0);
        BookDao dao = AppDatabase.getInstance().bookDao();
        assertTrue(ShadowToast.showedToast("正在下载...."));
        // The toast means "downloading". The wait ends once free chapter 103 is cached.
        assertTrue(TestUtil.waitFor(() -> dao.getContent(1, 103) != null));
        // Gives the download another half second, so the null checks on chapters 104 and 106 come
        // after it has had time to reach them.
        Thread.sleep(500);
        // 付费章节没买：不缓存
        assertNull(dao.getContent(1, 104));
        assertNull(dao.getContent(1, 106));

        server.stop();
        // With the server stopped, chapter 103 can only come from the local cache.
        ReadActivity offline = open(103, "1");
        assertTrue(shows(offline.pageLoader, "第三章 夜观星象"));
        server = TestUtil.startServer();
    }

    @Test
    public void downloadNeedsTokenAndVipForType2() {
        // Type "2" books need both a login and VIP status for downloads.
        ReadActivity a = open(101, "2");
        String token = AppConfig.token;
        AppConfig.token = null;
        a.tvDiDownLoad.performClick();
        // The toast means "log in to cache"; the test restores the token afterwards.
        assertEquals("登录后才能进行缓存", ShadowToast.getTextOfLatestToast());
        AppConfig.token = token;
        a.tvDiDownLoad.performClick();
        assertEquals("此书只针对VIP会员进行缓存", ShadowToast.getTextOfLatestToast());
        // Both refusals come before the dialog, so no fragment with tag "123" exists.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("123"));
    }

    @Test
    public void nextChapterShowsAd() {
        ReadActivity a = open(101, "1");
        // Waits for the ad config to load from the server; without it, the ad below could not be
        // shown.
        assertTrue(TestUtil.waitFor(() -> AppConfig.adConfig != null));
        while (a.pageLoader.pagePos < a.pageLoader.pages.size() - 1) a.pageLoader.nextPage(false);
        a.pageLoader.nextPage(false);
        assertTrue(TestUtil.waitFor(() -> TTAdSdk.lastShownAd != null && TTAdSdk.lastShownAd.isShowing()));
        assertFalse(a.isFinishing());
    }
}
