/*
 * Loads, paginates and draws the chapters of one book. dataInitSuccess asks the listener for the
 * catalog; updateChapter stores it and opens a chapter once, and openChapter clears the text and
 * asks the listener to download it. When the listener calls OpenOneChapter, the content is read
 * from the database and split into pages. prePage and nextPage move pagePos or open a neighbouring
 * chapter, and the reset methods write the shared ReadSettingManager, save it and redraw.
 */
package com.app.readbook.view.page;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Toast;

import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.database.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.PayConfig;
import unnamed.ReadSettingEntity;
import unnamed.ReadSettingManager;
import unnamed.TxtChapter;
import unnamed.TxtPage;

/**
 * 章节的加载和分页：通过阅读页取目录和内容（内容存在本地数据库），按 view 大小和字号分页，画出当前页
 */
public class PageLoader {
    public PageView view;
    public BookBaseInfo book;
    public long chapterId;
    public String title = "";
    /** 当前章的正文，加载中为 null */
    public String content;
    public List<TxtChapter> chapters = new ArrayList<>();
    public List<TxtPage> pages = new ArrayList<>();
    /**
     * Index into pages; paginate clamps it, so Integer.MAX_VALUE is used to mean the last page.
     */
    public int pagePos;
    /** 往前翻进上一章时从它的最后一页开始 */
    public boolean toLastPage;
    /**
     * Set by openChapter so later catalog updates only replace the list.
     */
    public boolean opened;
    public int battery = 100;
    public int width, height;
    public int margin = ScreenUtils.dpToPx(18), top = ScreenUtils.dpToPx(40), bottom = ScreenUtils.dpToPx(36);
    public Activity activity;
    public IPagerLoader listener;
    public RedNetListener netListener;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ReadSettingManager setting = ReadSettingManager.getInstance();

    public PageLoader(PageView view, BookBaseInfo book, long chapterId) {
        this.view = view;
        this.book = book;
        this.chapterId = chapterId;
        tipPaint.setTextSize(ScreenUtils.spToPx(12));
        applySetting();
    }

