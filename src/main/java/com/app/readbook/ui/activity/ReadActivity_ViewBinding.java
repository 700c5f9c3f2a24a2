/*
 * Binder that looks up the eight views of the reading screen, from the page view and top bar to
 * the operation panel, stores them in ReadActivity's fields, and clears them again in unbind.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;
import com.app.readbook.view.page.DetailOperationView;
import com.app.readbook.view.page.PageView;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Public field, set by the constructor and nulled by the first unbind.
   */
  public ReadActivity target;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.pvDiContent = Utils.findRequiredViewAsType(source, R.id.pv_di_content, "field 'pvDiContent'", PageView.class);
    target.tvDiLeft = Utils.findRequiredViewAsType(source, R.id.tv_di_left, "field 'tvDiLeft'", TextView.class);
    target.rlDiTop = Utils.findRequiredViewAsType(source, R.id.rl_di_top, "field 'rlDiTop'", RelativeLayout.class);
    target.tvDiDownLoad = Utils.findRequiredViewAsType(source, R.id.tv_di_download, "field 'tvDiDownLoad'", ImageView.class);
    target.tvDiUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_di_update_content, "field 'tvDiUpdateContent'", ImageView.class);
    target.tvDiAddShelf = Utils.findRequiredViewAsType(source, R.id.tv_di_add_shelf, "field 'tvDiAddShelf'", ImageView.class);
    // DetailOperationView and PageView are the app's own view types, so the ids must point to
    // those classes in the layout.
    target.dovDiOperation = Utils.findRequiredViewAsType(source, R.id.dov_di_operation, "field 'dovDiOperation'", DetailOperationView.class);
    target.viewCiTop = Utils.findRequiredViewAsType(source, R.id.view_ci_top, "field 'viewCiTop'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // unbind is allowed only once
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Every field is nulled, so the activity keeps no reference to views after unbinding.
    target.pvDiContent = null;
    target.tvDiLeft = null;
    target.rlDiTop = null;
    target.tvDiDownLoad = null;
    target.tvDiUpdateContent = null;
    target.tvDiAddShelf = null;
    target.dovDiOperation = null;
    target.viewCiTop = null;
  }
}
