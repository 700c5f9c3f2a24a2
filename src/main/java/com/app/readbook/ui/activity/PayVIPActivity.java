/*
 * Lists VIP plans as rows. A tap runs the billing step, and only when that reports success does it
 * ask the presenter to grant the plan's days. onVipPaid saves the returned user and posts a
 * refresh event so other screens reload the user info.
 */
package com.app.readbook.ui.activity;

import com.app.readbook.bean.UserInfo;
import com.app.readbook.bean.VIPPayParameter;
import com.app.readbook.event.RefreshUserInfoStateEvent;
import com.app.readbook.utils.AppUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import stubs.billing.BillingClient;

/**
 * 开通会员：列出套餐，选一个先付款，付款成功才向服务器开通
 */
public class PayVIPActivity extends BookListActivity {
    @Override
    public void init() {
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText("开通会员");
        presenter.getVipList();
    }

    @Override
    public void showItem(Object item) {
        VIPPayParameter.Paylist p = (VIPPayParameter.Paylist) item;
        addRow(llList, null, p.getName(), p.getMoney() + "元", p.getRemark(), v -> {
            // A failed or cancelled payment only shows a toast and sends no request.
            if (BillingClient.pay(this, p.getName(), p.getMoney())) presenter.payVip(p.getDay());
            else showToast("支付未完成");
        });
    }

    @Override
    public void onVipPaid(UserInfo user) {
        AppUtils.setUserInfo(user);
        LiveEventBus.get(RefreshUserInfoStateEvent.class).post(new RefreshUserInfoStateEvent());
        showToast("开通成功");
    }
}
