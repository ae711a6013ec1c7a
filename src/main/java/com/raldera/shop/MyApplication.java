package com.raldera.shop;

import android.app.Activity;
import android.app.Application;

import com.fn.sdk.api.FnAdSDK;
import com.fn.sdk.config.FnConfig;
import com.raldera.shop.okhttps.OKHttpUpdateHttpService;
import com.raldera.shop.okhttps.SystemConst;
import com.raldera.shop.utils.CacheUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Application
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    public static MyApplication mContext;
    /**
     * 已验证过的二级密码
     */
    public static String mPayPassWord;

    /**
     * Static and unsynchronized. Entries stay until removeActivity clears the whole list.
     */
    private static final List<Activity> activities = new ArrayList<>();

    static {
        // SmartRefreshLayout's kernel brings no header or footer: without them neither a pull nor autoRefresh() loads
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code run later in onCreate can reach it.
        mContext = this;
        // 同意隐私政策前也要读取缓存
        MMKV.initialize(this);
        // 版本更新的网络服务与隐私政策无关：任一入口（含 MainActivity）都可检查更新
        XUpdate.get().setIUpdateHttpService(new OKHttpUpdateHttpService());
        // 已同意过隐私政策的启动不再弹窗，SDK 在这里初始化
        if (!CacheUtil.INSTANCE.isFirst()) initSDK();
    }

    /**
     * 同意隐私政策后初始化
     */
    public void initSDK() {
        // A device id is made only when none is cached, so it stays fixed once set.
        if (CacheUtil.INSTANCE.getDeviceId() == null) {
            CacheUtil.INSTANCE.setDeviceId(UUID.randomUUID().toString());
        }
        // Runs after the device id exists.
        FnAdSDK.init(this, new FnConfig(SystemConst.FN_ID, false));
    }

    public static void setMPayPassWord(String payPassWord) {
        // Held in memory only, so it is gone when the process ends.
        mPayPassWord = payPassWord;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭所有页面
     */
    public static void removeActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Cleared after the loop rather than inside it, which would throw
        // ConcurrentModificationException.
        activities.clear();
    }
}
