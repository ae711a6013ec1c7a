package cj.mobile.net;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import cj.mobile.base.BaseSdk;

public class ApiClient extends BaseSdk {

    /**
     * Adds deviceId to the caller's map, which changes that map. Sends the map as JSON with the
     * global session token header. The callback runs on an OkHttp worker thread.
     */
    public static void postJson(Context context, String url, Map<String, Object> para, HttpCallback callback) {
        OkHttpClient client = createClient();
        para.put("deviceId", Config.getDeviceId(context));
        JSONObject jsonObject = new JSONObject(para);

        String jsonStr = jsonObject.toString();

        // The body is JSON text despite the FormBody call. The media type is set explicitly.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json"), jsonStr);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("token", Config.sessionToken)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body string consumes it. A body read failure skips the callback.
                callback.onSuccess(response.body().string());
                response.close();
            }
        });

    }

    /**
     * A new client is built on every call, so connection reuse happens only within that client.
     * The pool keeps up to five idle connections for three seconds.
     */
    public static OkHttpClient createClient() {
        final OkHttpClient.Builder b = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // Rebuilds the request unchanged. Header changes for every request belong
                        // here.
                        Request newRequest = originalRequest.newBuilder()
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .connectionPool(new ConnectionPool(5, 3, TimeUnit.SECONDS))
                .connectTimeout(5, TimeUnit.SECONDS);
        return b.build();
    }

    /**
     * Parameters are concatenated without URL encoding. Values containing & or spaces break the
     * query string.
     */
    public static void reportAdEvent(Context context, int adType, String adPlat, String requestId, String adSpotId) {
        String url = Config.requestStartUrl;
        url = url + "?appId=" + Config.appId;
        url = url + "&requestId=" + requestId;
        url = url + "&adSpotId=" + adSpotId;
        url = url + "&adType=" + adType;
        url = url + "&plat=" + adPlat;
        url = url + "&deviceId=" + Config.getDeviceId(context);
        sendGetRequest(url);
    }

    public static void reportError(Context context, int adType, String adPlat, String requestId, String adSpotId, Object errorCode) {
        String url = Config.errorLogUrl;
        url = url + "?appId=" + Config.appId;
        url = url + "&requestId=" + requestId;
        url = url + "&adSpotId=" + adSpotId;
        url = url + "&adType=" + adType;
        url = url + "&plat=" + adPlat;
        url = url + "&deviceId=" + Config.getDeviceId(context);
        // errorCode must not be null.
        url = url + "&errorCode=" + errorCode.toString();
        sendGetRequest(url);
    }

    /**
     * A fire-and-forget GET. Results and failures are ignored.
     */
    public static void sendGetRequest(String url) {
        OkHttpClient client = createClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    public static void reportShow(Context context, int adType, String adPlat, String requestId, String adSpotId) {
        String url = Config.showReportUrl;
        url = url + "?appId=" + Config.appId;
        url = url + "&requestId=" + requestId;
        url = url + "&adSpotId=" + adSpotId;
        url = url + "&adType=" + adType;
        url = url + "&plat=" + adPlat;
        url = url + "&deviceId=" + Config.getDeviceId(context);
        sendGetRequest(url);
    }

    public static void reportSuccess(Context context, int adType, String adPlat, String requestId, String adSpotId) {
        String url = Config.requestSuccessUrl;
        url = url + "?appId=" + Config.appId;
        url = url + "&requestId=" + requestId;
        url = url + "&adSpotId=" + adSpotId;
        url = url + "&adType=" + adType;
        url = url + "&plat=" + adPlat;
        url = url + "&deviceId=" + Config.getDeviceId(context);
        sendGetRequest(url);
    }


    /**
     * adType is sent as the "timestamp" field. The header uses the token captured when this
     * instance was built.
     */
    public void postReward(final long adType, String channel, String userId, String adSpotId, String adId, String signature) {
        OkHttpClient client = createClient();
        Map<String, Object> param = new HashMap<>();
        param.put("adv_id", channel);
        param.put("user_id", userId);
        param.put("request_id", adId);
        param.put("extend", adSpotId);
        param.put("timestamp", adType);
        param.put("sign", signature);

        JSONObject jsonObject = new JSONObject(param);

        String jsonStr = jsonObject.toString();

        RequestBody requestBody = FormBody.create(MediaType.parse("application/json"), jsonStr);

        Request request = new Request.Builder()
                .url(Config.rewardUrl)
                .post(requestBody)
                .addHeader("token", token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Utils2.logVerbose("reward-service", "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Utils2.logVerbose("reward-service", response.body().string());
            }
        });
    }
}
