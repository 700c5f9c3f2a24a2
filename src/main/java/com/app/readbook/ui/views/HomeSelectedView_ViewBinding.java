/*
 * Binds HomeSelectedView's header and GridLayout fields from the inflated source, failing if
 * either view is missing or of another type. unbind sets both fields back to null.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;

public class HomeSelectedView_ViewBinding implements Unbinder {
    private HomeSelectedView target;

    @UiThread
    public HomeSelectedView_ViewBinding(HomeSelectedView target, View source) {
        this.target = target;

        target.homeHedview = Utils.findRequiredViewAsType(source, R.id.home_hedview, "field 'homeHedview'", HomeHeadView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", GridLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSelectedView target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeHedview = null;
        target.ll_content = null;
    }
}
