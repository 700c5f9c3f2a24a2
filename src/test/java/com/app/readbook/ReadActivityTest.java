/*
 * Tests ReadActivity's page turning, chapter loading and paid-chapter dialogs against the stub
 * server under Robolectric. setUp clears the database singleton and auto-buy, starts the server
 * and logs in as "reader", keeping the token in AppConfig so later API calls run as that account.
 * Taps go to the content view at fractions of its size: 0.9 of the width turns forward, 0.1 turns
 * back and the centre opens the menu. shows() decides which chapter is displayed from the first
 * line of the current page. money() reads the balance back from the server to check purchases.
 */
package com.app.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.LoginReqEntity;
import com.app.readbook.bean.UserInfo;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.ui.activity.PayVIPActivity;
import com.app.readbook.ui.activity.ReadActivity;
import com.app.readbook.view.page.PageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BookServer;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.PayConfig;

/** Reading and paid chapters through ReadActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadActivityTest {
    BookServer server;

    @Before
    public void setUp() {
        // Clears the static database singleton so each test gets a new instance.
        AppDatabase.instance = null;
        // Auto-buy is a static flag, and a test turns it on by ticking the box. Resetting it here
        // keeps that from leaking into the next test.
        PayConfig.autoBuy = false;
        server = TestUtil.startServer();
        LoginReqEntity login = ApiClient.<LoginReqEntity>execute("App/user/login", LoginReqEntity.class, "openid", "reader").getData();
        AppConfig.token = login.token;
    }

    @After
    public void tearDown() {
        server.stop();
        AppDatabase.getInstance().close();
    }

    ReadActivity open(int bookId, long chapterId) {
        return reader(bookId, chapterId).get();
    }

    ActivityController<ReadActivity> reader(int bookId, long chapterId) {
        BookBaseInfo book = new BookBaseInfo();
        book.bookId = bookId;
        book.title = "星河剑主";
        book.type = "1";
        return Robolectric.buildActivity(ReadActivity.class,
                ReadActivity.createIntent(RuntimeEnvironment.getApplication(), book, chapterId)).setup().visible();
    }

    /**
     * Sends a DOWN and then an UP at the same point and time. The view sees a tap at fx, fy as
     * fractions of its size, e.g. 0.9, 0.9 on a 1000×2000 view lands at 900, 1800.
     */
    static void tap(View v, float fx, float fy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    static boolean shows(PageLoader loader, String title) {
        return loader.getCurrentPage() != null && title.equals(loader.getCurrentPage().lines.get(0).text);
    }

    AlertDialog codeDialog(ReadActivity a) {
        // Returns the dialog even if the wait times out, so a missing dialog shows up as a null or
        // an exception in the caller.
        TestUtil.waitFor(() -> a.readCodeDialog != null && a.readCodeDialog.getDialog() != null);
        return (AlertDialog) a.readCodeDialog.getDialog();
    }

    int money() {
        return ApiClient.<UserInfo>execute("App/user/info", UserInfo.class, "token", AppConfig.token).getData().money;
    }

    @Test
    public void readsPagesAndChapters() throws Exception {
        ReadActivity a = open(1, 101);
        PageLoader loader = a.pageLoader;
        assertTrue(TestUtil.waitFor(() -> shows(loader, "第一章 少年出山")));
        assertTrue(loader.pages.size() > 1);
        assertTrue(loader.getCurrentPage().lines.size() > 2);
        TestUtil.screenshot(a, "read_first_page");

        int pages = loader.pages.size();
        // One tap fewer than the page count reaches the last page of chapter 101. The next tap
        // crosses into chapter 102 at page 0.
        for (int i = 1; i < pages; i++) tap(a.pvDiContent, 0.9f, 0.9f);
        assertEquals(pages - 1, loader.pagePos);
        tap(a.pvDiContent, 0.9f, 0.9f);
        assertTrue(TestUtil.waitFor(() -> shows(loader, "第二章 客栈风波")));
        assertEquals(0, loader.pagePos);
        assertEquals(102, a.chapterId);

        // Turning back from page 0 of 102 lands on the last page of 101, not its first.
        tap(a.pvDiContent, 0.1f, 0.9f);
        assertTrue(TestUtil.waitFor(() -> shows(loader, "第一章 少年出山")));
        assertEquals(pages - 1, loader.pagePos);
        assertEquals(101, a.chapterId);

        tap(a.pvDiContent, 0.5f, 0.5f);
        assertEquals(View.VISIBLE, a.rlDiTop.getVisibility());
        // The database records the chapter being read, which is 101 after turning back.
        assertEquals(101, AppDatabase.getInstance().bookDao().getReadChapter(1));

        // 服务器停了：目录和内容都从本地读
        server.stop();
        ReadActivity again = open(1, 102);
        assertTrue(TestUtil.waitFor(() -> shows(again.pageLoader, "第二章 客栈风波")));
        // Restarted so that tearDown stops a running server.
        server = TestUtil.startServer();
    }

    @Test
    public void buysPricedChapterAndShowsVipDialog() {
        ReadActivity a = open(1, 104);
        AlertDialog dialog = codeDialog(a);
        // Code 600 comes with a purchasable priced chapter; the page stays empty until it is
        // bought.
        assertEquals(600, a.readCodeDialog.readCode.getErrorCode());
        assertNull(a.pageLoader.getCurrentPage());
        // Ticking auto-buy before confirming makes later priced chapters buy themselves without
        // the dialog.
        a.readCodeDialog.cbAuto.setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestUtil.waitFor(() -> shows(a.pageLoader, "第四章 剑鸣")));
        // The balance falls by 10 per chapter here: 90 after the first purchase and 80 after
        // chapter five.
        assertEquals(90, money());
        // 勾了自动购买：翻进下一章时直接买下
        for (int i = 0; i < 5 && !shows(a.pageLoader, "第五章 故人"); i++) {
            tap(a.pvDiContent, 0.9f, 0.9f);
            TestUtil.waitFor(() -> a.pageLoader.getCurrentPage() != null);
        }
        assertTrue(shows(a.pageLoader, "第五章 故人"));
        assertEquals(80, money());

        // Chapter 106 returns code 601 rather than 600. Confirming that dialog opens
        // PayVIPActivity and still shows no page.
        a.onSelectChapter(106);
        TestUtil.waitFor(() -> a.readCodeDialog.readCode.getErrorCode() == 601 && a.readCodeDialog.getDialog() != null);
        assertEquals(601, a.readCodeDialog.readCode.getErrorCode());
        ((AlertDialog) a.readCodeDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PayVIPActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(a.pageLoader.getCurrentPage());
    }

    @Test
    public void turningWithBuyDialogOpenKeepsChapter() {
        ActivityController<ReadActivity> c = reader(1, 103);
        assertTrue(TestUtil.waitFor(() -> shows(c.get().pageLoader, "第三章 夜观星象")));
        // Taps forward from chapter 103 until the chapter id becomes 104, with at most 9 taps.
        for (int i = 0; i < 9 && c.get().chapterId != 104; i++) tap(c.get().pvDiContent, 0.9f, 0.9f);
        codeDialog(c.get());
        Configuration land = new Configuration(c.get().getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A change to landscape recreates the activity, so c.get() returns a new instance after
        // this. The buy dialog must reappear there and still buy chapter 104.
        c.configurationChange(land).visible();
        ReadActivity a = c.get();
        codeDialog(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestUtil.waitFor(() -> shows(a.pageLoader, "第四章 剑鸣")));
        // After buying, no dialog fragment is left in the fragment manager.
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void bookIdBelowOneFinishes() {
        // A book id of 0 and an intent with no extras both make the activity finish during setup.
        assertTrue(open(0, 0).isFinishing());
        ActivityController<ReadActivity> c = Robolectric.buildActivity(ReadActivity.class).setup();
        assertTrue(c.get().isFinishing());
        c.destroy();
    }

    @Test
    public void failedChapterRequestDoesNotCrash() {
        // Stopped before opening, so book 2's chapter request fails. The expected toast means
        // "network connection failed", and the activity stays open with no page.
        server.stop();
        ReadActivity a = open(2, 201);
        assertTrue(TestUtil.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(a.pageLoader.getCurrentPage());
        assertFalse(a.isFinishing());
        server = TestUtil.startServer();
    }

    @Test
    public void purchaseWithoutBalance() {
        // Buys chapters 4 and 5 of books 2 to 6, ten purchases with ids b*100+c (e.g. b=3, c=5
        // gives 305). This empties the account, which the next line checks.
        for (int b = 2; b <= 6; b++) {
            for (int c = 4; c <= 5; c++) {
                ApiClient.execute("App/chapter/buy", Object.class, "novel_id", "" + b, "chapter_id", "" + (b * 100 + c), "token", AppConfig.token);
            }
        }
        assertEquals(0, money());
        ReadActivity a = open(1, 104);
        codeDialog(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast means "insufficient balance". The failed purchase leaves no page and no stored
        // content for chapter 104.
        assertTrue(TestUtil.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(a.pageLoader.getCurrentPage());
        assertNull(AppDatabase.getInstance().bookDao().getContent(1, 104));
    }
}
