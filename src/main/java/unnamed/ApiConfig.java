/*
 * Server addresses and the success code; baseUrl is static and mutable, and every ApiClient
 * request starts with it.
 */
package unnamed;

/**
 * 接口地址。baseUrl 是书城服务器的地址，运行和测试时指向本机的服务。
 */
public class ApiConfig {
    public static String baseUrl = "http://127.0.0.1:8088/";
    /**
     * 版本文件所在的地址
     */
    public static String updateUrl = "https://app.books.example/";
    /**
     * 接口返回成功的 code
     */
    public static final int SUCCESS = 200;
}
