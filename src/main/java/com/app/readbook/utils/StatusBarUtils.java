/*
 * Status bar helpers. One sets the bar color from a color resource, and the other toggles the
 * light-status-bar flag that switches the bar's icons to a dark style.
 */
package com.app.readbook.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色和状态栏图标的深浅
 */
public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Resolves the resource id to a color before handing it on, since StatusBarUtil expects a
        // color value.
        StatusBarUtil.setColorNoTranslucent(activity, ContextCompat.getColor(activity, colorRes));
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is changed: OR sets it and AND-NOT clears it, so other
        // visibility flags stay as they were. Passing true sets it, which gives dark icons.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
