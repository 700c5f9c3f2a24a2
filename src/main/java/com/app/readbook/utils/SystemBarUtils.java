/*
 * Hides or shows the status bar without moving the layout. Both calls keep the layout-stable and
 * layout-fullscreen flags, so content stays laid out behind the bar either way, and only the hide
 * call adds the fullscreen flag.
 */
package com.app.readbook.utils;

import android.app.Activity;
import android.view.View;

/**
 * 阅读页隐藏和显示状态栏，布局保持稳定
 */
public class SystemBarUtils {
    public static void hideStableStatusBar(Activity activity) {
        // Replaces all existing system UI flags instead of merging with them.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showUnStableStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
