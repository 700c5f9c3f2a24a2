/*
 * Click callback carrying the Book that was tapped.
 */
package unnamed;

import com.app.readbook.bean.Book;

/**
 * 书被点击
 */
public interface BookCallback {
    void onBookClick(Book book);
}
