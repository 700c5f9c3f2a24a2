/*
 * Connects the fragment's view fields to the views of its inflated layout and disconnects them
 * again. The constructor looks up each view by id in the given root and assigns it, and unbind
 * later sets the same eight fields back to null. It must be built with the layout root before the
 * fragment touches any view, and unbind may run only once.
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

/**
 * Holds the fragment only between construction and unbind, so the fragment's views are not kept
 * referenced after unbinding.
 */
public class BookCityGirlFragment_ViewBinding implements Unbinder {
  public BookCityGirlFragment target;

  @UiThread
  public BookCityGirlFragment_ViewBinding(BookCityGirlFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.home_gv_carousel, "field 'banner'", Banner.class);
    target.home_new_selected = Utils.findRequiredViewAsType(source, R.id.home_new_selected, "field 'home_new_selected'", HomeRecommendView.class);
    target.homeselectedview = Utils.findRequiredViewAsType(source, R.id.homeselectedview, "field 'homeselectedview'", HomeSelectedView.class);
    target.home_newupdatebook = Utils.findRequiredViewAsType(source, R.id.home_newupdatebook, "field 'home_newupdatebook'", HomeRecommendView.class);
    target.home_rankingview = Utils.findRequiredViewAsType(source, R.id.home_rankingview, "field 'home_rankingview'", HomeRankingView.class);
    target.home_special_hedview = Utils.findRequiredViewAsType(source, R.id.home_special_hedview, "field 'home_special_hedview'", HomeHeadView.class);
    target.home_gv_interest = Utils.findRequiredViewAsType(source, R.id.home_gv_interest, "field 'home_gv_interest'", Banner.class);
    target.iv_gv_interest = Utils.findRequiredViewAsType(source, R.id.iv_gv_interest, "field 'iv_gv_interest'", TextView.class);
  }

  /**
   * Clears target before nulling the fields, so a second call finds null and throws instead of
   * running twice; after this the fragment's view fields are null, so its bind methods must not
   * run.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookCityGirlFragment target = this.target;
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
