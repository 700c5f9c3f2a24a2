/*
 * Wraps ApiClient.get so that success callbacks see only code 200 replies, and everything else,
 * including network failures with code -1, reaches view.onErrorCode.
 */
package unnamed;

import com.app.readbook.view.BaseView;

import java.lang.reflect.Type;

/**
 * Presenter 基类：持有 view，请求成功交给回调，其他 code 和失败交给 view.onErrorCode。
 */
public class BasePresenter<V extends BaseView> {
    public V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public <T> void request(String path, Type dataType, ApiClient.Callback<T> onSuccess, String... params) {
        ApiClient.get(path, dataType, new ApiClient.Callback<T>() {
            @Override
            public void onResponse(BaseResponse<T> response) {
                // 页面已关闭时不再回调
                if (view == null) return;
                if (response.getCode() == ApiConfig.SUCCESS) {
                    onSuccess.onResponse(response);
                } else {
                    view.onErrorCode(response);
                }
            }
        }, params);
    }

    /**
     * Called when the page closes; later replies are dropped by the null check.
     */
    public void detachView() {
        view = null;
    }
}
