package com.app.readbook.view;

import unnamed.BaseResponse;

/**
 * 所有页面的 view：接口返回非成功 code 或请求失败时回调
 */
public interface BaseView {
    /**
     * Shared error callback for every page view.
     */
    void onErrorCode(BaseResponse entity);
}
