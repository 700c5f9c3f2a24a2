package com.app.readbook.view;

/**
 * Carries no data; the view reads the login state itself.
 */
public interface MyView extends BaseView {
    /**
     * 按当前登录状态和 AppUtils.getUserInfo() 刷新页面
     */
    void showUser();
}
