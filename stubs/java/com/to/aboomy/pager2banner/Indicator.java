// Stand-in for the pager2banner library's indicator contract (only what this app uses).
package com.to.aboomy.pager2banner;

import android.view.View;

public interface Indicator {
    View getView();

    void initIndicatorCount(int count);

    void onPageSelected(int position);
}
