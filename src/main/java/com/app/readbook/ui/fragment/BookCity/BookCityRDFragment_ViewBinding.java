/*
 * Connects a BookCityRDFragment to its inflated layout. The constructor looks up each required
 * view by id in source, casts it to the field's type and stores it on the fragment; unbind later
 * sets those same fields back to null. Each binding serves one fragment, and unbind may run only
 * once.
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
import com.app.readbook.ui.views.HomeIconView;
import com.app.readbook.ui.views.HomeRankingView;
import com.app.readbook.ui.views.HomeRecommendView;
import com.app.readbook.ui.views.HomeSelectedView;
import com.to.aboomy.pager2banner.Banner;

public class BookCityRDFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null after that marks the binding as cleared.
   */
  public BookCityRDFragment target;

  @UiThread
  public BookCityRDFragment_ViewBinding(BookCityRDFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view raises an error that points
    // to that field. listType, ranklist and the book lists are not bound here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.homeicons = Utils.findRequiredViewAsType(source, R.id.homeicons, "field 'homeicons'", HomeIconView.class);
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
    BookCityRDFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    // Dropping the view references lets the views be collected while the fragment object lives on.
    target.banner = null;
    target.homeicons = null;
    target.home_new_selected = null;
    target.homeselectedview = null;
    target.home_newupdatebook = null;
    target.home_rankingview = null;
    target.home_special_hedview = null;
    target.home_gv_interest = null;
    target.iv_gv_interest = null;
  }
}
