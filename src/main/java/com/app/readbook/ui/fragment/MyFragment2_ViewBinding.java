/*
 * Connects twenty-five view fields of MyFragment2 to the views in source and releases them again.
 * The constructor looks up each required id and casts the view to the listed class. unbind first
 * clears target, then nulls the same twenty-five fields in the same order. A binding object
 * supports one unbind, and a second one throws IllegalStateException.
 */
package com.app.readbook.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;
import com.app.readbook.ui.views.CountNumberView;
import com.app.readbook.ui.views.MyIconView;
import com.app.readbook.ui.views.MyTitleView;
import com.romainpiel.shimmer.ShimmerTextView;

public class MyFragment2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which tests it to detect a repeated call.
     */
    public MyFragment2 target;

    @UiThread
    public MyFragment2_ViewBinding(MyFragment2 target, View source) {
        this.target = target;

        // Each class argument must match the view in the layout, since findRequiredViewAsType
        // checks it. For example, bt_Loging is read as a TextView and my_bt_layout as a Button,
        // whatever their names suggest.
        target.btLoging = Utils.findRequiredViewAsType(source, R.id.bt_Loging, "field 'btLoging'", TextView.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        // tv_user_ed and tv_adb_number use the library class ShimmerTextView and the app class
        // CountNumberView, so their layout entries must be those types or subclasses of them.
        target.tv_user_ed = Utils.findRequiredViewAsType(source, R.id.tv_user_ed, "field 'tv_user_ed'", ShimmerTextView.class);
        target.tv_yq_number = Utils.findRequiredViewAsType(source, R.id.tv_yq_number, "field 'tv_yq_number'", TextView.class);
        target.tv_yp_number = Utils.findRequiredViewAsType(source, R.id.tv_yp_number, "field 'tv_yp_number'", TextView.class);
        target.tv_adb_number = Utils.findRequiredViewAsType(source, R.id.tv_adb_number, "field 'tv_adb_number'", CountNumberView.class);
        target.my_tv_licz = Utils.findRequiredViewAsType(source, R.id.my_tv_licz, "field 'my_tv_licz'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.my_iv_vip = Utils.findRequiredViewAsType(source, R.id.my_iv_vip, "field 'my_iv_vip'", ImageView.class);
        target.my_bt_layout = Utils.findRequiredViewAsType(source, R.id.my_bt_layout, "field 'my_bt_layout'", Button.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        target.myt_tj = Utils.findRequiredViewAsType(source, R.id.myt_tj, "field 'myt_tj'", MyTitleView.class);
        target.myt_sp = Utils.findRequiredViewAsType(source, R.id.myt_sp, "field 'myt_sp'", MyTitleView.class);
        target.myt_pf = Utils.findRequiredViewAsType(source, R.id.myt_pf, "field 'myt_pf'", MyTitleView.class);
        target.myt_qd = Utils.findRequiredViewAsType(source, R.id.myt_qd, "field 'myt_qd'", MyTitleView.class);
        target.myt_yq = Utils.findRequiredViewAsType(source, R.id.myt_yq, "field 'myt_yq'", MyTitleView.class);
        target.myt_gy = Utils.findRequiredViewAsType(source, R.id.myt_gy, "field 'myt_gy'", MyTitleView.class);
        target.myt_lyfk = Utils.findRequiredViewAsType(source, R.id.myt_lyfk, "field 'myt_lyfk'", MyTitleView.class);
        target.my_icons = Utils.findRequiredViewAsType(source, R.id.my_icons, "field 'my_icons'", MyIconView.class);
        target.ll_yp = Utils.findRequiredViewAsType(source, R.id.ll_yp, "field 'll_yp'", LinearLayout.class);
        target.ll_yq = Utils.findRequiredViewAsType(source, R.id.ll_yq, "field 'll_yq'", LinearLayout.class);
        target.ll_adb = Utils.findRequiredViewAsType(source, R.id.ll_adb, "field 'll_adb'", LinearLayout.class);
        target.ll_ljcz = Utils.findRequiredViewAsType(source, R.id.ll_ljcz, "field 'll_ljcz'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment2 target = this.target;
        // Throwing instead of returning makes a double unbind show up at once rather than pass
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's view references after unbind. Each field bound
        // in the constructor has a matching line here, and a field added there needs one here too.
        target.btLoging = null;
        target.tv_user_id = null;
        target.tv_user_ed = null;
        target.tv_yq_number = null;
        target.tv_yp_number = null;
        target.tv_adb_number = null;
        target.my_tv_licz = null;
        target.iv_head = null;
        target.my_iv_vip = null;
        target.my_bt_layout = null;
        target.llUser = null;
        target.ll_login = null;
        target.rlVip = null;
        target.myt_tj = null;
        target.myt_sp = null;
        target.myt_pf = null;
        target.myt_qd = null;
        target.myt_yq = null;
        target.myt_gy = null;
        target.myt_lyfk = null;
        target.my_icons = null;
        target.ll_yp = null;
        target.ll_yq = null;
        target.ll_adb = null;
        target.ll_ljcz = null;
    }
}
