/*
 * Has a single method; OnHomeIconClickListener extends it unchanged.
 */
package unnamed;

/**
 * 首页图标被点击，type 为图标文字
 */
public interface HomeIconCallback {
    void onIconClick(String type);
}
