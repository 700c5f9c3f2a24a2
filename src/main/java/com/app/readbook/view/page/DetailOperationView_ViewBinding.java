/*
 * Fills the annotated view fields of a DetailOperationView from an inflated view tree and clears
 * them again. The constructor looks up each field by id and type; unbind nulls them all and may
 * run only once.
 */
package com.app.readbook.view.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;

/**
 * Binds the menu views of a DetailOperationView.
 */
public class DetailOperationView_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as cleared.
     */
    private DetailOperationView target;

    @UiThread
    public DetailOperationView_ViewBinding(DetailOperationView target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent from the layout or the view has
        // another type, so a layout change that drops one of these ids breaks the menu at once.
        target.lvMenuChapter = Utils.findRequiredViewAsType(source, R.id.lv_menu_chapter, "field 'lvMenuChapter'", ListView.class);
        target.llMenuSetting = Utils.findRequiredViewAsType(source, R.id.ll_menu_setting, "field 'llMenuSetting'", LinearLayout.class);
        target.llMenuBg = Utils.findRequiredViewAsType(source, R.id.ll_menu_bg, "field 'llMenuBg'", LinearLayout.class);
        target.tvMenuSizeMinus = Utils.findRequiredViewAsType(source, R.id.tv_menu_size_minus, "field 'tvMenuSizeMinus'", TextView.class);
        target.tvMenuSize = Utils.findRequiredViewAsType(source, R.id.tv_menu_size, "field 'tvMenuSize'", TextView.class);
        target.tvMenuSizePlus = Utils.findRequiredViewAsType(source, R.id.tv_menu_size_plus, "field 'tvMenuSizePlus'", TextView.class);
        target.llMenuMode = Utils.findRequiredViewAsType(source, R.id.ll_menu_mode, "field 'llMenuMode'", LinearLayout.class);
        target.sbMenuBrightness = Utils.findRequiredViewAsType(source, R.id.sb_menu_brightness, "field 'sbMenuBrightness'", SeekBar.class);
        target.tvMenuList = Utils.findRequiredViewAsType(source, R.id.tv_menu_list, "field 'tvMenuList'", TextView.class);
        target.tvMenuSetting = Utils.findRequiredViewAsType(source, R.id.tv_menu_setting, "field 'tvMenuSetting'", TextView.class);
        target.tvMenuListen = Utils.findRequiredViewAsType(source, R.id.tv_menu_listen, "field 'tvMenuListen'", TextView.class);
        target.tvMenuShelf = Utils.findRequiredViewAsType(source, R.id.tv_menu_shelf, "field 'tvMenuShelf'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailOperationView target = this.target;
        // A second unbind throws rather than passing silently, because the first call nulls
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the view tree be released while the menu object lives on;
        // any later access to these fields sees null.
        target.lvMenuChapter = null;
        target.llMenuSetting = null;
        target.llMenuBg = null;
        target.tvMenuSizeMinus = null;
        target.tvMenuSize = null;
        target.tvMenuSizePlus = null;
        target.llMenuMode = null;
        target.sbMenuBrightness = null;
        target.tvMenuList = null;
        target.tvMenuSetting = null;
        target.tvMenuListen = null;
        target.tvMenuShelf = null;
    }
}
