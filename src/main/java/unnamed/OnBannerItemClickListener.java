package unnamed;

/**
 * OnItemClickListener under the name the boys' and girls' pages use.
 */
public interface OnBannerItemClickListener extends OnItemClickListener {
}
