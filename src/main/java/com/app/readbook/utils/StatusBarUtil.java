/*
 * Gives the status bar a solid color. It clears the translucent-status flag and enables drawing of
 * system bar backgrounds, so the color set on the window takes effect.
 */
package com.app.readbook.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 设置不透明的状态栏颜色
 */
public class StatusBarUtil {
    public static void setColorNoTranslucent(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // color is a resolved ARGB value, not a resource id.
        activity.getWindow().setStatusBarColor(color);
    }
}
