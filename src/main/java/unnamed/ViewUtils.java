package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The bindings' view lookup under its two names; both are ButterKnife's findRequiredViewAsType.
 */
public class ViewUtils {
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
