package cj.mobile.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class Utils2 {

    /**
     * Writes only when the file does not exist yet. Errors are logged and swallowed, and the file
     * may then be left empty.
     */
    public static void saveToFile(String str) {
        //文件路径
        File file = Environment.getExternalStoragePublicDirectory(".cjdd");
        try {
            //文件不存在则创建并写入
            if (!file.exists()) {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                // Uses the platform default charset. The reader side uses UTF-8.
                fos.write(str.getBytes());
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Utils2.logInfo("saveFile", e.getLocalizedMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Utils2.logInfo("saveFile", e.getLocalizedMessage());
        }
    }

    /**
     * 缓存int类型的索引
     */
    public static void putSpIndex(Context context, String key, int v) {
        if (context == null) {
            return;
        }
        // Preferences file name is "cj_sp" followed by the package name, shared by every helper
        // here. A null context skips the write.
        String name = "cj_sp" + context.getPackageName();
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Integer keys get an "index" suffix, so they never collide with string keys that have the
        // same name.
        editor.putInt(key + "index", v);
        // commit writes synchronously and blocks the calling thread.
        editor.commit();
    }

    public static void putSpString(Context context, String key, String v) {
        if (context == null) {
            return;
        }
        String name = "cj_sp" + context.getPackageName();
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, v);
        editor.commit();
    }

    /**
     * Returns 0 both for a null context and for a missing key.
     */
    public static int getSpIndex(Context context, String key) {
        if (context == null) {
            return 0;
        }
        String name = "cj_sp" + context.getPackageName();
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getInt(key + "index", 0);
    }

    /**
     * Returns "" for a null context or a missing key, so callers only need to check for an empty
     * string.
     */
    public static String getSpString(Context context, String key) {
        if (context == null) {
            return "";
        }
        String name = "cj_sp" + context.getPackageName();
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static int pxToDp(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp / scale + 0.5f);
    }

    public static void logVerbose(String tag, String content) {
        Log.v("cj-log", tag + "----" + content);
    }

    public static void logInfo(String tag, String content) {
        Log.i("cj-log", tag + "----" + content);
    }

    //字符串进行MD5加密
    public static String md5(String str) {
        // Null and empty input both give "" rather than a hash.
        if (str == null || str.equals("")) {
            return "";
        }
        //创建具有指定算法名称的信息摘要
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            //使用指定的字节数组来更新摘要
            byte[] bytes = md5.digest(str.getBytes());
            StringBuffer sb = new StringBuffer(bytes.length);
            //将字节数据转换成Hex（16进制）字符
            for (int i = 0; i < bytes.length; i++) {
                // Pads bytes below 0x10 with a zero, so the output is always 32 hex characters.
                // For example, 0x0a becomes "0a".
                if ((bytes[i] & 0xff) < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(bytes[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
