/*
 * Binder that looks up the four views of the list screen, including the screens that extend it,
 * and stores them in BookListActivity's fields.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;

/**
 * Binds the views of BookListActivity (and of the list screens extending it).
 */
public class BookListActivity_ViewBinding implements Unbinder {
    private BookListActivity target;

    @UiThread
    public BookListActivity_ViewBinding(BookListActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookListActivity target = this.target;
        // A second unbind finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binder lets go of the activity before the fields are reset.
        this.target = null;

        // Nulling each field leaves the activity holding no views once unbound.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvEmpty = null;
        target.llList = null;
    }
}
