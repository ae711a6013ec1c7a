/*
 * Converts an interstitial ad-strategy response message (Interstitial.Data) into a mutable bean
 * that callers read through getters. The static factory DataFormProtobufData copies the top-level
 * values directly and pulls isPersonalized, vxxlNum and vxxlTime out of the embedded JSON string.
 * It then builds one nested StrategyArrDTO per strategy entry in the message. Each nested entry
 * receives the parent message's orderId. Every call to the factory creates fresh objects, and no
 * state is shared between instances.
 */
package com.fn.sdk.httpapi.databean.interstitial;

import com.fn.sdk.Response.interstitial.Interstitial;
import com.fn.sdk.library.BaseDataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setOrderId and the orderId field printed by toString are inherited through BaseDataBean.
 */
public class InterstitialRequestResponse extends BaseDataBean {

    private String dynamicKey;
    private int strategyIdentifier;
    private String strategyStr;
    private int parallelNumber;
    /**
     * Starts at 0 and stays 0 if the JSON parse in DataFormProtobufData fails before this key is
     * read; vxxlTime and isPersonalized behave the same way.
     */
    private int vxxlNum = 0;
    private int vxxlTime = 0;
    private int isPersonalized = 0;
    /**
     * Written only through setDataJson; the factory parses the message's JSON string but does not
     * store it in this field.
     */
    private String dataJson;
    /**
     * Null until setStrategyArr runs; the factory always assigns a list, which is empty when the
     * message has no strategy entries.
     */
    private List<StrategyArrDTO> strategyArr;


    /**
     * Works in a fixed order: plain fields, then JSON-derived settings, then the strategy list, so
     * a bad JSON payload still leaves the plain fields and the list filled. Example: a message
     * with strategyArrDTOCount 2 and orderId "A" yields two entries, both with orderId "A".
     */
    public static InterstitialRequestResponse DataFormProtobufData(Interstitial.Data data) {
        InterstitialRequestResponse item = new InterstitialRequestResponse();
        item.setDynamicKey(data.getDynamicKey());
        item.setParallelNumber(data.getParallelNumber());
        item.setStrategyIdentifier(data.getStrategyIdentifier());
        item.setStrategyStr(data.getStrategyStr());
        item.setOrderId(data.getOrderId());

        // personalization and vxxl settings are carried in the dataJson payload
        try {
            // The JSONObject constructor throws JSONException when the string is not a JSON
            // object, which skips all three settings.
            JSONObject j = new JSONObject(data.getDataJson());
            // Keys are read one at a time, and getInt throws on a missing or non-numeric value.
            // Keys set before the failing one keep their values and the rest stay 0; for example,
            // with only isPersonalized present, vxxlNum and vxxlTime remain 0.
            item.setIsPersonalized(j.getInt("isPersonalized"));
            item.setVxxlNum(j.getInt("vxxlNum"));
            item.setVxxlTime(j.getInt("vxxlTime"));
        } catch (JSONException e) {
            // The exception is only printed, and the method goes on to return a bean instead of
            // propagating the error.
            e.printStackTrace();
        }
        List<StrategyArrDTO> sarr = new ArrayList<>();
        // Entries are copied in index order, so list position i matches message entry i.
        for (int i = 0; i < data.getStrategyArrDTOCount(); i++) {
            Interstitial.StrategyArrDTO adinfo = data.getStrategyArrDTO(i);
            StrategyArrDTO tmp = new StrategyArrDTO();
            tmp.setAdsId(adinfo.getAdsId());
            tmp.setAppId(adinfo.getAppId());
            tmp.setChannelIdentifier(adinfo.getChannelIdentifier());
            tmp.setIsLogo(adinfo.getIsLogo());
            tmp.setIsTest(adinfo.getIsTest());
            // orderId is taken from the parent message rather than from adinfo, so every entry of
            // one response carries the same value.
            tmp.setOrderId(data.getOrderId());
            tmp.setSecretKey(adinfo.getSecretKey());
            tmp.setThirdAppId(adinfo.getThirdAppId());
            tmp.setThirdAdsId(adinfo.getThirdAdsId());
            tmp.setThirdUnitId(adinfo.getThirdUnitId());
            sarr.add(tmp);
        }
        item.setStrategyArr(sarr);
        return item;
    }


