/*
 * Drives ReadActivity's listen mode under Robolectric, against a stub book server, with the app's
 * TextToSpeech engine under a shadow. The first test keeps the app's own utterance listener and
 * puts a recorder in its place. It then checks which text is queued for each page, fires the last
 * completion by hand to turn the page, and exercises the timer dialog, a timer running out and the
 * exit button. The second test sets a timer, leaves listening and destroys the activity, then
 * expects the timer to be cleared. fragments rebuilds the expected speech for a page, and click
 * and shot drive and capture the dialog.
 */
package com.app.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bsae.App;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.ui.activity.ReadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BookServer;
import unnamed.TxtPage;

/** Listening through ReadActivity: fragments queued per page, "SPEAK" done turns the page, timer, exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListenTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own stub server
     * and tearDown stops it.
     */
    BookServer server = TestUtil.startServer();

    @After
    public void tearDown() {
        server.stop();
        AppDatabase.getInstance().close();
        // Clears the static database singleton after closing it, so the closed instance is not
        // left in that field for the next test.
        AppDatabase.instance = null;
    }

    /**
     * Same book as the other reader tests use: id 1 with type "1", opened below at chapter 101.
     */
    static BookBaseInfo book() {
        BookBaseInfo book = new BookBaseInfo();
        book.bookId = 1;
        book.title = "星河剑主";
        book.type = "1";
        return book;
    }

    /** What ReadActivity speaks for a page: lines after the title, split at ？！。， */
    static List<String> fragments(TxtPage page) {
        StringBuilder sb = new StringBuilder();
        // Starts at index 1 to skip the title line, and joins the lines with no separator, so a
        // sentence wrapped over two lines becomes one fragment again.
        for (int i = 1; i < page.lines.size(); i++) sb.append(page.lines.get(i).text);
        List<String> out = new ArrayList<>();
        // Example: lines "Title", "甲，乙", "丙。" join to "甲，乙丙。" and split into ["甲", "乙丙"];
        // String.split drops trailing empty strings, so a closing 。 adds no empty fragment.
        for (String s : sb.toString().split("[？！。，]")) out.add(s.trim());
        return out;
    }

    @Test
    public void listensTurnsPagesAndStopsOnTimer() throws Exception {
        ReadActivity a = Robolectric.buildActivity(ReadActivity.class,
                ReadActivity.createIntent(RuntimeEnvironment.getApplication(), book(), 101)).setup().visible().get();
        assertTrue(TestUtil.waitFor(() -> a.pageLoader.getCurrentPage() != null));
        TextToSpeech tts = App.getInstance().synthesizer.tts;
        ShadowTextToSpeech shadow = shadowOf(tts);
        // Robolectric finishes each utterance at once: record the ids instead, fire "SPEAK" by hand
        UtteranceProgressListener app = shadow.getUtteranceProgressListener();
        List<String> done = new ArrayList<>();
        // With the recorder in place, the shadow's instant completions no longer reach the
        // activity, so pages only turn when the test calls app.onDone.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            public void onStart(String id) {}
            public void onDone(String id) { done.add(id); }
            public void onError(String id) {}
        });

        // queued before the engine is ready, spoken once it is
        List<String> page0 = fragments(a.pageLoader.getCurrentPage());
        assertTrue(page0.size() > 2);
        a.onListenBook();
        assertTrue(shadow.getSpokenTextList().isEmpty());
        // Simulates the engine finishing initialisation; only after this does the queued page text
        // appear in the spoken list.
        shadow.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page0, shadow.getSpokenTextList());
        assertEquals(TextToSpeech.QUEUE_ADD, shadow.getQueueMode());
        List<String> ids = new ArrayList<>();
        // Expected ids: each fragment but the last is numbered from "0" and the last is "SPEAK".
        // For 4 fragments that gives "0", "1", "2", "SPEAK".
        for (int i = 0; i < page0.size() - 1; i++) ids.add("" + i);
        ids.add("SPEAK");
        assertEquals(ids, done);
        assertTrue(a.pvDiContent._isSpeakMode);

        // the last fragment done -> next page, whose text is queued
        app.onDone("SPEAK");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.pageLoader.pagePos);
        List<String> page1 = fragments(a.pageLoader.getCurrentPage());
        // The spoken list accumulates, so page 1's fragments follow directly after page 0's
        // entries.
        assertEquals(page1, shadow.getSpokenTextList().subList(page0.size(), page0.size() + page1.size()));
        // A tap at 10% width normally goes back a page (see ReadActivityTest), so an unchanged
        // pagePos shows that listen mode blocks it.
        ReadActivityTest.tap(a.pvDiContent, 0.1f, 0.9f); // side taps do nothing while listening
        assertEquals(1, a.pageLoader.pagePos);

        // centre tap opens the dialog; 15 分钟 then 取消定时
        ReadActivityTest.tap(a.pvDiContent, 0.5f, 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) a.timerDialog.getDialog();
        assertTrue(dialog.isShowing());
        click(a, "15分钟");
        // 15 minutes is 15 × 60 = 900 seconds, which the label shows as 15:00.
        assertEquals(900, a.remainingSeconds);
        assertEquals("定时15分钟，剩余 15:00", a.timerDialog.tvTimer.getText().toString());
        shot(a, dialog, "listen_dialog");
        click(a, "取消定时");
        assertNull(a.timer);
        assertEquals("未定时", a.timerDialog.tvTimer.getText().toString());

        // a one-minute timer; shorten what is left, then it stops listening at zero
        a.timerDialog.listener.onSetTimer(1, 1);
        assertEquals(60, a.remainingSeconds);
        // Cutting the countdown to 2 seconds lets the wait below finish without waiting a whole
        // minute.
        a.remainingSeconds = 2;
        // At zero the timer must end listen mode, stop the engine and dismiss the dialog.
        assertTrue(TestUtil.waitFor(() -> !a.speakMode));
        assertFalse(a.pvDiContent._isSpeakMode);
        assertTrue(shadow.isStopped());
        assertFalse(dialog.isShowing());

        // listen again, then 退出听书 stops speech
        a.onListenBook();
        assertFalse(shadow.isStopped());
        ReadActivityTest.tap(a.pvDiContent, 0.5f, 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) a.timerDialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.speakMode);
        assertTrue(shadow.isStopped());
        assertEquals("您已退出听书", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timerSetBeforeExitStopsWithTheReader() throws Exception {
        // Keeps the controller so the test can drive the activity through pause, stop and destroy.
        ActivityController<ReadActivity> c = Robolectric.buildActivity(ReadActivity.class,
                ReadActivity.createIntent(RuntimeEnvironment.getApplication(), book(), 101)).setup().visible();
        ReadActivity a = c.get();
        assertTrue(TestUtil.waitFor(() -> a.pageLoader.getCurrentPage() != null));
        a.onListenBook();
        ReadActivityTest.tap(a.pvDiContent, 0.5f, 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        click(a, "15分钟");
        ((AlertDialog) a.timerDialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The top bar's left button closes the reader (ReaderMenuTest shows it finishing the
        // activity), with the 15-minute timer still set.
        a.tvDiLeft.performClick();
        c.pause().stop().destroy();
        // Sets the countdown to 1 after destroy, then sleeps just over a second of real time and
        // drains the main looper. Any tick posted in that time runs, and the timer must be null
        // afterwards.
        a.remainingSeconds = 1;
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.timer);
    }

    static void click(ReadActivity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.timerDialog.getDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view found in the dialog whose text matches. It throws
        // IndexOutOfBoundsException if no view matches.
        found.get(0).performClick();
        // Drains the main looper so the click's effects are in place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The reader with the dialog drawn over it, dimmed. */
    static void shot(ReadActivity a, AlertDialog dialog, String name) throws Exception {
        View root = a.getWindow().getDecorView(), d = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Covers the reader with semi-transparent black before drawing the dialog, imitating the
        // dim behind a shown dialog.
        canvas.drawColor(0x99000000);
        // Moves the origin so the dialog's decor view is drawn centred over the reader.
        canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
        d.draw(canvas);
        // Relative to the working directory; mkdirs creates target/screenshots on the first run.
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
