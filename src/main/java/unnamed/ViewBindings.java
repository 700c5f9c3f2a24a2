package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's findRequiredViewAsType under the name some bindings use.
 */
public class ViewBindings {
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
