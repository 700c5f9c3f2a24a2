/*
 * Binds BookShelfFragment's two view fields. The constructor looks up each required view in the
 * inflated source and assigns it to the fragment, and unbind sets those fields back to null. A
 * lookup fails if a view is missing or has a different type.
 */
package com.app.readbook.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;

public class BookShelfFragment_ViewBinding implements Unbinder {
    public BookShelfFragment target;

    @UiThread
    public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
        this.target = target;

        target.rvShelf = Utils.findRequiredViewAsType(source, R.id.rv_shelf, "field 'rvShelf'", RecyclerView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookShelfFragment target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call reaches the throw above.
        this.target = null;

        target.rvShelf = null;
        target.tvHint = null;
    }
}
