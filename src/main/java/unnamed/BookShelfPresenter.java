/*
 * Loads the signed-in user's shelf from the server and reorders it by the local reading history
 * before showing it. Without a token it shows null at once and makes no request.
 */
package unnamed;

import com.app.readbook.bean.Booklist;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.view.BookShelfView;
import com.google.gson.reflect.TypeToken;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 书架：登录后从服务器取书架，按本地记下的最近阅读时间排序（没读过的按服务器的顺序排在后面）
 */
public class BookShelfPresenter extends BasePresenter<BookShelfView> {
    public BookShelfPresenter(BookShelfView view) {
        super(view);
    }

    public void loadShelf() {
        if (AppConfig.token == null) {
            view.showShelf(null);
            return;
        }
        this.<List<Booklist>>request("App/shelf/list", new TypeToken<List<Booklist>>() {
        }.getType(), r -> {
            List<Booklist> books = r.getData();
            Map<String, Long> lastRead = AppDatabase.getInstance().bookDao().getLastRead();
            // Negating the timestamp sorts the newest first. Unread books get 0 and fall to the
            // end, and List.sort is stable, so they keep the server's order. For example, read
            // times A=200, B none, C=500 give C, A, B.
            books.sort(Comparator.comparingLong(b -> -lastRead.getOrDefault(b.getNovel_id(), 0L)));
            view.showShelf(books);
        }, "token", AppConfig.token);
    }
}
