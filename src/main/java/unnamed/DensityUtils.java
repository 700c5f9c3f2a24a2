/*
 * Converts dp lengths to whole pixels for the current display.
 */
package unnamed;

import android.content.Context;

public class DensityUtils {
    /**
     * dp 转像素
     */
    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
