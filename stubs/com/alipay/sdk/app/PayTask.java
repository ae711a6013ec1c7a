/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. Alipay is billing and
 * cannot be reached from this host: payV2 answers unpaid, resultStatus "6001" (the user cancelled), unless a
 * test's own call has set testResultStatus (for example "9000", paid). Only tests set testResultStatus: nothing
 * in the app does.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** For tests only: the resultStatus the next payments answer; null answers unpaid ("6001"). */
    public static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo is ignored; the real call submits it for payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("result", "");
        result.put("memo", status == null ? "payment cancelled: Alipay is not available on this host" : "");
        return result;
    }
}
