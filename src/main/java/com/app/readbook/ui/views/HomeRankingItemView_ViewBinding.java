/*
 * Binds the single cover image of HomeRankingItemView from source by id rv_cl_cover_img, requiring
 * a RoundedImageView, and clears it on unbind.
 */
package com.app.readbook.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;
import com.itheima.roundedimageview.RoundedImageView;

public class HomeRankingItemView_ViewBinding implements Unbinder {
    private HomeRankingItemView target;

    @UiThread
    public HomeRankingItemView_ViewBinding(HomeRankingItemView target) {
        // Uses the tile itself as source.
        this(target, target);
    }

    @UiThread
    public HomeRankingItemView_ViewBinding(HomeRankingItemView target, View source) {
        this.target = target;

        target.rivClCoverImg = Utils.findRequiredViewAsType(source, R.id.rv_cl_cover_img, "field 'rivClCoverImg'", RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRankingItemView target = this.target;
        // A repeated unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivClCoverImg = null;
    }
}
