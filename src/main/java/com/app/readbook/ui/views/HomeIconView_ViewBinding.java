/*
 * Looks up iv_go and tv_text by id inside source and stores them in HomeIconView's public fields,
 * failing with the field name if either is absent or of the wrong type. unbind nulls both fields
 * and the stored target.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;

public class HomeIconView_ViewBinding implements Unbinder {
    private HomeIconView target;

    @UiThread
    public HomeIconView_ViewBinding(HomeIconView target) {
        // source defaults to the target itself.
        this(target, target);
    }

    @UiThread
    public HomeIconView_ViewBinding(HomeIconView target, View source) {
        this.target = target;

        target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeIconView target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGo = null;
        target.tvText = null;
    }
}
