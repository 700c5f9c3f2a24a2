package unnamed;

/**
 * BookCallback under the name the book-city pages use.
 */
public interface OnBookClickListener extends BookCallback {
}
