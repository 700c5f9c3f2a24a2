package com.app.readbook.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 当前页面的屏幕亮度，brightness 取 0 到 255
 */
public class UtilityBrightness {
    /**
     * Sets the brightness of this activity's window only, not the system setting.
     */
    public static void setAppScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0–255 onto the window's 0.0–1.0 scale; for example, 128 becomes about 0.502 and 255
        // becomes 1.0.
        lp.screenBrightness = brightness / 255.0f;
        activity.getWindow().setAttributes(lp);
    }
}
