/*
 * Screen base class that is also the BaseView, so server errors reach onErrorCode and show as a
 * short toast, and it detaches the presenter when the screen is destroyed.
 */
package com.app.readbook.bsae;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.readbook.R;
import com.app.readbook.utils.StatusBarUtils;
import com.app.readbook.view.BaseView;

import unnamed.BasePresenter;
import unnamed.BaseResponse;

/**
 * Activity 基类：设置布局、绑定 view、创建 presenter，然后调用 init()。
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because ButterKnife finds views in the layout just
        // set; init runs last, so subclasses can use both the bound views and the presenter.
        ButterKnife.bind(this);
        presenter = createPresenter();
        setStatusBar();
        init();
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void init();

    public void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
    }

    @Override
    public void onErrorCode(BaseResponse entity) {
        // A response without a message is dropped and shows no toast.
        if (entity.getMsg() != null) showToast(entity.getMsg());
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, so the check avoids a NullPointerException on destroy.
        if (presenter != null) presenter.detachView();
    }
}
