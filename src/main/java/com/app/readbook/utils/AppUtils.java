/*
 * Static helpers: color lookup through the application context, and a process-wide holder for the
 * signed-in user. getUserInfo never returns null, because it substitutes an empty user when none
 * is stored.
 */
package com.app.readbook.utils;

import androidx.core.content.ContextCompat;

import com.app.readbook.bean.UserInfo;
import com.app.readbook.bsae.App;

/**
 * 常用工具：颜色和当前登录的用户
 */
public class AppUtils {
    /**
     * Shared across the whole process; null after logout.
     */
    public static UserInfo userInfo;

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(App.getAppContext(), colorRes);
    }

    /**
     * 没有登录时返回一个空用户（identity 为 0）
     */
    public static UserInfo getUserInfo() {
        // A new placeholder is made on each call while no user is stored, so changes to it are not
        // kept.
        return userInfo != null ? userInfo : new UserInfo();
    }

    public static void setUserInfo(UserInfo user) {
        userInfo = user;
    }
}
