/*
 * Caches chapter text for offline reading on a plain background thread, then tells the view on the
 * main thread when the pass ends. Each chapter is fetched synchronously with ApiClient.execute and
 * written through the BookDao. A reply that is not a success leaves that chapter uncached, and the
 * loop moves on.
 */
package unnamed;

import com.app.readbook.bean.BookChapterContent;
import com.app.readbook.database.BookDao;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.view.MainView;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView view) {
        super(view);
    }

    /**
     * 在后台把 list 里从第 start 章起还没缓存的章节内容存到本地；未购买的付费章节（600/601）不存
     */
    public void downloadBook(List<TxtChapter> list, int bookid, int start) {
        view.showLoading();
        // The token is read once, so the whole pass uses the same session.
        String token = AppConfig.token;
        new Thread(() -> {
            BookDao dao = AppDatabase.getInstance().bookDao();
            for (int i = start; i < list.size(); i++) {
                long id = list.get(i).chapterId;
                // Chapters already stored are skipped, so running the download again only fetches
                // what is missing.
                if (dao.getContent(bookid, id) != null) continue;
                BaseResponse<BookChapterContent> r = ApiClient.execute("App/chapter/content", BookChapterContent.class,
                        "novel_id", "" + bookid, "chapter_id", "" + id, "token", token);
                if (r.getCode() == ApiConfig.SUCCESS && r.getData() != null) {
                    dao.saveContent(bookid, id, r.getData().getChapter_name(), r.getData().getContent());
                }
            }
            // onSuccess is posted whether or not every chapter was saved. The null check covers a
            // view detached during the pass.
            ApiClient.mainHandler.post(() -> {
                if (view != null) view.onSuccess();
            });
        }).start();
    }
}
