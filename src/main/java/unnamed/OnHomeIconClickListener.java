package unnamed;

/**
 * HomeIconCallback under the name the recommend page uses.
 */
public interface OnHomeIconClickListener extends HomeIconCallback {
}
