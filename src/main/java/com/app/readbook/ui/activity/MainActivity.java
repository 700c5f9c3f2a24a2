/*
 * MainActivity hosts four tab fragments in one container and shows one at a time by hiding all
 * four and then showing the chosen one. Both bottom-nav clicks and event-bus events drive the same
 * pair of calls: selectNavigation restyles the bar, and showFragment swaps the page. init records
 * an analytics event, starts an update check, asks for missing permissions, creates the fragments
 * and opens the book-city tab. login() starts a callback chain: LoginCallback, then handler, then
 * requestUserInfo, then UserInfoCallback, then requestOpenId, then loginListener. The chain must
 * run in that order, because each step reads state that the previous step wrote into mTencent or
 * userInfo.
 */
package com.app.readbook.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.app.readbook.R;
import com.app.readbook.bean.LoginReqEntity;
import com.app.readbook.bean.LoginReqUserInfo;
import com.app.readbook.bsae.App;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.event.DownLoadBookEvent;
import com.app.readbook.event.GoUserInfoStateEvent;
import com.app.readbook.event.LogoutstateEvent;
import com.app.readbook.event.RefreshUserInfoStateEvent;
import com.app.readbook.ui.fragment.BookCityFragment;
import com.app.readbook.ui.fragment.BookShelfFragment;
import com.app.readbook.ui.fragment.ClassiFicationFragment;
import com.app.readbook.ui.fragment.MyFragment2;
import com.app.readbook.ui.views.MyImageTextView;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.StatusBarUtil;
import com.app.readbook.utils.StatusBarUtils;
import com.app.readbook.view.MainView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.AppUpdater;
import unnamed.BaseFragment;
import unnamed.ChannelInfo;
import unnamed.LoginListener;
import unnamed.MainPresenter;
import unnamed.QqAccessToken;
import unnamed.QqAuthClient;
import unnamed.QqError;
import unnamed.QqListener;
import unnamed.QqListenerAdapter;
import unnamed.QqUnionIdRequest;
import unnamed.QqUserInfoRequest;
import unnamed.UpdateChecker;
import unnamed.UpdateHttpManager;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView, View.OnClickListener {
    @BindView(R.id.navigation_bookshelf)
    public MyImageTextView navigationBookshelf;
    @BindView(R.id.navigation_bookcity)
    public MyImageTextView navigationBookcity;
    @BindView(R.id.navigation_classification)
    public MyImageTextView navigationClassification;
    @BindView(R.id.navigation_my)
    public MyImageTextView navigationMy;
    @BindView(R.id.home_nav)
    public LinearLayout homeNav;
    @BindView(R.id.main_contain)
    public FrameLayout mainContain;
    /**
     * init creates all four fragments once and reuses them on every later switch, so each page
     * keeps its state while hidden.
     */
    public BookShelfFragment bookShelfFragment;
    public BookCityFragment bookCityFragment;
    public MyFragment2 myFragment;
    public ClassiFicationFragment classificationFragment;
    /**
     * Stays null until UserInfoCallback.onComplete builds it from the profile response;
     * requestOpenId then adds the union id and open id before handing it to loginListener.
     */
    public LoginReqUserInfo userInfo;
    public LoginReqEntity loginReq;
    /**
     * Null until login() runs; the logout observer and requestOpenId both check for null before
     * using it.
     */
    public QqAuthClient mTencent;
    /**
     * Forwarded to QqAuthClient from onActivityResult, so login results reach the LoginCallback
     * that the most recent login() created.
     */
    public QqListener loginCallback;
    /**
     * Created on the first requestUserInfo and reused by later requests.
     */
    public UserInfoCallback userInfoCallback;
    /**
     * Receives the final success or failure of the login chain; every notification checks it for
     * null, so no listener needs to be set.
     */
    public LoginListener loginListener;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void init() {
        JAnalyticsInterface.onEvent(this, new CountEvent("homeEvent"));

        //检查更新
        String checkUrl = ApiConfig.updateUrl + "version/0/2.json?" + new Date().getTime();
        String releaseNoteUrl = ApiConfig.baseUrl + "App/version/index?platform=2";
        String channel = ChannelInfo.channel;
        if (channel != null && channel.length() > 0) {
            String channelReleaseNoteUrl = ApiConfig.baseUrl + "App/version/index?platform=2&channel=" + ChannelInfo.channel;
        }

        // All setters must run before check(), which starts the check using the builder's
        // settings.
        AppUpdater.Builder updateBuilder = UpdateChecker.with(this);
        updateBuilder.setUpdateUrl(checkUrl);
        updateBuilder.setThemeColor(AppUtils.getColor(R.color.colorPrimaryDark));
        updateBuilder.setTextColor(Color.WHITE);
        updateBuilder.setTopImage(R.mipmap.pic_update_top);
        updateBuilder.setHttpManager(new UpdateHttpManager());
        updateBuilder.check();


        // The permission request is asynchronous, so the fragments are set up without waiting for
        // the user's answer.
        requestPermissions();

        // Only the fragment passed to showFragment is added now; the other three are added on
        // first display, and hideFragments can still hide them because they are non-null.
        bookCityFragment = new BookCityFragment();
        bookShelfFragment = new BookShelfFragment();
        classificationFragment = new ClassiFicationFragment();
        myFragment = new MyFragment2();
        showFragment(bookCityFragment);
        // Highlights the book-city tab directly instead of through selectNavigation, so the status
        // bar and the other three tabs keep their layout defaults.
        navigationBookcity.setselectedItem(R.mipmap.bookcity, R.color.colorPrimaryDark);
        setNavClickListeners();
        observeEvents();
    }

    /**
     * 显示 fragment
     */
    public final void showFragment(BaseFragment fragment) {
        // Each switch is one transaction: hide all four fragments, then show the target.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction);//隐藏fragment
        // If the fragment is null, the transaction is never committed, so even the hides are
        // dropped and the current page stays visible.
        if (fragment != null) {
            // Adding a fragment that is already added would make FragmentManager throw, so an
            // added fragment is only shown again.
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.main_contain, fragment).show(fragment);
            }
            // commit() schedules the change on the main thread instead of applying it immediately.
            fragmentTransaction.commit();
        }
    }

    /**
     * 隐藏fragment
     */
    public final void hideFragments(FragmentTransaction ft) {
        // Every non-null fragment is hidden, whether or not it has been added, so after show()
        // exactly one page is visible.
        if (bookCityFragment != null) {
            ft.hide(bookCityFragment);
        }
        if (bookShelfFragment != null) {
            ft.hide(bookShelfFragment);
        }
        if (classificationFragment != null) {
            ft.hide(classificationFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }

    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    public final void requestPermissions() {
        String[] permissions = {
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        //读出没有的权限
        List<String> mPerList = new ArrayList<>();
        // Keeps only the permissions not yet granted; for example, if only WRITE_EXTERNAL_STORAGE
        // is missing, a one-element array is requested.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                mPerList.add(permissions[i]);
            }
        }
        // When everything is already granted, no dialog is shown.
        if (!mPerList.isEmpty()) {
            // The result callback receives request code 123 so it can recognise this request.
            ActivityCompat.requestPermissions(this, mPerList.toArray(new String[mPerList.size()]), 123);
        }
    }

    /**
     * All four tabs share this activity's onClick, which tells them apart by view id.
     */
    public final void setNavClickListeners() {
        navigationBookshelf.setOnClickListener(this);
        navigationBookcity.setOnClickListener(this);
        navigationClassification.setOnClickListener(this);
        navigationMy.setOnClickListener(this);
    }

    public final void observeEvents() {
        // 按事件类型切换页面
        LiveEventBus.get(GoUserInfoStateEvent.class).observe(this, new Observer<GoUserInfoStateEvent>() {
            @Override
            public void onChanged(@Nullable GoUserInfoStateEvent goUserInfoStateEvent) {
                // Type 1 opens My, type 2 opens book city, type 3 opens classification and type 4
                // opens the bookshelf; any other value is ignored. Type 1 also posts a refresh,
                // just like a click on the My tab.
                int type = goUserInfoStateEvent.type;
                if (type == 1) {
                    selectNavigation(R.id.navigation_my);
                    showFragment(myFragment);
                    LiveEventBus.get(RefreshUserInfoStateEvent.class).post(new RefreshUserInfoStateEvent());
                } else if (type == 2) {
                    selectNavigation(R.id.navigation_bookcity);
                    showFragment(bookCityFragment);
                } else if (type == 3) {
                    selectNavigation(R.id.navigation_classification);
                    showFragment(classificationFragment);
                } else if (type == 4) {
                    selectNavigation(R.id.navigation_bookshelf);
                    showFragment(bookShelfFragment);
                }
            }
        });
        //退出登录监听
        LiveEventBus.get(LogoutstateEvent.class).observe(this, new Observer<LogoutstateEvent>() {
            @Override
            public void onChanged(@Nullable LogoutstateEvent logoutstateEvent) {
                // Only a session opened through login() is logged out; if login() never ran, the
                // event does nothing.
                if (mTencent != null) {
                    mTencent.logout(App.getAppContext());
                }
            }
        });
        // 下载电子书
        LiveEventBus.get(DownLoadBookEvent.class).observe(this, new Observer<DownLoadBookEvent>() {
            @Override
            public void onChanged(@Nullable DownLoadBookEvent downLoadBookEvent) {
                // A download starts only for a positive bookid and a non-empty list; 0 is passed
                // as the third argument.
                if (downLoadBookEvent.bookid > 0 && downLoadBookEvent.list != null && downLoadBookEvent.list.size() > 0) {
                    presenter.downloadBook(downLoadBookEvent.list, downLoadBookEvent.bookid, 0);
                }
            }
        });
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result is forwarded to QqAuthClient first; for request 10100 with result 11101,
        // handleResultData additionally processes the intent with the same callback.
        QqAuthClient.onActivityResultData(requestCode, resultCode, intent, loginCallback);
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                QqAuthClient.handleResultData(intent, loginCallback);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bookshelf:
                selectNavigation(R.id.navigation_bookshelf);
                showFragment(bookShelfFragment);
                break;
            case R.id.navigation_bookcity:
                selectNavigation(R.id.navigation_bookcity);
                showFragment(bookCityFragment);
                break;
            case R.id.navigation_classification:
                selectNavigation(R.id.navigation_classification);
                showFragment(classificationFragment);
                break;
            case R.id.navigation_my:
                // The refresh event is posted before the My page becomes visible.
                LiveEventBus.get(RefreshUserInfoStateEvent.class).post(new RefreshUserInfoStateEvent());
                selectNavigation(R.id.navigation_my);
                showFragment(myFragment);
                break;
        }
    }

    public final void selectNavigation(int viewId) {
        // If the bound fields are null, for example after MainActivity_ViewBinding.unbind cleared
        // them, they are looked up again so the restyling below can run.
        if (navigationBookshelf == null) {
            navigationBookshelf = findViewById(R.id.navigation_bookshelf);
        }
        if (navigationBookcity == null) {
            navigationBookcity = findViewById(R.id.navigation_bookcity);
        }
        if (navigationClassification == null) {
            navigationClassification = findViewById(R.id.navigation_classification);
        }
        if (navigationMy == null) {
            navigationMy = findViewById(R.id.navigation_my);
        }
        // Every tab is first reset to its gray icon; then the switch highlights one. An unknown id
        // leaves all four gray and the status bar unchanged.
        navigationBookshelf.setselectedItem(R.mipmap.bookshelf, R.color.gray_666666);
        navigationBookcity.setselectedItem(R.mipmap.bookcity2, R.color.gray_666666);
        navigationClassification.setselectedItem(R.mipmap.bookclass, R.color.gray_666666);
        navigationMy.setselectedItem(R.mipmap.mine2, R.color.gray_666666);
        switch (viewId) {
            case R.id.navigation_bookshelf:
                StatusBarUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
                StatusBarUtils.setLightStatusBar(this, false);
                navigationBookshelf.setselectedItem(R.mipmap.bookshelf_selected, R.color.colorPrimaryDark);
                break;
            case R.id.navigation_bookcity:
                StatusBarUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
                StatusBarUtils.setLightStatusBar(this, false);
                navigationBookcity.setselectedItem(R.mipmap.bookcity, R.color.colorPrimaryDark);
                break;
            case R.id.navigation_classification:
                StatusBarUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
                StatusBarUtils.setLightStatusBar(this, false);
                navigationClassification.setselectedItem(R.mipmap.bookclass_selected, R.color.colorPrimaryDark);
                break;
            case R.id.navigation_my:
                // Only the My tab uses a white status bar with the light flag set to true, so the
                // bar's icons turn dark; the other tabs use colorPrimaryDark with the flag set to
                // false.
                StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
                StatusBarUtils.setLightStatusBar(this, true);
                navigationMy.setselectedItem(R.mipmap.mine, R.color.colorPrimaryDark);
                break;
        }
    }

    public void login() {
        // Every call replaces the callback, so onActivityResult forwards to the newest one. If the
        // session is still valid, no login is started and this callback never fires.
        loginCallback = new LoginCallback(this);
        mTencent = QqAuthClient.create("YOUR_QQ_APP_ID", App.getAppContext(), "com.tencent.sample.fileprovider");
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "get_simple_userinfo", loginCallback);
        }
    }


    /**
     * 异步登录回调
     */
    public class LoginCallback extends QqListenerAdapter {
        /**
         * When true, each callback returns without posting anything, so late results are dropped.
         */
        public boolean released;
        public Context context;

        public LoginCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onError(QqError uiError) {
            if (released) return;
            // Results are handed to the handler rather than processed in place, so they are
            // handled on the thread that created this LoginCallback.
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = uiError;
            handler.sendMessage(msg);
        }

        @Override
        public void onComplete(Object value) {
            if (released) return;
            Message msg = handler.obtainMessage();
            msg.what = 0;
            msg.obj = value;
            handler.sendMessage(msg);
        }

        @Override
        public void onCancel() {
            if (released) return;
            Message msg = handler.obtainMessage();
            msg.what = 2;
            handler.sendMessage(msg);
        }

        // what: 0 完成, 1 出错, 2 取消
        public Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        JSONObject response = (JSONObject) msg.obj;
                        try {
                            // getString throws when a key is missing; failure is then reported,
                            // but control still falls through to requestUserInfo.
                            String token = response.getString("access_token");
                            String openId = response.getString("openid");
                            String expires = response.getString("expires_in");

                            // The token must be stored before requestUserInfo, which reads it back
                            // through mTencent.getToken().
                            mTencent.setAccessToken(token, expires);
                            mTencent.setOpenId(openId);

                        } catch (Exception e) {
                            if (loginListener != null)
                                loginListener.onFailure();
                        }
                        // Second step of the chain; its result arrives in
                        // UserInfoCallback.onComplete.
                        requestUserInfo();
                        break;
                    case 1:
                        if (loginListener != null)
                            loginListener.onFailure();
                        break;
                }
            }
        };
    }

    public final void requestUserInfo() {
        // Requires mTencent to exist, which only login() and a completed LoginCallback guarantee.
        QqAccessToken token = mTencent.getToken();
        QqUserInfoRequest userInfoRequest = new QqUserInfoRequest(MainActivity.this, token);
        if (userInfoCallback == null)
            userInfoCallback = new UserInfoCallback(MainActivity.this, "get_user_info");
        userInfoRequest.requestUserInfo(userInfoCallback);
    }

    public final void requestOpenId() {
        // Without a valid session, nothing is requested and loginListener hears nothing.
        if (mTencent != null && mTencent.isSessionValid()) {
            QqListenerAdapter qqListener = new QqListenerAdapter() {
                @Override
                public void onComplete(Object response) {
                    if (null != response) {
                        JSONObject json = (JSONObject) response;
                        try {
                            String unionid = json.getString("unionid");
                            String openId = json.getString("openid");
                            // Writes into the userInfo that UserInfoCallback created just before
                            // calling this method; success is the last step of the chain and
                            // carries the completed object.
                            userInfo.setUnionid(unionid);
                            userInfo.setOpenid(openId);
                            loginReq = new LoginReqEntity();
                            if (loginListener != null)
                                loginListener.onSuccess(userInfo);
                        } catch (Exception e) {
                            if (loginListener != null)
                                loginListener.onFailure();
                        }

                    } else {
                        if (loginListener != null)
                            loginListener.onFailure();
                    }
                }

                @Override
                public void onError(QqError e) {
                    if (loginListener != null)
                        loginListener.onFailure();

                }

                @Override
                public void onCancel() {


                }
            };
            QqUnionIdRequest unionIdRequest = new QqUnionIdRequest(this, mTencent.getToken());
            unionIdRequest.requestUnionId(qqListener);

        }
    }

    /**
     * Handles the profile response: it builds userInfo and, if that succeeds, continues to
     * requestOpenId.
     */
    public class UserInfoCallback implements QqListener {
        public UserInfoCallback(MainActivity mainActivity, String getUserInfo) {
        }

        @Override
        public void onError(QqError error) {
            if (loginListener != null)
                loginListener.onFailure();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            try {
                // All four fields are read before userInfo is replaced, so a missing key reports
                // failure and leaves any earlier userInfo untouched.
                String nickname = json.getString("nickname");
                int gender_type = json.getInt("gender_type");
                String qqAvatarUrl = json.getString("figureurl_qq_2");
                String avatarUrl = json.getString("figureurl");
                userInfo = new LoginReqUserInfo();
                userInfo.setNickname(nickname);
                userInfo.setGender_type(gender_type);
                userInfo.setFigureurl_2(avatarUrl);
                userInfo.setFigureurl_qq_2(qqAvatarUrl);
                requestOpenId();
            } catch (Exception e) {
                if (loginListener != null)
                    loginListener.onFailure();
            }

        }

    }
}
