/*
 * Starts MainActivity against the stub server and checks the opening screen and the bottom tab
 * bar. setUp points ApiConfig.updateUrl at the server before building the activity, so startup
 * requests reach it. A tab counts as selected when its label uses colorPrimaryDark. Tabs are
 * switched both by clicking and by posting GoUserInfoStateEvent. The status bar colour is checked
 * for each tab it covers.
 */
package com.app.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.content.ContextCompat;

import com.app.readbook.event.GoUserInfoStateEvent;
import com.app.readbook.event.RefreshUserInfoStateEvent;
import com.app.readbook.ui.activity.MainActivity;
import com.app.readbook.ui.fragment.BookCity.BookCityRDFragment;
import com.app.readbook.ui.views.MyImageTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.BookServer;
import unnamed.ApiConfig;

/** Start and tabs; start() is also the README's start command (writes target/screenshots/start.png). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    BookServer server;
    MainActivity activity;

    @Before
    public void setUp() {
        server = TestUtil.startServer();
        ApiConfig.updateUrl = server.baseUrl();
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    int highlight() {
        // The label colour that marks the selected tab; selected() compares each tab's text colour
        // against it.
        return ContextCompat.getColor(activity, R.color.colorPrimaryDark);
    }

    boolean selected(MyImageTextView tab) {
        return tab.tvText.getCurrentTextColor() == highlight();
    }

    @Test
    public void start() throws Exception {
        assertTrue(TestUtil.waitFor(() -> activity.bookCityFragment.isVisible()));
        assertTrue(selected(activity.navigationBookcity));
        // The bottom bar is expected to hold exactly 4 tab views.
        assertEquals(4, activity.homeNav.getChildCount());
        // pages[0] is the recommend page of the book city. Its ranklist field is set once its data
        // has loaded.
        BookCityRDFragment recommend = (BookCityRDFragment) activity.bookCityFragment.pages[0];
        assertTrue(TestUtil.waitFor(() -> recommend.ranklist != null));
        // Waits 1.5 s of real time so cover images can load before the screenshot. The wait's
        // result is ignored because it only serves as a delay.
        long coversLoaded = System.currentTimeMillis() + 1500;
        TestUtil.waitFor(() -> System.currentTimeMillis() > coversLoaded);
        TestUtil.screenshot(activity, "start");
    }

    @Test
    public void tabsSwitchByTapAndByEvent() {
        activity.navigationBookshelf.performClick();
        assertTrue(TestUtil.waitFor(() -> activity.bookShelfFragment.isVisible()));
        assertTrue(selected(activity.navigationBookshelf) && !selected(activity.navigationBookcity));
        // Switching tabs hides the previous fragment rather than removing it.
        assertTrue(activity.bookCityFragment.isHidden());

        boolean[] refreshed = {false};
        // Registered before posting, so the refresh that the switch triggers is not missed.
        LiveEventBus.get(RefreshUserInfoStateEvent.class).observeForever(e -> refreshed[0] = true);
        // Index 1 opens the "my" page; the test expects a RefreshUserInfoStateEvent and a white
        // status bar with it.
        LiveEventBus.get(GoUserInfoStateEvent.class).post(new GoUserInfoStateEvent(1));
        assertTrue(TestUtil.waitFor(() -> activity.myFragment.isVisible()));
        assertTrue(selected(activity.navigationMy) && refreshed[0]);
        assertEquals(ContextCompat.getColor(activity, R.color.white), activity.getWindow().getStatusBarColor());

        // Index 3 opens the classification page, whose status bar uses the highlight colour.
        LiveEventBus.get(GoUserInfoStateEvent.class).post(new GoUserInfoStateEvent(3));
        assertTrue(TestUtil.waitFor(() -> activity.classificationFragment.isVisible()));
        assertEquals(highlight(), activity.getWindow().getStatusBarColor());
        activity.navigationBookcity.performClick();
        assertTrue(TestUtil.waitFor(() -> activity.bookCityFragment.isVisible() && activity.classificationFragment.isHidden()));
    }
}
