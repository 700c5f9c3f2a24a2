package unnamed;

/**
 * BannerPageTransformer under the name the boys' page uses.
 */
public class BannerTransformer extends BannerPageTransformer {
}
