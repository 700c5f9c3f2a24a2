package unnamed;

import com.app.readbook.view.MainView;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView view) {
        super(view);
    }

    /**
     * 缓存这些章节的内容到本地（由下载的 issue 补上）
     */
    public void downloadBook(List<TxtChapter> list, int bookid, int x) {
    }
}
