/*
 * Serves the reader screen by pairing each server call with the local BookDao. Catalogs and
 * chapter text are saved on success, and cached copies either answer a request or stand in when
 * the server fails. Results reach ReadView through updateChapter or onChapterSuccess, or else
 * through onErrorCode followed by errorUpdateChapter or errorChapter. Cached answers are posted to
 * ApiClient.mainHandler rather than delivered inline.
 */
package unnamed;

import com.app.readbook.bean.AdConfigEntity;
import com.app.readbook.bean.BookChapterContent;
import com.app.readbook.bean.ChapterEntity;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.database.BookDao;
import com.app.readbook.view.ReadView;

import java.util.List;

/**
 * 阅读页的请求。目录和章节内容取到后存进本地数据库，章节内容下次直接从本地读。
 */
public class ReadPresenter extends BasePresenter<ReadView> {
    public ReadPresenter(ReadView view) {
        super(view);
        // 广告配置只要一次
        if (AppConfig.adConfig == null) ApiClient.<AdConfigEntity>get("App/ad/config", AdConfigEntity.class, r -> {
            if (r.getData() != null) AppConfig.adConfig = r.getData().getConfig();
        });
    }

    public BookDao dao() {
        return AppDatabase.getInstance().bookDao();
    }

    /**
     * 目录：cacheFirst 时有本地目录就用本地的；否则先问服务器，失败时再用本地的
     */
    public void updateChapter(String bookId, boolean cacheFirst) {
        // bookId must be numeric, since parseInt throws otherwise. The cached catalog is read
        // before any request so that it can serve as the fallback.
        int id = Integer.parseInt(bookId);
        List<TxtChapter> cached = dao().getChapters(id);
        if (cacheFirst && !cached.isEmpty()) {
            // Posting keeps delivery asynchronous even on a cache hit, matching the network path.
            ApiClient.mainHandler.post(() -> deliverChapters(cached));
            return;
        }
        ApiClient.<ChapterEntity>get("App/chapter/list", ChapterEntity.class, r -> {
            if (view == null) return;
            // A catalog is saved only when the code is success and both data and chapters exist.
            // Otherwise the cache answers, and only an empty cache lets the error reach the view.
            if (r.getCode() == ApiConfig.SUCCESS && r.getData() != null && r.getData().getChapters() != null) {
                dao().saveChapters(id, r.getData().getChapters());
                view.updateChapter(r);
            } else if (!cached.isEmpty()) {
                deliverChapters(cached);
            } else {
                view.onErrorCode(r);
                view.errorUpdateChapter();
            }
        }, "novel_id", bookId);
    }

    /**
     * Rebuilds a success response from the cached catalog by serializing the chapters and parsing
     * them back as ChapterEntity. This lets view.updateChapter handle cached and server catalogs
     * the same way.
     */
    public void deliverChapters(List<TxtChapter> list) {
        if (view == null) return;
        BaseResponse<ChapterEntity> r = new BaseResponse<>();
        r.setCode(ApiConfig.SUCCESS);
        r.setData(ApiClient.gson.fromJson("{\"chapters\":" + ApiClient.gson.toJson(list) + "}", ChapterEntity.class));
        view.updateChapter(r);
    }

    /**
     * 章节内容：本地有就直接打开，否则向服务器要，存下后打开（open 为 false 时只存不打开）
     */
    public void downloadChapter(String bookId, String chapterId, boolean open) {
        content(bookId, chapterId, open, null);
    }

    /** 同 downloadChapter，付费章节余额够时由服务器直接购买 */
    public void autoDownloadChapter(String bookId, String chapterId, boolean open) {
        content(bookId, chapterId, open, "1");
    }

    public void content(String bookId, String chapterId, boolean open, String auto) {
        // A stored chapter skips the network; when open is false, nothing is reported at all.
        if (dao().getContent(Integer.parseInt(bookId), Long.parseLong(chapterId)) != null) {
            if (open) ApiClient.mainHandler.post(() -> {
                if (view != null) view.onChapterSuccess();
            });
            return;
        }
        // auto is null for a plain fetch and "1" for auto-buy.
        chapterRequest("App/chapter/content", open, bookId, "novel_id", bookId, "chapter_id", chapterId,
                "token", AppConfig.token, "auto", auto);
    }

    /** 购买章节：服务器扣余额后返回内容，存下后打开；余额不足是 602 */
    public void buyChapter(int bookId, long chapterId) {
        // On success the chapter is always opened; a 602 reply reaches the view through
        // onErrorCode like any other failure.
        chapterRequest("App/chapter/buy", true, "" + bookId, "novel_id", "" + bookId, "chapter_id", "" + chapterId,
                "token", AppConfig.token);
    }

    public void chapterRequest(String path, boolean open, String bookId, String... params) {
        ApiClient.<BookChapterContent>get(path, BookChapterContent.class, r -> {
            if (view == null) return;
            BookChapterContent c = r.getData();
            if (r.getCode() == ApiConfig.SUCCESS && c != null) {
                // The chapter is saved under the id in the reply, not the id that was requested.
                dao().saveContent(Integer.parseInt(bookId), c.getChapter_id(), c.getChapter_name(), c.getContent());
                if (open) view.onChapterSuccess();
            } else {
                view.onErrorCode(r);
                view.errorChapter();
            }
        }, params);
    }

    public void addBookShelf(int bookId) {
        // Sends the current token; success only calls onAddBookSuccess and passes no data.
        request("App/shelf/add", Object.class, r -> view.onAddBookSuccess(),
                "novel_id", "" + bookId, "token", AppConfig.token);
    }
}
