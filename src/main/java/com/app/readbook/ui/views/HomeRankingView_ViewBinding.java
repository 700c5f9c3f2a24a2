/*
 * Binds the header, segment tab bar and grid of HomeRankingView from source by id, and clears them
 * on unbind. The header is looked up as a HomeHeadView, whose own constructor has already bound
 * its children by the time it is found here.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;
import com.flyco.tablayout.SegmentTabLayout;

public class HomeRankingView_ViewBinding implements Unbinder {
    private HomeRankingView target;

    @UiThread
    public HomeRankingView_ViewBinding(HomeRankingView target) {
        // source is the target itself.
        this(target, target);
    }

    @UiThread
    public HomeRankingView_ViewBinding(HomeRankingView target, View source) {
        this.target = target;

        target.homeHedview = Utils.findRequiredViewAsType(source, R.id.home_hedview, "field 'homeHedview'", HomeHeadView.class);
        target.sl_tablayout = Utils.findRequiredViewAsType(source, R.id.sl_tablayout, "field 'sl_tablayout'", SegmentTabLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRankingView target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeHedview = null;
        target.sl_tablayout = null;
        target.ll_content = null;
    }
}
