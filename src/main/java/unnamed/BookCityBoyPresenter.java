/*
 * Fetches the home data for one channel, sending bookType as the type parameter, and passes the
 * whole parsed response to the view's onMainSuccess.
 */
package unnamed;

import com.app.readbook.bean.HomeHdEntity;
import com.app.readbook.view.BookCityBoyView;

/**
 * 男生页首页数据
 */
public class BookCityBoyPresenter extends BasePresenter<BookCityBoyView> {
    public BookCityBoyPresenter(BookCityBoyView view) {
        super(view);
    }

    public void loadMainData(String bookType) {
        request("App/home/index", HomeHdEntity.class, (BaseResponse<HomeHdEntity> r) -> view.onMainSuccess(r), "type", bookType);
    }
}
