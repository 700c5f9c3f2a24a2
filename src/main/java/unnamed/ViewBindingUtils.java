package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's findRequiredViewAsType under the name the view bindings use.
 */
public class ViewBindingUtils {
    public static <T> T findViewAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
