/**
 * Stand-in for hongyang's okhttputils (com.zhy.http.okhttp), which no registry serves: a GET request built
 * fluently and run on OkHttp, its callbacks delivered on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).get().build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(FileCallBack callback) {
            int id = 0;
            MAIN.post(() -> callback.onBefore(request, id));
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MAIN.post(() -> callback.onError(call, e, id));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " for " + request.url());
                        File file = callback.saveFile(r, MAIN, id);
                        MAIN.post(() -> callback.onResponse(file, id));
                    } catch (Exception e) {
                        MAIN.post(() -> callback.onError(call, e, id));
                    }
                }
            });
        }
    }
}
