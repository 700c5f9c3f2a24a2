/*
 * Wraps each detail and list endpoint in one method that sends its parameters through
 * BasePresenter.request and passes the unwrapped data to a BookListView callback. Most results go
 * to view.onList, so one view can show books, groups, chapters or pay options depending on which
 * method its screen calls. Details go to onDetail and a paid VIP upgrade goes to onVipPaid.
 * Generic lists are described with a Gson TypeToken so that the element type survives erasure.
 */
package unnamed;

import com.app.readbook.bean.BookDetailData;
import com.app.readbook.bean.Booklist;
import com.app.readbook.bean.ChapterEntity;
import com.app.readbook.bean.RankListEntity;
import com.app.readbook.bean.UserInfo;
import com.app.readbook.bean.VIPPayParameter;
import com.app.readbook.ui.activity.SpecialActivity;
import com.app.readbook.view.BookListView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 书籍详情和列表类页面的请求
 */
public class BookListPresenter extends BasePresenter<BookListView> {

    public BookListPresenter(BookListView view) {
        super(view);
    }

    public void getDetail(String bookId) {
        request("App/book/detail", BookDetailData.class,
                (BaseResponse<BookDetailData> r) -> view.onDetail(r.getData()), "novel_id", bookId);
    }

    /** type 1/2/3 频道、100 专题、101 书单、200 分类；name 为栏目或对应 id */
    public void getBookList(int type, int name) {
        // Both ints are sent as strings; for example, special 12 is requested as type=100,
        // name=12.
        request("App/book/list", new TypeToken<List<Booklist>>() {}.getType(),
                (BaseResponse<List<Booklist>> r) -> view.onList(r.getData()),
                "type", String.valueOf(type), "name", String.valueOf(name));
    }

    /** type: visit / vote / mark */
    public void getRankList(String type) {
        // Only the book list inside the rank entity reaches the view, through the same onList path
        // as getBookList.
        request("App/rank/list", RankListEntity.class,
                (BaseResponse<RankListEntity> r) -> view.onList(r.getData().getBooklist()), "type", type);
    }

    /** 专题 App/special/list 或书单 App/square/list */
    public void getGroups(String path) {
        // path is sent as given, with no parameters, and either reply is parsed as a list of
        // SpecialActivity.Group.
        request(path, new TypeToken<List<SpecialActivity.Group>>() {}.getType(),
                (BaseResponse<List<SpecialActivity.Group>> r) -> view.onList(r.getData()));
    }

    public void getChapters(int bookId) {
        // The view receives only the chapter list taken out of the entity.
        request("App/chapter/list", ChapterEntity.class,
                (BaseResponse<ChapterEntity> r) -> view.onList(r.getData().getChapters()), "novel_id", String.valueOf(bookId));
    }

    public void getVipList() {
        request("App/vip/list", VIPPayParameter.class,
                (BaseResponse<VIPPayParameter> r) -> view.onList(r.getData().getPaylist()));
    }

    /** 支付完成后开通会员 */
    public void payVip(String day) {
        // Sends the session token held in AppConfig together with the day count; the user info
        // that comes back goes to onVipPaid.
        request("App/vip/pay", UserInfo.class,
                (BaseResponse<UserInfo> r) -> view.onVipPaid(r.getData()), "token", AppConfig.token, "day", day);
    }
}
