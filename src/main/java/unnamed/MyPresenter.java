/*
 * Signs the user in with the account fields of info, or reloads the profile. Both paths store the
 * user through AppUtils and then call showUser. login saves the returned token to AppConfig, where
 * refreshUser and the other presenters read it; without a token, refreshUser only redraws.
 */
package unnamed;

import com.app.readbook.bean.LoginReqEntity;
import com.app.readbook.bean.LoginReqUserInfo;
import com.app.readbook.bean.UserInfo;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.view.MyView;

/**
 * 我的：用 QQ 用户登录书城服务器，刷新用户信息
 */
public class MyPresenter extends BasePresenter<MyView> {
    public MyPresenter(MyView view) {
        super(view);
    }

    public void login(LoginReqUserInfo info) {
        this.<LoginReqEntity>request("App/user/login", LoginReqEntity.class, r -> {
            AppConfig.token = r.getData().token;
            AppUtils.setUserInfo(r.getData().user);
            view.showUser();
        }, "openid", info.getOpenid(), "unionid", info.getUnionid(), "nickname", info.getNickname(),
                "figureurl", info.getFigureurl_qq_2());
    }

    public void refreshUser() {
        if (AppConfig.token == null) {
            view.showUser();
            return;
        }
        this.<UserInfo>request("App/user/info", UserInfo.class, r -> {
            AppUtils.setUserInfo(r.getData());
            view.showUser();
        }, "token", AppConfig.token);
    }
}
