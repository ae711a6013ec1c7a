package cj.mobile.ad;

import cj.mobile.loader.AdContext;
import cj.mobile.net.ApiClient;

public class AdSuccessHandler {

    public String adTag;
    public String downloadUrl = "https://xj.gdt.qq.com/xjviewer/nemo/3631095/1107805332/000116083939323231323939?qz_gdt=es6siieyx6gsc01&click_ext=eyJhdWlkIjoiMjIxNjMxODgiLCJsb25nX3Bvc19pZCI6IjIwOTA4NDUyNDI5MzE0MjEiLCJtYW51ZmFjdHVyZXJfZG93bmxvYWQiOnsiZW5hYmxlIjoxfSwibWVkaXVtX2lkIjoiMTA5MzY4NTI1MTM2MSIsInNjZW5jZXNfdHlwZSI6MSwid2l0aG91dEluc3RhbGxTdWNjZXNzIjoxfQ%3D%3D&gdt_ad_id=4972820976&aidx=726652417&ad_id=4972821010&gdt_product_id=1107805332&gdt_subordinate_product_id=0%3B000116083939323231323939&packageName=com.kuaishou.nebula&versionCode=2206&gdt_media_id=1093685251361&siteset=15&xj_ui=1_944b7d1259eddb40_ebfc&no_yyb=1&clklpp=__CLICK_LPP__&land_page_source=2";

    /**
     * Publishes data as the current source before any callback runs, so listeners invoked below
     * already see it. The cast below assumes data is an AdContext; any other AdSource fails with
     * ClassCastException.
     */
    public void handleSuccess(AdSource data) {
        AdContextHolder.adContext = data;

        this.adTag = downloadUrl;
        AdContext adContext = (AdContext) data;
        // Reports with ad type 5 and platform "sup". The request-success listener is notified
        // before the load listener, always in this order.
        ApiClient.reportSuccess(adContext.activity, 5, "sup", adContext.requestId, adContext.advertId);
        adContext.reqListener.onAdLoaded("sup");
        adContext.listener.onLoad();
    }
}
