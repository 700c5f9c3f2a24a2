/*
 * Horizontal row of three equally wide icon buttons built entirely in code. Each button is a
 * vertical icon-over-label cell. A tap posts a GoUserInfoStateEvent carrying that button's type
 * number, so any observer of the event can react.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.readbook.R;
import com.app.readbook.event.GoUserInfoStateEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * “我的”页的一排图标：书架、书城、分类，点击切到对应的页
 */
public class MyIconView extends LinearLayout {
    public MyIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The type numbers 4, 2 and 3 are passed unchanged in the posted event.
        addIcon(R.mipmap.bookshelf_selected, "书架", 4);
        addIcon(R.mipmap.bookcity, "书城", 2);
        addIcon(R.mipmap.bookclass_selected, "分类", 3);
    }

    private void addIcon(int icon, String text, int type) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(icon);
        // Converts 28dp to pixels; at density 3.0 this gives 84 px.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        item.addView(iv, new LayoutParams(size, size));
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        item.addView(tv);
        item.setOnClickListener(v -> LiveEventBus.get(GoUserInfoStateEvent.class).post(new GoUserInfoStateEvent(type)));
        // Width 0 with weight 1 gives each of the three cells one third of the row.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
