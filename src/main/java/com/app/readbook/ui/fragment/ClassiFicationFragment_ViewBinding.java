/*
 * Binds ClassiFicationFragment's indicator and pager fields to the views with ids magic_indicator
 * and vp, and nulls both in unbind. A second call to unbind throws IllegalStateException.
 */
package com.app.readbook.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassiFicationFragment_ViewBinding implements Unbinder {
    public ClassiFicationFragment target;

    @UiThread
    public ClassiFicationFragment_ViewBinding(ClassiFicationFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        // The pager must be an androidx.viewpager ViewPager in the layout, not a ViewPager2, or
        // the typed lookup fails.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassiFicationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes any later unbind hit the exception
        // above.
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
