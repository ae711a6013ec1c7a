package com.raldera.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.fn.sdk.api.FnAdSDK;
import com.fn.sdk.config.FnConfig;
import com.raldera.shop.okhttps.OKHttpUpdateHttpService;
import com.raldera.shop.okhttps.SystemConst;
import com.raldera.shop.utils.CacheUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Application
 */
public class MyApplication extends Application {

    public static MyApplication mContext;
    /**
     * 已验证过的二级密码
     */
    public static String mPayPassWord;

    private static final List<Activity> activities = new ArrayList<>();

    static {
        // SmartRefreshLayout's kernel brings no header, and without one neither autoRefresh() nor a pull refreshes
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderView(context));
    }

    /** The pull-down header of every list: a plain blank strip. */
    static class RefreshHeaderView extends SimpleComponent implements RefreshHeader {
        RefreshHeaderView(Context context) {
            super(context, null, 0);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // 同意隐私政策前也要读取缓存
        MMKV.initialize(this);
    }

    /**
     * 同意隐私政策后初始化
     */
    public void initSDK() {
        XUpdate.get().setIUpdateHttpService(new OKHttpUpdateHttpService());
        if (CacheUtil.INSTANCE.getDeviceId() == null) {
            CacheUtil.INSTANCE.setDeviceId(UUID.randomUUID().toString());
        }
        FnAdSDK.init(this, new FnConfig(SystemConst.FN_ID, false));
    }

    public static void setMPayPassWord(String payPassWord) {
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
        activities.clear();
    }
}
