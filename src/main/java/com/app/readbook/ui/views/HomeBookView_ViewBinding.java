/*
 * Looks up each bound child by id inside source and stores it in the matching public field of the
 * target; unbind reverses this field by field. Each lookup names its field in the error text, so a
 * missing id or a view of the wrong type fails at bind time and names that field.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;
import com.itheima.roundedimageview.RoundedImageView;

/**
 * Binds the six child views of a HomeBookView.
 */
public class HomeBookView_ViewBinding implements Unbinder {
    private HomeBookView target;

    @UiThread
    public HomeBookView_ViewBinding(HomeBookView target) {
        // Searches the target's own hierarchy. HomeBookView instead binds against its inflated
        // child through ButterKnife.bind, which reaches the two-argument form.
        this(target, target);
    }

    @UiThread
    public HomeBookView_ViewBinding(HomeBookView target, View source) {
        this.target = target;

        target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_book, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvClAuthor = Utils.findRequiredViewAsType(source, R.id.tv_cl_author, "field 'tvClAuthor'", TextView.class);
        target.tvClCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_cl_category_name, "field 'tvClCategoryName'", TextView.class);
        target.tvW = Utils.findRequiredViewAsType(source, R.id.tv_w, "field 'tvW'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBookView target = this.target;
        // The first call nulls target, so a second unbind fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBook = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvClAuthor = null;
        target.tvClCategoryName = null;
        target.tvW = null;
    }
}
