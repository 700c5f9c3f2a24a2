/*
 * Connects BookCityBoyFragment's eight view fields to a layout and detaches them again. The
 * constructor looks up each required view in source by id and casts it to the field's type, and
 * unbind sets the same fields back to null. Each binding object can be unbound only once.
 */
package com.app.readbook.ui.fragment.BookCity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;
import com.app.readbook.ui.views.HomeHeadView;
import com.app.readbook.ui.views.HomeRankingView;
import com.app.readbook.ui.views.HomeRecommendView;
import com.app.readbook.ui.views.HomeSelectedView;
import com.to.aboomy.pager2banner.Banner;

public class BookCityBoyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null value marks the bindings as already
     * released, which makes a second unbind throw.
     */
    public BookCityBoyFragment target;

    @UiThread
    public BookCityBoyFragment_ViewBinding(BookCityBoyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from source or the view has another type, so every id here must exist in the layout.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.home_new_selected = Utils.findRequiredViewAsType(source, R.id.home_new_selected, "field 'home_new_selected'", HomeRecommendView.class);
        target.homeselectedview = Utils.findRequiredViewAsType(source, R.id.homeselectedview, "field 'homeselectedview'", HomeSelectedView.class);
        target.home_newupdatebook = Utils.findRequiredViewAsType(source, R.id.home_newupdatebook, "field 'home_newupdatebook'", HomeRecommendView.class);
        target.home_rankingview = Utils.findRequiredViewAsType(source, R.id.home_rankingview, "field 'home_rankingview'", HomeRankingView.class);
        target.home_special_hedview = Utils.findRequiredViewAsType(source, R.id.home_special_hedview, "field 'home_special_hedview'", HomeHeadView.class);
        target.home_gv_interest = Utils.findRequiredViewAsType(source, R.id.home_gv_interest, "field 'home_gv_interest'", Banner.class);
        target.iv_gv_interest = Utils.findRequiredViewAsType(source, R.id.iv_gv_interest, "field 'iv_gv_interest'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookCityBoyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.home_new_selected = null;
        target.homeselectedview = null;
        target.home_newupdatebook = null;
        target.home_rankingview = null;
        target.home_special_hedview = null;
        target.home_gv_interest = null;
        target.iv_gv_interest = null;
    }
}
