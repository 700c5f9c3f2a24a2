/*
 * Height scale is 1 at the centre, 0.925 half a page away and 0.85 at one page or more away.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 轮播翻页效果：偏离中间的页略微缩小
 */
public class BannerPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setScaleY(1 - Math.min(1f, Math.abs(position)) * 0.15f);
    }
}
