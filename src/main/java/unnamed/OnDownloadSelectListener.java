/*
 * Receives the chapters chosen in the cache dialog together with the index of the option that
 * chose them.
 */
package unnamed;

import java.util.List;

public interface OnDownloadSelectListener {
    void onSelect(List<TxtChapter> chapterEntityList, int position);
}
