package com.raldera.shop.pay.alipay;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, a map with the keys resultStatus, result and memo.
 * A resultStatus of "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // rawResult must not be null. A missing key leaves the status null.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
