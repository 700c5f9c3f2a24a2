/*
 * Holds one static, mutable string shared by the whole process, starting as the empty string.
 */
package unnamed;

/**
 * 渠道号，空表示没有渠道
 */
public class ChannelInfo {
    public static String channel = "";
}
