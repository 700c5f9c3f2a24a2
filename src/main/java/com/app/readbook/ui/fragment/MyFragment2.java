/*
 * Profile page that reflects the current login state and drives QQ login and logout. showUser
 * decides signed-in from AppConfig.token and fills nickname, ID, VIP badge, balance and avatar
 * from AppUtils.getUserInfo(). It runs on first data load and after logout, and a
 * RefreshUserInfoStateEvent asks the presenter to refresh the user while the view exists. Login
 * goes through the hosting MainActivity, which gets a listener whose success path hands the QQ
 * user to presenter.login. Logout posts LogoutstateEvent, clears the token and stored user, then
 * redraws.
 */
package com.app.readbook.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.LoginReqUserInfo;
import com.app.readbook.bean.UserInfo;
import com.app.readbook.event.LogoutstateEvent;
import com.app.readbook.event.RefreshUserInfoStateEvent;
import com.app.readbook.ui.activity.MainActivity;
import com.app.readbook.ui.activity.PayVIPActivity;
import com.app.readbook.ui.views.CountNumberView;
import com.app.readbook.ui.views.MyIconView;
import com.app.readbook.ui.views.MyTitleView;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.view.MyView;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.romainpiel.shimmer.ShimmerTextView;

import unnamed.AppConfig;
import unnamed.BaseFragment;
import unnamed.LoginListener;
import unnamed.MyPresenter;

/**
 * 我的：用户名、ID、VIP、余额；QQ 登录和退出登录
 */
public class MyFragment2 extends BaseFragment<MyPresenter> implements MyView {
    @BindView(R.id.bt_Loging)
    public TextView btLoging;
    @BindView(R.id.tv_user_id)
    public TextView tv_user_id;
    @BindView(R.id.tv_user_ed)
    public ShimmerTextView tv_user_ed;
    @BindView(R.id.tv_yq_number)
    public TextView tv_yq_number;
    @BindView(R.id.tv_yp_number)
    public TextView tv_yp_number;
    @BindView(R.id.tv_adb_number)
    public CountNumberView tv_adb_number;
    @BindView(R.id.my_tv_licz)
    public TextView my_tv_licz;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.my_iv_vip)
    public ImageView my_iv_vip;
    @BindView(R.id.my_bt_layout)
    public Button my_bt_layout;
    @BindView(R.id.ll_user)
    public LinearLayout llUser;
    @BindView(R.id.ll_login)
    public LinearLayout ll_login;
    @BindView(R.id.rl_vip)
    public RelativeLayout rlVip;
    @BindView(R.id.myt_tj)
    public MyTitleView myt_tj;
    @BindView(R.id.myt_sp)
    public MyTitleView myt_sp;
    @BindView(R.id.myt_pf)
    public MyTitleView myt_pf;
    @BindView(R.id.myt_qd)
    public MyTitleView myt_qd;
    @BindView(R.id.myt_yq)
    public MyTitleView myt_yq;
    @BindView(R.id.myt_gy)
    public MyTitleView myt_gy;
    @BindView(R.id.myt_lyfk)
    public MyTitleView myt_lyfk;
    @BindView(R.id.my_icons)
    public MyIconView my_icons;
    @BindView(R.id.ll_yp)
    public LinearLayout ll_yp;
    @BindView(R.id.ll_yq)
    public LinearLayout ll_yq;
    @BindView(R.id.ll_adb)
    public LinearLayout ll_adb;
    @BindView(R.id.ll_ljcz)
    public LinearLayout ll_ljcz;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    @Override
    public void initView() {
        btLoging.setOnClickListener(v -> login());
        ll_login.setOnClickListener(v -> login());
        my_bt_layout.setOnClickListener(v -> logout());
        rlVip.setOnClickListener(v -> openActivity(PayVIPActivity.class));
        ll_ljcz.setOnClickListener(v -> openActivity(PayVIPActivity.class));
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        LiveEventBus.get(RefreshUserInfoStateEvent.class).observe(getViewLifecycleOwner(), e -> presenter.refreshUser());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showUser();
    }

    /**
     * QQ 登录，成功后用 QQ 用户登录书城服务器
     */
    public void login() {
        // The cast requires the fragment to be hosted by MainActivity, or it throws
        // ClassCastException.
        MainActivity main = (MainActivity) getActivity();
        // The listener is registered before main.login() is called, so that call's result can
        // reach it.
        main.setLoginListener(new LoginListener() {
            @Override
            public void onSuccess(LoginReqUserInfo userInfo) {
                // Skipped when no presenter exists.
                if (presenter != null) presenter.login(userInfo);
            }

            @Override
            public void onFailure() {
                // getContext() is null once the fragment is detached, so the toast is skipped
                // then.
                if (getContext() != null) Toast.makeText(getContext(), "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
        main.login();
    }

    public void logout() {
        LiveEventBus.get(LogoutstateEvent.class).post(new LogoutstateEvent());
        AppConfig.token = null;
        // With the stored user null, AppUtils.getUserInfo() returns an empty placeholder, so
        // showUser below renders the signed-out state with identity 0.
        AppUtils.setUserInfo(null);
        showUser();
    }

    @Override
    public void showUser() {
        // Signed-in is decided by the token alone. When it is null, user is the empty placeholder
        // from AppUtils.
        boolean logged = AppConfig.token != null;
        UserInfo user = AppUtils.getUserInfo();
        llUser.setVisibility(logged ? View.VISIBLE : View.GONE);
        ll_login.setVisibility(logged ? View.GONE : View.VISIBLE);
        my_bt_layout.setVisibility(logged ? View.VISIBLE : View.GONE);
        tv_user_ed.setText(user.nickname);
        // user_id "123" shows "ID：123", and a null user_id shows "ID：".
        tv_user_id.setText("ID：" + (user.user_id == null ? "" : user.user_id));
        // The VIP badge appears only for identity above 0, so the signed-out placeholder hides it.
        my_iv_vip.setVisibility(user.identity > 0 ? View.VISIBLE : View.GONE);
        tv_adb_number.setNumber(user.money);
        // The ic_head placeholder is shown until the avatar image loads.
        Glide.with(this).load(user.avatar).placeholder(R.mipmap.ic_head).into(iv_head);
    }
}
