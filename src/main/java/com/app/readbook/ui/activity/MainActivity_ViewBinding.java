/*
 * MainActivity_ViewBinding fills MainActivity's six bound view fields from the source view when
 * constructed and clears them on unbind(). findRequiredViewAsType throws if an id is absent or the
 * view has a different type, and uses the quoted field description in the error message.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;
import com.app.readbook.ui.views.MyImageTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which marks these bindings as cleared.
   */
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navigationBookshelf = Utils.findRequiredViewAsType(source, R.id.navigation_bookshelf, "field 'navigationBookshelf'", MyImageTextView.class);
    target.navigationBookcity = Utils.findRequiredViewAsType(source, R.id.navigation_bookcity, "field 'navigationBookcity'", MyImageTextView.class);
    target.navigationClassification = Utils.findRequiredViewAsType(source, R.id.navigation_classification, "field 'navigationClassification'", MyImageTextView.class);
    target.navigationMy = Utils.findRequiredViewAsType(source, R.id.navigation_my, "field 'navigationMy'", MyImageTextView.class);
    target.homeNav = Utils.findRequiredViewAsType(source, R.id.home_nav, "field 'homeNav'", LinearLayout.class);
    target.mainContain = Utils.findRequiredViewAsType(source, R.id.main_contain, "field 'mainContain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, MainActivity.selectNavigation looks up the four navigation views
    // again.
    target.navigationBookshelf = null;
    target.navigationBookcity = null;
    target.navigationClassification = null;
    target.navigationMy = null;
    target.homeNav = null;
    target.mainContain = null;
  }
}
