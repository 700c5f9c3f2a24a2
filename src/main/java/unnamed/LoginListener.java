package unnamed;

import com.app.readbook.bean.LoginReqUserInfo;

/**
 * QQ 登录的结果：成功时带上 QQ 用户资料
 */
public interface LoginListener {
    /**
     * userInfo carries the fields MyPresenter.login sends: openid, unionid, nickname and
     * figureurl.
     */
    void onSuccess(LoginReqUserInfo userInfo);

    /**
     * No reason is passed. The caller only learns that login did not finish.
     */
    void onFailure();
}
