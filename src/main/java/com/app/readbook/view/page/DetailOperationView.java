/*
 * Bottom menu of the reading screen: the constructor inflates the layout, binds the views, builds
 * one swatch per BG_COLORS entry and one label per MODES entry, and wires every button. Every
 * setting edit goes through change, which hands a ReadSettingEntity to the listener and then
 * redraws the panel from ReadSettingManager, so the listener must store the new value for the
 * panel to show it. Catalog, listen and shelf taps go straight to the listener, which must be set
 * before any tap. initMenuList needs setData first, because it reads the chapters by bookId.
 */
package com.app.readbook.view.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.readbook.R;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.ReadSettingEntity;
import unnamed.ReadSettingManager;
import unnamed.TxtChapter;

/**
 * 阅读页底部的菜单：目录、设置（背景、字号、翻页、亮度）、听书、加书架
 */
public class DetailOperationView extends LinearLayout {
    /**
     * Selectable page backgrounds; refresh marks the one equal to the stored bgColor, so a stored
     * colour outside this list leaves none marked.
     */
    public static final int[] BG_COLORS = {0xFFF5EFDC, 0xFFFFFFFF, 0xFFCCE8CF, 0xFF2B2B2B};
    /**
     * Page-turn labels; the index is the stored pageMode, which PageView.turnEffect reads as 1
     * slide and 2 fade, with no effect for anything else.
     */
    public static final String[] MODES = {"无", "平移", "淡入"};
    @BindView(R.id.lv_menu_chapter)
    public ListView lvMenuChapter;
    @BindView(R.id.ll_menu_setting)
    public LinearLayout llMenuSetting;
    @BindView(R.id.ll_menu_bg)
    public LinearLayout llMenuBg;
    @BindView(R.id.tv_menu_size_minus)
    public TextView tvMenuSizeMinus;
    @BindView(R.id.tv_menu_size)
    public TextView tvMenuSize;
    @BindView(R.id.tv_menu_size_plus)
    public TextView tvMenuSizePlus;
    @BindView(R.id.ll_menu_mode)
    public LinearLayout llMenuMode;
    @BindView(R.id.sb_menu_brightness)
    public SeekBar sbMenuBrightness;
    @BindView(R.id.tv_menu_list)
    public TextView tvMenuList;
    @BindView(R.id.tv_menu_setting)
    public TextView tvMenuSetting;
    @BindView(R.id.tv_menu_listen)
    public TextView tvMenuListen;
    @BindView(R.id.tv_menu_shelf)
    public TextView tvMenuShelf;
    public Unbinder unbinder;
    public IDetailOperationView listener;
    public Activity activity;
    public String title;
    public int bookId;
    /**
     * Chapters behind the catalog list; item positions index into it, so it must be the same list
     * the adapter titles were built from.
     */
    public List<TxtChapter> chapters = new ArrayList<>();

    /**
     * Implemented by the reading screen; every menu action ends in one of these calls.
     */
    public interface IDetailOperationView {
        void onSelectChapter(long chapterId);

        void addBookShelf();

        void onDetailOperationViewChange(ReadSettingEntity readSettingEntity);

        void onListenBook();
    }

