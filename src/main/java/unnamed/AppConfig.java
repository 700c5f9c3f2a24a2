/*
 * Static mutable fields shared by the whole process, with no synchronisation.
 */
package unnamed;

import com.app.readbook.bean.AdConfigEntity;

/**
 * 运行时的全局配置：登录 token 和广告配置。
 */
public class AppConfig {
    public static String token;
    public static AdConfigEntity.AdConfig adConfig;
}
