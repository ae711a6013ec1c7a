package com.raldera.shop.pay.weixin;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay: hands the server's pay parameters (PayReqBean's JSON) to the WeChat app through the OpenSDK.
 * Call init before getInstance.
 */
public class WXPay {
    /** WeChat is not installed or too old to pay */
    public static final int NO_OR_LOW_WX = 1;
    /** the pay parameters are missing or malformed */
    public static final int ERROR_PAY_PARAM = 2;
    /** the request could not be handed to WeChat */
    public static final int ERROR_PAY = 3;

    /**
     * Null until init runs, so getInstance returns null before that.
     */
    private static WXPay mWXPay;
    private final IWXAPI mWXApi;

    private WXPay(Context context, String appId) {
        mWXApi = WXAPIFactory.createWXAPI(context, appId);
        // Registering the app id lets WeChat accept requests from this app.
        mWXApi.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        mWXPay = new WXPay(context, appId);
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        // Check WeChat before parsing, so a missing or old WeChat reports NO_OR_LOW_WX even when
        // the params are bad.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        // payParam is PayReqBean as fastjson writes it (its getters' names: packageStr for "package")
        JSONObject param;
        try {
            param = JSON.parseObject(payParam);
        } catch (JSONException e) {
            param = null;
        }
        // Unparseable input and a JSON "null" both end here as ERROR_PAY_PARAM.
        if (param == null) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        PayReq req = new PayReq();
        req.appId = param.getString("appid");
        req.partnerId = param.getString("partnerid");
        req.prepayId = param.getString("prepayid");
        req.nonceStr = param.getString("noncestr");
        req.timeStamp = param.getString("timestamp");
        req.packageValue = param.getString("packageStr");
        req.sign = param.getString("sign");
        // checkArgs rejects a request with missing fields before anything is sent.
        if (!req.checkArgs()) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // true means only that WeChat received the request. This method never calls onSuccess or
        // onCancel.
        if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
