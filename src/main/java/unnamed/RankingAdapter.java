/*
 * Feeds a grid with one HomeRankingItemView per book, reusing a recycled view when it is of that
 * type. Each item gets the book and the callback. A tap on the item passes its book to
 * onBookClick.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.readbook.bean.Book;
import com.app.readbook.ui.views.HomeRankingItemView;

import java.util.List;

/**
 * 排行榜网格：每项一本书的封面，点击打开该书
 */
public class RankingAdapter extends BaseAdapter {
    public List<Book> books;
    private Context context;
    private BookCallback bookCallback;

    public RankingAdapter(List<Book> books, Context context, BookCallback bookCallback) {
        this.books = books;
        this.context = context;
        this.bookCallback = bookCallback;
    }

    @Override
    public int getCount() {
        // books must not be null here; the count is simply its size.
        return books.size();
    }

    @Override
    public Book getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view of any other type is discarded and a new item is built.
        HomeRankingItemView item = convertView instanceof HomeRankingItemView ? (HomeRankingItemView) convertView : new HomeRankingItemView(context);
        Book book = books.get(position);
        item.setData(book, bookCallback);
        item.setOnClickListener(v -> bookCallback.onBookClick(book));
        return item;
    }
}
