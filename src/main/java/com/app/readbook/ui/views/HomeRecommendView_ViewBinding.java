/*
 * Binds HomeRecommendView's header view and LinearLayout content fields from the inflated source,
 * failing if either view is missing or of another type. unbind sets both fields back to null.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;

public class HomeRecommendView_ViewBinding implements Unbinder {
    private HomeRecommendView target;

    @UiThread
    public HomeRecommendView_ViewBinding(HomeRecommendView target, View source) {
        this.target = target;

        target.homeHedview = Utils.findRequiredViewAsType(source, R.id.home_hedview, "field 'homeHedview'", HomeHeadView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendView target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeHedview = null;
        target.ll_content = null;
    }
}
