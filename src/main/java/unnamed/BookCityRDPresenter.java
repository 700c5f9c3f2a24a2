/*
 * Fetches the home data for the given listType, parses it as HomeRdEntity and passes the whole
 * response to the view's onMainSuccess.
 */
package unnamed;

import com.app.readbook.bean.HomeRdEntity;
import com.app.readbook.view.BookCityRDView;

/**
 * 推荐页首页数据
 */
public class BookCityRDPresenter extends BasePresenter<BookCityRDView> {
    public BookCityRDPresenter(BookCityRDView view) {
        super(view);
    }

    public void loadHomeData(String listType) {
        request("App/home/index", HomeRdEntity.class, (BaseResponse<HomeRdEntity> r) -> view.onMainSuccess(r), "type", listType);
    }
}