    public String getDataJson() {
        return dataJson;
    }


    public String getDynamicKey() {
        return dynamicKey;
    }

    public int getIsPersonalized() {
        return isPersonalized;
    }

    public int getParallelNumber() {
        return parallelNumber;
    }


    public List<StrategyArrDTO> getStrategyArr() {
        return strategyArr;
    }

    public int getStrategyIdentifier() {
        return strategyIdentifier;
    }

    public String getStrategyStr() {
        return strategyStr;
    }


    public int getVxxlNum() {
        return vxxlNum;
    }


    public int getVxxlTime() {
        return vxxlTime;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }


    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public void setIsPersonalized(int isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public void setParallelNumber(int parallelNumber) {
        this.parallelNumber = parallelNumber;
    }

    public void setStrategyArr(List<StrategyArrDTO> strategyArr) {
        this.strategyArr = strategyArr;
    }

    public void setStrategyIdentifier(int strategyIdentifier) {
        this.strategyIdentifier = strategyIdentifier;
    }

    public void setStrategyStr(String strategyStr) {
        this.strategyStr = strategyStr;
    }

    public void setVxxlNum(int vxxlNum) {
        this.vxxlNum = vxxlNum;
    }

    public void setVxxlTime(int vxxlTime) {
        this.vxxlTime = vxxlTime;
    }

    @Override
    public String toString() {
        // Prints the strategy fields and the inherited orderId; the JSON-derived settings and
        // dataJson are not included.
        return "InterstitialRequestResponse{" +
                "dynamicKey='" + dynamicKey + '\'' +
                ", strategyIdentifier=" + strategyIdentifier +
                ", strategyStr='" + strategyStr + '\'' +
                ", parallelNumber=" + parallelNumber +
                ", strategyArr=" + strategyArr +
                ", orderId=" + orderId +
                '}';
    }

    /**
     * One ad source per strategy entry, filled field by field in DataFormProtobufData; isTest and
     * isLogo stay ints exactly as received from the message.
     */
    public static class StrategyArrDTO {

        private String appId;
        private String channelIdentifier;
        private String adsId;
        private String thirdAdsId;
        private String thirdAppId;
        private String orderId;
        private int isTest;
        private String secretKey;
        private int isLogo;
        private String thirdUnitId;

        public String getAdsId() {
            return adsId;
        }

        public String getAppId() {
            return appId;
        }

        public String getChannelIdentifier() {
            return channelIdentifier;
        }

        public int getIsLogo() {
            return isLogo;
        }

        public int getIsTest() {
            return isTest;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getThirdAdsId() {
            return thirdAdsId;
        }

        public String getThirdAppId() {
            return thirdAppId;
        }

        public String getThirdUnitId() {
            return thirdUnitId;
        }

        public void setAdsId(String adsId) {
            this.adsId = adsId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setChannelIdentifier(String channelIdentifier) {
            this.channelIdentifier = channelIdentifier;
        }

        public void setIsLogo(int isLogo) {
            this.isLogo = isLogo;
        }

        public void setIsTest(int isTest) {
            this.isTest = isTest;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public void setThirdAdsId(String thirdAdsId) {
            this.thirdAdsId = thirdAdsId;
        }

        public void setThirdAppId(String thirdAppId) {
            this.thirdAppId = thirdAppId;
        }

        public void setThirdUnitId(String thirdUnitId) {
            this.thirdUnitId = thirdUnitId;
        }

        @Override
        public String toString() {
            return "StrategyArrDTO{" +
                    "appId='" + appId + '\'' +
                    ", channelIdentifier='" + channelIdentifier + '\'' +
                    ", adsId='" + adsId + '\'' +
                    ", thirdAdsId='" + thirdAdsId + '\'' +
                    ", thirdAppId='" + thirdAppId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", isTest=" + isTest +
                    ", secretKey='" + secretKey + '\'' +
                    ", isLogo=" + isLogo +
                    ", thirdUnitId='" + thirdUnitId + '\'' +
                    '}';
        }
    }
}
