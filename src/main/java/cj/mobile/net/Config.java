package cj.mobile.net;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Config {

    /**
     * Shared pool of at most five threads.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(5);

    public static String baseUrl = "https://api.sdkhost.example";

    public static String sessionToken = "";

    public static int screenWidth = 0;

    public static int screenHeight = 0;

    /**
     * These URLs are built once, when the class loads. Changing baseUrl afterwards does not update
     * them.
     */
    public static String mappingUrl = Config.baseUrl + "/ad/mapping";

    public static String initUrl = Config.baseUrl + "/app/init";
    public static String rewardUrl = Config.baseUrl + "/reward/callback";

    public static String requestStartUrl = Config.baseUrl + "/report/request/start";

    public static String requestSuccessUrl = Config.baseUrl + "/report/request/success";

    public static String showReportUrl = Config.baseUrl + "/report/show";

    public static String errorLogUrl = Config.baseUrl + "/report/error/log";
    public static String reportInitUrl = Config.baseUrl + "/report/init";

    public static String appId;

    public static String userId="";

    public static String adSpotId="";
    public static String deviceId;
    public static boolean interstitialLoaded=false;
    public static boolean splashLoaded=false;
    public static boolean videoLoaded=false;
    public static boolean rewardLoaded=false;
    public static boolean adLoaded=false;

    /**
     * The ID is looked up in this order: the public .cjdd file, then the "random" preference, then
     * a new ID. When the file holds an ID, that ID is copied into preferences and returned. Read
     * failures count as an empty file.
     */
    public static String getDeviceId(Context context) {
        String deviceid = "";
        if (Environment.getExternalStoragePublicDirectory(".cjdd").exists()) {
            File file = Environment.getExternalStoragePublicDirectory(".cjdd");
            String res = "";
            try {
                FileInputStream fin = new FileInputStream(file);
                InputStreamReader reader = new InputStreamReader(fin, "UTF-8");
                // readLine returns null for an empty file. The null check below handles that case.
                res = new BufferedReader(reader).readLine();
                reader.close();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null == res || res.trim().equals("")) {
                //查看sp存储
                if (!Utils2.getSpString(context, "random").equals("")) {
                    deviceid = Utils2.getSpString(context, "random");
                } else {
                    deviceid = generateRandomId(context);
                }
            } else {
                //文件中已有则写入sp并直接返回
                Utils2.putSpString(context, "random", res);
                return res;
            }
        } else {
            //查看sp存储
            if (!Utils2.getSpString(context, "random").equals("")) {
                deviceid = Utils2.getSpString(context, "random");
            } else {
                deviceid = generateRandomId(context);
            }
        }
        // Writes the ID only if the file is absent, so an existing file, even an empty one, is
        // never overwritten.
        Utils2.saveToFile(deviceid);
        return deviceid;

    }

    public static String getSessionToken() {
        return Config.sessionToken;
    }

    /**
     * Produces current milliseconds followed by ten lowercase letters. For example, 1700000000000
     * becomes a 23-character string such as "1700000000000abcdefghij". The result is stored under
     * "random".
     */
    public static String generateRandomId(Context context) {
        String random = String.valueOf(System.currentTimeMillis());
        for (int i = 0; i < 10; i++) {
            // 97 plus a value in [0,26) truncates to a character from 'a' to 'z'.
            random = random + (char) (97 + (Math.random() * 26));
        }
        Utils2.putSpString(context, "random", random);
        return random;
    }
}
