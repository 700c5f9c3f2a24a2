// Small replacement for the app-update library's entry point (only what this app uses).
package unnamed;

import android.app.Activity;

public class UpdateChecker {
    public static AppUpdater.Builder with(Activity activity) { return new AppUpdater.Builder(activity); }
}
