/*
 * Initializes one third-party ad SDK, chosen by a short platform code, when run as a Runnable. For
 * each known code (bd, ks, csj, gdt, sig) it first probes for the SDK's main class with
 * Class.forName. If the class is absent, the exception is swallowed and that platform is left off.
 * Otherwise it sets a matching Config flag that other code checks before using the platform
 * (CJVideoContent reads Config.splashLoaded before loading from ks), then calls the SDK's own init
 * with appId, plus token for sig. An unknown code matches no case and does nothing.
 */
package cj.mobile.init;

import android.app.Application;

import cj.mobile.adapter.CsjExpressLoader;
import cj.mobile.net.Config;
import cj.mobile.net.Utils2;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import java.util.ArrayList;

public class SdkInitializer implements Runnable {

    public final String platform;
    public final Application application;
    public final String appId;
    public final String token;

    public SdkInitializer(String platform, Application application, String appId, String token) {
        this.platform = platform;
        this.application = application;
        this.appId = appId;
        this.token = token;
    }


    @Override
    public void run() {
        switch (platform) {
            case "bd":
                try {
                    Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
                    // The flag is set after the class probe succeeds but before init, here as in
                    // the other branches, so it stays true if the init call throws.
                    Config.interstitialLoaded = true;
                    new BDAdConfig.Builder()
                            .setAppsid(appId)//百度联盟提供的appid
                            .setDialogParams(new BDDialogParams.Builder()
                                    .setDlDialogType(0)//设置下载二次确认弹窗方式
                                    .setDlDialogAnimStyle(0)//设置下载二次确认弹窗的动画样式
                                    .build())
                            .build(application).init();
                    Utils2.logVerbose("init-bd", "version-" + AdSettings.getSDKVersion());
                } catch (Exception e) {
                    // SDK missing or init failed: skip this platform
                }
                break;
            case "ks":
                try {
                    Class.forName("com.kwad.sdk.api.KsAdSDK");
                    Config.splashLoaded = true;
                    KsAdSDK.init(application, new SdkConfig.Builder()
                            .appId(appId)
                            .showNotification(true)
                            .build());
                    // The ks app id is also kept in Config.userId.
                    Config.userId = appId;
                    Utils2.logVerbose("init-ks", "version-" + KsAdSDK.getSDKVersion());
                } catch (Exception e) {
                    // SDK missing or init failed: skip this platform
                }
                break;
            case "csj":
                try {
                    Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                    Config.rewardLoaded = true;
                    // csj setup is handed to CsjExpressLoader instead of being called here.
                    new CsjExpressLoader().init(application,appId);
                } catch (Exception e) {
                    // SDK missing or init failed: skip this platform
                }
                break;
            case "gdt":
                try {
                    Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                    Config.adLoaded = true;
                    ArrayList permission = new ArrayList();
                    GDTAdSdk.init(application, appId);
                    Utils2.logVerbose("init-gdt", "version-" + SDKStatus.getIntegrationSDKVersion());
                } catch (Exception e) {
                    // SDK missing or init failed: skip this platform
                }
                break;
            case "sig":
                try {
                    Class.forName("com.sigmob.windad.WindAds");
                    Config.videoLoaded = true;
                    // Saves appId and token through Utils2.putSpString under keys built from the
                    // platform and Config.appId, "init-sig-<Config.appId>" and
                    // "init-sig-token-<Config.appId>", before starting the SDK with both.
                    Utils2.putSpString(application, "init-" + platform + "-" + Config.appId, appId);
                    Utils2.putSpString(application, "init-" + platform + "-token-" + Config.appId, token);
                    WindAds.sharedAds().startWithOptions(application, new WindAdOptions(appId, token));
                    Utils2.logVerbose("init-sig", "version-" + WindAds.getVersion());
                } catch (Exception e) {
                    // SDK missing or init failed: skip this platform
                }
                break;
        }
    }

}
