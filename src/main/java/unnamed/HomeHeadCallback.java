/*
 * Has a single method; OnMoreClickListener forwards it to onMoreClick by default.
 */
package unnamed;

/**
 * 栏目标题的“更多”被点击，type 为栏目类型
 */
public interface HomeHeadCallback {
    void onTypeClick(String type);
}
