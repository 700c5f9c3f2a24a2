/*
 * Every call builds its request with request, and both paths end in parse, which turns the body
 * into a BaseResponse or a failure with code -1. get parses on an OkHttp thread and posts only the
 * callback to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：GET baseUrl + path，参数成对给出（名，值），结果解析成 BaseResponse。
 * get 在后台请求并在主线程回调；execute 在当前线程请求。
 */
public class ApiClient {
    /**
     * One shared client with 10 second connect and read timeouts.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    public static final Gson gson = new Gson();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onResponse(BaseResponse<T> response);
    }

    public static Request request(String path, String... params) {
        HttpUrl.Builder url = HttpUrl.get(ApiConfig.baseUrl + path).newBuilder();
        // Pairs are read as name, value; an odd trailing name is dropped and a null value skips
        // its pair, so ("id", "5", "page", null) gives ?id=5.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) url.addQueryParameter(params[i], params[i + 1]);
        }
        return new Request.Builder().url(url.build()).build();
    }

    /**
     * 请求失败或返回无法解析时，code 为 -1
     */
    public static <T> BaseResponse<T> parse(Response response, Type dataType) {
        try {
            // The body's JSON is parsed as BaseResponse with data of dataType; an empty body
            // yields null and so a failure.
            BaseResponse<T> result = gson.fromJson(response.body().string(),
                    TypeToken.getParameterized(BaseResponse.class, dataType).getType());
            if (result != null) return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in every case so the connection is released.
            response.close();
        }
        return failure();
    }

    public static <T> BaseResponse<T> failure() {
        BaseResponse<T> result = new BaseResponse<>();
        result.setCode(-1);
        result.setMsg("网络连接失败");
        return result;
    }

    public static <T> BaseResponse<T> execute(String path, Type dataType, String... params) {
        try {
            // Exceptions from building or sending the request become a failure response; this call
            // blocks the current thread.
            return parse(client.newCall(request(path, params)).execute(), dataType);
        } catch (Exception e) {
            return failure();
        }
    }

    public static <T> void get(String path, Type dataType, Callback<T> callback, String... params) {
        client.newCall(request(path, params)).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onResponse(failure()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Parsed here on the background thread; only the callback runs on the main thread.
                BaseResponse<T> result = parse(response, dataType);
                mainHandler.post(() -> callback.onResponse(result));
            }
        });
    }
}
