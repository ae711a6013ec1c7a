/*
 * Initializes the ad SDK for an app id. It fetches the app's network configuration from the
 * server, starts each listed network's SDK on Config.executor, and caches the response both in a
 * static field and in preferences. init reuses the in-process cached response when there is one.
 * Otherwise it sets the device and screen values in Config and requests fresh configuration,
 * falling back to the last stored response if the request fails. Both paths end in
 * handleInitResult, which reports success or failure to the listener.
 */
package cj.mobile;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cj.mobile.init.SdkInitializer;
import cj.mobile.net.ApiClient;
import cj.mobile.net.Config;
import cj.mobile.net.HttpCallback;
import cj.mobile.net.SegmentLists;
import cj.mobile.net.StartupTask;
import cj.mobile.net.Utils2;
import cj.mobile.listener.CJInitListener;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJMobileAd {

    /**
     * Response of the last successful init in this process; once it is set, later init calls reuse
     * it and make no request.
     */
    public static String cachedInitResult;

    /**
     * Parses an init response. Code 1 caches the response, launches one SdkInitializer per entry
     * with a non-empty key, and reports initSuccess without waiting for those tasks. Other codes
     * report initFailed with the server message, and parse errors report it with the raw response
     * text.
     */
    public static void handleInitResult(final Application application, final String appId, CJInitListener listener, String result) {
        try {
            JSONObject output = new JSONObject(result);
            int code = output.optInt("code");
            if (code == 1) {
                cachedInitResult = result;
                Utils2.putSpString(application, "init" + appId, result);
                JSONArray data = output.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.optJSONObject(i);
                    String advertisingAgency = object.optString("advertisingAgency");
                    String key = object.optString("key");
                    String token = object.optString("token");
                    if (key == null || key.equals("")) {
                        continue;
                    }
                    SdkInitializer initializer = new SdkInitializer(advertisingAgency, application, key, token);
                    Config.executor.execute(initializer);
                }
                listener.initSuccess();
            } else {
                listener.initFailed(output.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.initFailed("数据解析失败：" + result);
        }
    }

    public static void init(final Application application, final String appId, final CJInitListener listener) {
        SegmentLists segment = new SegmentLists();
         Config.executor.execute(new StartupTask(segment));
        if (appId.trim().equals("YOUR_TEST_APP_ID")) {
            Toast.makeText(application, "请注意正在使用测试的id进行广告调用，请在发版时换成正式id", Toast.LENGTH_SHORT).show();
        }
        // Returning here skips the device, screen and Config.appId setup below as well as the
        // network request.
        if (cachedInitResult != null && !cachedInitResult.equals("")) {
            handleInitResult(application, appId, listener, cachedInitResult);
            return;
        }
        // A stored sig id and token start WindAds and set Config.videoLoaded before the
        // configuration request is made.
        if (!Utils2.getSpString(application, "init-sig-" + appId).equals("")) {
            String appId1 = Utils2.getSpString(application, "init-sig-" + appId);
            String token = Utils2.getSpString(application, "init-sig-token-" + appId);
            WindAds ads = WindAds.sharedAds();
            ads.startWithOptions(application, new WindAdOptions(appId1, token));
            Utils2.logVerbose("init-sig", "version-" + WindAds.getVersion());
            Config.videoLoaded = true;
            Utils2.putSpString(application, "init-sig-" + Config.appId, "");
            Utils2.putSpString(application, "init-sig-token-" + Config.appId, "");
        }
        Config.appId = appId;
        Config.getDeviceId(application);
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        // Screen size in pixels is kept in Config; CJInterstitial sizes its csj request from
        // screenWidth.
        Config.screenWidth= metrics.widthPixels;
        Config.screenHeight= metrics.heightPixels;
        Utils2.logVerbose("sdk","1.2.3");
        Utils2.logVerbose("init", appId);
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", appId);
        ApiClient.sendGetRequest(Config.reportInitUrl + "?appId=" + Config.appId + "&deviceId=" + Config.getDeviceId(application));
        ApiClient.postJson(application, Config.initUrl, map, new HttpCallback() {
            @Override
            public void onFailure(IOException exception) {
                // On request failure, the response saved by an earlier successful init for this
                // app id is used. Only when nothing is saved does initFailed report the
                // exception's hash code and message.
                if (!Utils2.getSpString(application, "init" + appId).equals("")) {
                    handleInitResult(application, appId, listener, Utils2.getSpString(application, "init" + appId));
                } else {
                    listener.initFailed("初始化失败：code：" + exception.hashCode() + "--message:" + exception.getMessage());
                }
            }

            @Override
            public void onSuccess(String result) {
                Utils2.logVerbose("init", result);
                handleInitResult(application, appId, listener, result);
            }
        });

    }

    /**
     * Delegates to Config, the same source init uses for the device id it reports.
     */
    public static String getCJDeviceId(Context context){
        return Config.getDeviceId(context);
    }

}
