/*
 * Shows the cache choices as a list dialog. On a pick it turns the choice into a run of chapters
 * from the local catalog and passes the list and the index to the listener. bookId and chapterId
 * come from the two-argument constructor, and the catalog is read from the database during the
 * click.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.app.readbook.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存章节：0-3 为从当前章起的若干章，4 打开目录选择
 */
public class DownloadDialog extends ReaderDialog {
    public static final String[] ITEMS = {"后面50章", "后面100章", "后面200章", "后面全部章节", "选择章节"};
    /** 选项 0-3 缓存的章数 */
    public static final int[] COUNTS = {50, 100, 200, Integer.MAX_VALUE};
    public int bookId;
    public long chapterId;
    public OnDownloadSelectListener listener;

    public DownloadDialog(int bookId, long chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public DownloadDialog() {
    }

    public void setOnSelectListener(OnDownloadSelectListener listener) {
        this.listener = listener;
    }

    /** 选项 position 要缓存的章节：本地目录里从当前章起的 COUNTS[position] 章 */
    public List<TxtChapter> chapters(int position) {
        // The last item, picking from the catalog, has no count, so it yields an empty list.
        if (position >= COUNTS.length) return new ArrayList<>();
        List<TxtChapter> all = AppDatabase.getInstance().bookDao().getChapters(bookId);
        int from = 0;
        // If the current chapter is not in the catalog, from stays 0 and the run starts at the
        // first chapter.
        for (int i = 0; i < all.size(); i++) if (all.get(i).chapterId == chapterId) from = i;
        // min keeps from plus the count inside the list, so Integer.MAX_VALUE never overflows.
        // With 120 chapters and the current chapter at index 100, option 0 takes 20 chapters.
        return new ArrayList<>(all.subList(from, from + Math.min(all.size() - from, COUNTS[position])));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setTitle("缓存")
                .setItems(ITEMS, (d, which) -> {
                    if (listener != null) listener.onSelect(chapters(which), which);
                }).create();
    }
}
