package unnamed;

/**
 * HomeHeadCallback as the book-city pages write it: onTypeClick goes to onMoreClick.
 */
public interface OnMoreClickListener extends HomeHeadCallback {
    void onMoreClick(String type);

    /**
     * As a default method, this lets a lambda for onMoreClick serve as a HomeHeadCallback.
     */
    @Override
    default void onTypeClick(String type) {
        onMoreClick(type);
    }
}
