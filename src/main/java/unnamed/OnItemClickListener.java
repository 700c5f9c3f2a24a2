/*
 * BookCityAdapter calls it with the tapped page view and the holder's adapter position.
 */
package unnamed;

import android.view.View;

/**
 * 轮播图某页被点击
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
