/*
 * Holds four reader settings with their defaults. The copy constructor copies all four fields into
 * a new object.
 */
package unnamed;

/**
 * 阅读设置：背景色（颜色值）、字号（sp）、翻页方式（0 直接，1 平移，2 淡入）、亮度（0 跟随系统，1-255）
 */
public class ReadSettingEntity {
    public int bgColor = 0xFFF5EFDC;
    public int textSize = 18;
    public int pageMode;
    public int brightness;

    public ReadSettingEntity() {
    }

    public ReadSettingEntity(ReadSettingEntity from) {
        bgColor = from.bgColor;
        textSize = from.textSize;
        pageMode = from.pageMode;
        brightness = from.brightness;
    }
}
