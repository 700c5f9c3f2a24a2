/*
 * Holds one process-wide auto-buy flag that is false until something sets it.
 */
package unnamed;

/**
 * 付费章节是否自动购买
 */
public class PayConfig {
    public static boolean autoBuy;
}
