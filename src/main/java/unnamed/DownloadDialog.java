package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存章节：0-3 为从当前章起的若干章，4 打开目录选择
 */
public class DownloadDialog extends DialogFragment {
    public static final String[] ITEMS = {"后面50章", "后面100章", "后面200章", "全部章节", "选择章节"};
    public int bookId;
    public long chapterId;
    public OnDownloadSelectListener listener;

    public DownloadDialog(int bookId, long chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public void setOnSelectListener(OnDownloadSelectListener listener) {
        this.listener = listener;
    }

    /** 选项 position 要缓存的章节（由下载的 issue 补上） */
    public List<TxtChapter> chapters(int position) {
        return new ArrayList<>();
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
