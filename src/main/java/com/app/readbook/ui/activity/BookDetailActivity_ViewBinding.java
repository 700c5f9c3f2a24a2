/*
 * Binder that fills the eight view fields of a BookDetailActivity from a source view when it is
 * built, and sets them back to null in unbind, so the activity stops holding views once unbound.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;

/**
 * Binds the views of BookDetailActivity.
 */
public class BookDetailActivity_ViewBinding implements Unbinder {
    private BookDetailActivity target;

    @UiThread
    public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing or the view has another
        // type, so layout and field types must match; the quoted text names the field in that
        // error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", LinearLayout.class);
        target.tvBookIntro = Utils.findRequiredViewAsType(source, R.id.tv_book_intro, "field 'tvBookIntro'", TextView.class);
        target.tvAuthorBooks = Utils.findRequiredViewAsType(source, R.id.tv_author_books, "field 'tvAuthorBooks'", TextView.class);
        target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.btnRead = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btnRead'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDetailActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the binder drops its own reference to the
        // activity first.
        this.target = null;

        // Every field is nulled so the activity holds none of its views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.llBook = null;
        target.tvBookIntro = null;
        target.tvAuthorBooks = null;
        target.llAuthor = null;
        target.llLike = null;
        target.btnRead = null;
    }
}
