/*
 * Keeps one lazily created settings object. It loads its fields from the read_setting preferences
 * when constructed and writes all four back on save(). Fields start from the entity defaults, so a
 * missing key keeps its default.
 */
package unnamed;

import android.content.SharedPreferences;

import com.app.readbook.bsae.App;

/**
 * 当前的阅读设置，存在 SharedPreferences 里；改了字段后调用 save()
 */
public class ReadSettingManager extends ReadSettingEntity {
    public static ReadSettingManager instance;
    public SharedPreferences prefs;

    public static ReadSettingManager getInstance() {
        if (instance == null) instance = new ReadSettingManager();
        return instance;
    }

    public ReadSettingManager() {
        prefs = App.getAppContext().getSharedPreferences("read_setting", 0);
        bgColor = prefs.getInt("bgColor", bgColor);
        textSize = prefs.getInt("textSize", textSize);
        pageMode = prefs.getInt("pageMode", pageMode);
        brightness = prefs.getInt("brightness", brightness);
    }

    public void save() {
        // apply() writes to disk in the background; the fields in memory are already current.
        prefs.edit().putInt("bgColor", bgColor).putInt("textSize", textSize)
                .putInt("pageMode", pageMode).putInt("brightness", brightness).apply();
    }
}
