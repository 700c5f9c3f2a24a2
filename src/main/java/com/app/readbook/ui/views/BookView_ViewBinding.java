/*
 * Unbinder for BookView. Construction looks up the image and text views by id inside source and
 * writes them into the target's public fields; unbind clears both fields and the stored target.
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

public class BookView_ViewBinding implements Unbinder {
    private BookView target;

    @UiThread
    public BookView_ViewBinding(BookView target) {
        // The view itself is the search root, so both ids must lie in its own hierarchy.
        this(target, target);
    }

    @UiThread
    public BookView_ViewBinding(BookView target, View source) {
        this.target = target;

        target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
        target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookView target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBook = null;
        target.tvBook = null;
    }
}
