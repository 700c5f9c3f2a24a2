/*
 * Fetches the home data for one channel, sending listType as the type parameter, and passes the
 * whole parsed response to the view's onMainSuccess.
 */
package unnamed;

import com.app.readbook.bean.HomeHdEntity;
import com.app.readbook.view.BookCityGirlView;

/**
 * 女生页首页数据
 */
public class BookCityGirlPresenter extends BasePresenter<BookCityGirlView> {
    public BookCityGirlPresenter(BookCityGirlView view) {
        super(view);
    }

    public void loadHomeData(String listType) {
        request("App/home/index", HomeHdEntity.class, (BaseResponse<HomeHdEntity> r) -> view.onMainSuccess(r), "type", listType);
    }
}