    /** 按设置的字号和背景定文字的大小和颜色 */
    public void applySetting() {
        textPaint.setTextSize(ScreenUtils.spToPx(setting.textSize));
        int c = setting.bgColor;
        // Perceived brightness with weights 299/587/114 against half of 255000: 0xFF2B2B2B gives
        // 43000 and counts as dark, 0xFFF5EFDC gives 238628 and counts as light.
        boolean dark = Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 < 128000;
        textPaint.setColor(dark ? 0xFFAAAAAA : 0xFF333333);
        tipPaint.setColor(dark ? 0xFF777777 : 0xFF8A8A8A);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(IPagerLoader listener) {
        this.listener = listener;
    }

    public void setNetWorkListener(RedNetListener netListener) {
        this.netListener = netListener;
    }

    /** 开始加载：先要目录 */
    public void dataInitSuccess() {
        listener.loaderupdateChapter();
    }

    /** 目录到了；还没打开章节时打开起始章（没有指定时为上次读到的章，再没有就是第一章） */
    public void updateChapter(List<TxtChapter> list) {
        // A null or empty catalog is ignored and the old list kept.
        if (list == null || list.isEmpty()) return;
        chapters = list;
        if (opened) return;
        // With no chapter given, fall back to the stored read chapter; if that is below 1 too, the
        // first catalog entry opens.
        if (chapterId < 1) chapterId = AppDatabase.getInstance().bookDao().getReadChapter(book.bookId);
        openChapter(chapterId > 0 ? chapterId : list.get(0).chapterId);
    }

    /** 打开一章：内容由 downloadChapter 取到本地后 OpenOneChapter 显示 */
    public void openChapter(long id) {
        opened = true;
        chapterId = id;
        // Null content makes draw show the loading text and makes prePage and nextPage go straight
        // to chapter changes until OpenOneChapter runs.
        content = null;
        pages.clear();
        // Title comes from the catalog so the header shows before the content arrives.
        TxtChapter c = chapter(0);
        title = c != null ? c.title : "";
        view.invalidate();
        if (PayConfig.autoBuy) listener.autoDownloadChapter(id, true);
        else listener.downloadChapter(id, true);
    }

    /** 当前章的内容已在本地：分页并显示 */
    public void OpenOneChapter() {
        // c[0] is the stored title and c[1] the text; null means the chapter is not stored yet,
        // and the page stays on the loading text.
        String[] c = AppDatabase.getInstance().bookDao().getContent(book.bookId, chapterId);
        if (c == null) return;
        if (c[0] != null) title = c[0];
        content = c[1] != null ? c[1] : "";
        // paginate clamps Integer.MAX_VALUE to the last page, for instance 11 when there are 12
        // pages, which is how backing into a chapter lands at its end.
        pagePos = toLastPage ? Integer.MAX_VALUE : 0;
        toLastPage = false;
        paginate();
        // Stored after pagination so updateChapter and the catalog menu reopen this chapter later.
        AppDatabase.getInstance().bookDao().updateReadChapter(book.bookId, chapterId);
        view.invalidate();
        if (netListener != null) netListener.onChapterShowPageSuccess();
        listener.onTurnPage();
    }

    /** 目录里当前章前后 offset 的一章，没有时为 null */
    public TxtChapter chapter(int offset) {
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).chapterId == chapterId) {
                int j = i + offset;
                return j >= 0 && j < chapters.size() ? chapters.get(j) : null;
            }
        }
        return null;
    }

    public TxtPage getCurrentPage() {
        return pagePos >= 0 && pagePos < pages.size() ? pages.get(pagePos) : null;
    }

    public boolean prePage() {
        // Stays in the chapter while content is loaded and an earlier page exists; otherwise falls
        // through to the previous chapter.
        if (content != null && pagePos > 0) {
            pagePos--;
            view.turnEffect(-1);
            listener.onTurnPage();
            return true;
        }
        TxtChapter pre = chapter(-1);
        if (pre == null) {
            Toast.makeText(view.getContext(), "已经是第一章了", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Makes the next OpenOneChapter start at the last page of the previous chapter.
        toLastPage = true;
        openChapter(pre.chapterId);
        listener.onPreChapter(pre);
        return true;
    }

    /** 下一页，本章读完时打开下一章；effect 为 true 时有翻页效果 */
    public boolean nextPage(boolean effect) {
        // On the last page, or while content is still loading, it moves on to the next chapter
        // instead.
        if (content != null && pagePos < pages.size() - 1) {
            pagePos++;
            if (effect) view.turnEffect(1);
            else view.invalidate();
            listener.onTurnPage();
            return true;
        }
        TxtChapter next = chapter(1);
        if (next == null) {
            Toast.makeText(view.getContext(), "已经是最后一章了", Toast.LENGTH_SHORT).show();
            return false;
        }
        toLastPage = false;
        openChapter(next.chapterId);
        listener.onNextChapter(next);
        // The ad hook runs only on forward chapter changes.
        listener.showAd();
        return true;
    }

    /**
     * Called from PageView.onSizeChanged; pages depend on width and height, so they are rebuilt.
     */
    public void setDisplaySize(int w, int h) {
        width = w;
        height = h;
        paginate();
        view.invalidate();
    }

    /** 把正文按段落拆成行，再按每页能放的行数分页；每页第 0 行是章节名 */
    public void paginate() {
        pages.clear();
        // Nothing to lay out before content arrives or before the view has a width.
        if (content == null || width <= 0) return;
        float lineH = textPaint.getTextSize() * 1.6f;
        // Lines are 1.6 times the text size, and at least one line fits per page; with 40px text
        // and 900px between header and footer, lines are 64px and perPage is 14.
        int perPage = Math.max(1, (int) ((height - top - bottom) / lineH));
        TxtPage page = null;
        for (String para : content.split("\n")) {
            // Leading ordinary and full-width spaces are stripped and two full-width spaces put
            // back as the paragraph indent; blank paragraphs add no line.
            String s = para.replaceAll("^[\\s\u3000]+", "").trim();
            if (!s.isEmpty()) s = "\u3000\u3000" + s;
            while (!s.isEmpty()) {
                // The title line counts in lines.size(), so a page takes perPage text lines before
                // a new one starts.
                if (page == null || page.lines.size() > perPage) page = newPage();
                // breakText gives how many characters fit in the line width; at least 1, so a very
                // narrow width still advances.
                int n = Math.max(1, textPaint.breakText(s, true, width - 2 * margin, null));
                page.lines.add(new TxtPage.TxtLine(s.substring(0, n)));
                s = s.substring(n);
            }
        }
        // Empty content still yields one page, so draw shows an empty page rather than the loading
        // text.
        if (pages.isEmpty()) newPage();
        pagePos = Math.max(0, Math.min(pagePos, pages.size() - 1));
    }

    public TxtPage newPage() {
        TxtPage page = new TxtPage();
        page.position = pages.size();
        page.lines.add(new TxtPage.TxtLine(title));
        pages.add(page);
        return page;
    }

    /** 画当前页：页眉章节名，正文，页脚电量、时间和页码 */
    public void draw(Canvas canvas) {
        canvas.drawColor(setting.bgColor);
        float tip = tipPaint.getTextSize();
        canvas.drawText(title, margin, top / 2f + tip / 2, tipPaint);
        TxtPage page = getCurrentPage();
        float footY = height - bottom / 2f + tip / 2;
        if (page == null) {
            String s = "正在加载…";
            canvas.drawText(s, (width - textPaint.measureText(s)) / 2, height / 2f, textPaint);
        } else {
            float lineH = textPaint.getTextSize() * 1.6f, y = top + textPaint.getTextSize();
            for (int i = 1; i < page.lines.size(); i++, y += lineH) {
                canvas.drawText(page.lines.get(i).text, margin, y, textPaint);
            }
            String num = (pagePos + 1) + "/" + pages.size();
            canvas.drawText(num, width - margin - tipPaint.measureText(num), footY, tipPaint);
        }
        // 电池：外框、按电量填充、正极
        float bw = tip * 2, bh = tip * 0.9f, bt = footY - bh;
        tipPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(margin, bt, margin + bw, footY, tipPaint);
        tipPaint.setStyle(Paint.Style.FILL);
        // Fill width scales with battery: with a gauge 24px wide and battery 50, the bar is (24 -
        // 4) * 50 / 100 = 10px.
        canvas.drawRect(margin + 2, bt + 2, margin + 2 + (bw - 4) * battery / 100f, footY - 2, tipPaint);
        canvas.drawRect(margin + bw, bt + bh / 4, margin + bw + 3, footY - bh / 4, tipPaint);
        // Time is formatted at draw time; updateTime only redraws.
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        canvas.drawText(battery + "%  " + time, margin + bw + tip, footY, tipPaint);
    }

    public void updateBattery(int level) {
        battery = level;
        view.invalidate();
    }

    public void updateTime() {
        view.invalidate();
    }

    public void closeBook() {
        chapters = new ArrayList<>();
        pages.clear();
        content = null;
    }

    public void resetBgColor(ReadSettingEntity entity) {
        setting.bgColor = entity.bgColor;
        saveSetting();
    }

    /** 换字号后重新分页，停在大致相同的位置 */
    public void resetFrontSize(ReadSettingEntity entity) {
        // The relative position is kept: page 5 of 10 is 0.5, so after re-pagination into 16 pages
        // the reader lands on page 8.
        float at = pages.isEmpty() ? 0 : pagePos / (float) pages.size();
        setting.textSize = entity.textSize;
        saveSetting();
        paginate();
        // Clamped so an empty result gives 0 rather than -1.
        pagePos = Math.min((int) (at * pages.size()), Math.max(0, pages.size() - 1));
    }

    public void resetPageMode(ReadSettingEntity entity) {
        setting.pageMode = entity.pageMode;
        saveSetting();
        // Plays the new effect once as a preview.
        view.turnEffect(1);
    }

    /**
     * Persists the shared setting, then rebuilds the paints so text and tip colours follow the new
     * background.
     */
    public void saveSetting() {
        setting.save();
        applySetting();
        view.invalidate();
    }
}
