/*
 * Implements AppUpdater's HTTP hook with a single GET on the shared ApiClient client. Both success
 * and failure reach cb through mainHandler.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 检查更新用的网络请求（OkHttp），结果在主线程回调
 */
public class UpdateHttpManager implements AppUpdater.HttpManager {
    @Override
    public void get(String url, Callback cb) {
        ApiClient.client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ApiClient.mainHandler.post(() -> cb.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response however reading ends, so the body is read
                // into a string first. A non-2xx status still counts as a response, and its body
                // is passed on.
                try (Response r = response) {
                    String body = r.body().string();
                    ApiClient.mainHandler.post(() -> cb.onResponse(body));
                } catch (IOException e) {
                    ApiClient.mainHandler.post(() -> cb.onError(e));
                }
            }
        });
    }
}