    public DetailOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_read_menu, this);
        unbinder = ButterKnife.bind(this, this);
        for (int color : BG_COLORS) {
            View v = new View(context);
            GradientDrawable d = new GradientDrawable();
            d.setColor(color);
            v.setBackground(d);
            // Zero width with weight 1 makes the swatches share the row equally.
            LayoutParams lp = new LayoutParams(0, ScreenUtils.dpToPx(28), 1);
            lp.setMargins(ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(6), 0);
            llMenuBg.addView(v, lp);
            // color is the loop value captured per swatch, so each click writes its own colour.
            v.setOnClickListener(x -> change(e -> e.bgColor = color));
        }
        for (int i = 0; i < MODES.length; i++) {
            // Copied to a local because the lambda below cannot capture the changing loop index.
            int mode = i;
            TextView t = new TextView(context, null, 0, R.style.ReadMenuItem);
            t.setText(MODES[i]);
            llMenuMode.addView(t, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            t.setOnClickListener(x -> change(e -> e.pageMode = mode));
        }
        // Font size moves in steps of 2 and is clamped to 12..32; for example 13 minus 2 gives 11,
        // which is raised to 12.
        tvMenuSizeMinus.setOnClickListener(x -> change(e -> e.textSize = Math.max(12, e.textSize - 2)));
        tvMenuSizePlus.setOnClickListener(x -> change(e -> e.textSize = Math.min(32, e.textSize + 2)));
        sbMenuBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count, so setProgress in refresh does not feed back into change;
                // a drag to 0 is stored as 1.
                if (fromUser) change(e -> e.brightness = Math.max(1, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        tvMenuList.setOnClickListener(x -> showContent(lvMenuChapter));
        tvMenuSetting.setOnClickListener(x -> showContent(llMenuSetting));
        tvMenuListen.setOnClickListener(x -> listener.onListenBook());
        tvMenuShelf.setOnClickListener(x -> listener.addBookShelf());
        // pos is the list position, which matches the index in chapters because initMenuList
        // builds the titles from that list in order.
        lvMenuChapter.setOnItemClickListener((p, v, pos, id) -> listener.onSelectChapter(chapters.get(pos).chapterId));
    }

    /** 当前设置的副本改一项后交给阅读页应用 */
    public void change(Consumer<ReadSettingEntity> edit) {
        ReadSettingEntity e = new ReadSettingEntity(ReadSettingManager.getInstance());
        edit.accept(e);
        listener.onDetailOperationViewChange(e);
        refresh();
    }

    /** 设置面板显示当前的背景、字号、翻页方式和亮度 */
    public void refresh() {
        ReadSettingManager s = ReadSettingManager.getInstance();
        tvMenuSize.setText("" + s.textSize);
        for (int i = 0; i < BG_COLORS.length; i++) {
            boolean on = BG_COLORS[i] == s.bgColor;
            ((GradientDrawable) llMenuBg.getChildAt(i + 1).getBackground()).setStroke(ScreenUtils.dpToPx(on ? 2 : 1),
                    AppUtils.getColor(on ? R.color.colorPrimary : R.color.read_divider));
        }
        for (int i = 0; i < MODES.length; i++) {
            ((TextView) llMenuMode.getChildAt(i + 1)).setTextColor(AppUtils.getColor(i == s.pageMode ? R.color.colorPrimary : R.color.text_333333));
        }
        sbMenuBrightness.setProgress(s.brightness > 0 ? s.brightness : 128);
    }

    /** 打开一个子面板（再点一次收起），另一个收起 */
    public void showContent(View content) {
        // Read before hiding, because hideAllMenuContent makes both panels GONE; tapping the open
        // panel's button therefore closes it.
        boolean show = content.getVisibility() != VISIBLE;
        hideAllMenuContent();
        if (show) content.setVisibility(VISIBLE);
        refresh();
    }

    public void setListener(IDetailOperationView listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setData(String title, int bookId) {
        this.title = title;
        this.bookId = bookId;
    }

    /** 菜单打开时从本地目录填章节列表，选中读到的章 */
    public void initMenuList() {
        chapters = AppDatabase.getInstance().bookDao().getChapters(bookId);
        List<String> titles = new ArrayList<>();
        for (TxtChapter c : chapters) titles.add(c.title);
        lvMenuChapter.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, titles));
        long read = AppDatabase.getInstance().bookDao().getReadChapter(bookId);
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).chapterId == read) {
                lvMenuChapter.setItemChecked(i, true);
                lvMenuChapter.setSelection(i);
            }
        }
    }

    /** 是否有展开的子面板（目录、设置） */
    public boolean isShowMenuContent() {
        // true when either the catalog or the settings panel is open.
        return lvMenuChapter.getVisibility() == VISIBLE || llMenuSetting.getVisibility() == VISIBLE;
    }

    public void hideAllMenuContent() {
        lvMenuChapter.setVisibility(GONE);
        llMenuSetting.setVisibility(GONE);
    }

    /** 阅读页关闭时释放 */
    public void close() {
        // Clears the bound views; afterwards the view fields are null and the menu must not be
        // used.
        unbinder.unbind();
    }
}
