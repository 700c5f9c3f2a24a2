package unnamed;

import android.content.Context;

import com.app.readbook.bean.Book;

import java.util.List;

/**
 * BookCityAdapter under the name the boys' and girls' pages use.
 */
public class BookBannerAdapter extends BookCityAdapter {
    /**
     * Only passes its arguments through to BookCityAdapter.
     */
    public BookBannerAdapter(Context context, List<Book> books) {
        super(context, books);
    }
}
