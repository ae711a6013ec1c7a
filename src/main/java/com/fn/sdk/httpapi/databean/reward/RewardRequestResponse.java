/*
 * Converts a rewarded ad-strategy response message (Reward.Data) into a mutable bean that callers
 * read through getters. The static factory DataFormProtobufData copies the top-level values,
 * including the preload flag and the three IsExt values, directly from typed message fields. It
 * reads isPersonalized, vxxlNum and vxxlTime from the embedded JSON string. It then builds one
 * nested StrategyArrDTO per strategy entry, and each entry is stamped with the parent's orderId.
 * Each factory call creates new objects, and instances share no state.
 */
package com.fn.sdk.httpapi.databean.reward;

import com.fn.sdk.Response.reward.Reward;
import com.fn.sdk.library.BaseDataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setOrderId and the orderId field are inherited through BaseDataBean; toString here does not
 * print orderId.
 */
public class RewardRequestResponse extends BaseDataBean {

    private String dynamicKey;
    private int strategyIdentifier;
    private String strategyStr;
    private int parallelNumber;
    /**
     * Starts at 0 and stays 0 if the JSON parse fails before this key is read; vxxlTime and
     * isPersonalized share this default behaviour.
     */
    private int vxxlNum = 0;
    private int vxxlTime = 0;
    private int isPersonalized = 0;
    /**
     * Set only through setDataJson; DataFormProtobufData reads the message's JSON string but never
     * assigns this field.
     */
    private String dataJson;
    /**
     * Null until setStrategyArr runs; the factory always supplies a list, empty when the message
     * holds no strategy entries.
     */
    private List<StrategyArrDTO> strategyArr;
    /**
     * IsPreload, IsExt1 and IsExt2 are ints and IsExt3 is a String; all four are filled from typed
     * message fields, so a JSON failure leaves them intact.
     */
    private int IsPreload;
    private int IsExt1;
    private int IsExt2;
    private String IsExt3;

    /**
     * Runs in a fixed order: plain fields and the preload and ext values first, then the
     * JSON-derived settings, then the strategy list, so a malformed JSON payload cannot stop the
     * list from being built. Example: strategyArrDTOCount 3 with orderId "B" gives three entries,
     * each with orderId "B".
     */
    public static RewardRequestResponse DataFormProtobufData(Reward.Data data) {
        RewardRequestResponse item = new RewardRequestResponse();
        item.setDynamicKey(data.getDynamicKey());
        item.setParallelNumber(data.getParallelNumber());
        item.setStrategyIdentifier(data.getStrategyIdentifier());
        item.setStrategyStr(data.getStrategyStr());
        item.setOrderId(data.getOrderId());
        // These four values bypass the JSON payload entirely and are set before the try block, so
        // they are present even when parsing throws.
        item.setIsPreload(data.getIsPreload());
        item.setIsExt1(data.getIsExt1());
        item.setIsExt2(data.getIsExt2());
        item.setIsExt3(data.getIsExt3());
        // personalization and vxxl settings are carried in the dataJson payload
        try {
            // The JSONObject constructor throws JSONException for a string that is not a JSON
            // object, which skips all three settings below.
            JSONObject j = new JSONObject(data.getDataJson());
            // getInt throws on a missing or non-numeric key, so earlier keys keep their parsed
            // values while later ones stay 0; for example, if vxxlNum is absent, isPersonalized is
            // set and vxxlNum and vxxlTime remain 0.
            item.setIsPersonalized(j.getInt("isPersonalized"));
            item.setVxxlNum(j.getInt("vxxlNum"));
            item.setVxxlTime(j.getInt("vxxlTime"));
        } catch (JSONException e) {
            // The error is only printed; the method continues and returns a partly filled bean
            // rather than rethrowing.
            e.printStackTrace();
        }
        List<StrategyArrDTO> sarr = new ArrayList<>();
        // Entries are visited in index order, so list position i holds the copy of message entry
        // i, and a count of zero leaves the list empty.
        for (int i = 0; i < data.getStrategyArrDTOCount(); i++) {
            Reward.StrategyArrDTO adinfo = data.getStrategyArrDTO(i);
            StrategyArrDTO tmp = new StrategyArrDTO();
            tmp.setAdsId(adinfo.getAdsId());
            tmp.setAppId(adinfo.getAppId());
            tmp.setChannelIdentifier(adinfo.getChannelIdentifier());
            tmp.setIsLogo(adinfo.getIsLogo());
            tmp.setIsTest(adinfo.getIsTest());
            // orderId comes from the parent message, not from adinfo, so all entries of one
            // response share the same value.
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

    public int getIsExt1() {
        return IsExt1;
    }

    public int getIsExt2() {
        return IsExt2;
    }

    public String getIsExt3() {
        return IsExt3;
    }

    public int getIsPersonalized() {
        return isPersonalized;
    }

    public int getIsPreload() {
        return IsPreload;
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

    public void setIsExt1(int isExt1) {
        this.IsExt1 = isExt1;
    }

    public void setIsExt2(int isExt2) {
        this.IsExt2 = isExt2;
    }

    public void setIsExt3(String isExt3) {
        this.IsExt3 = isExt3;
    }

    public void setIsPersonalized(int isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public void setIsPreload(int isPreload) {
        this.IsPreload = isPreload;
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
        // Prints the strategy fields and the preload and ext values; orderId, dataJson and the
        // JSON-derived settings are left out.
        return "RewardRequestResponse{" +
                "dynamicKey='" + dynamicKey + '\'' +
                ", strategyIdentifier=" + strategyIdentifier +
                ", strategyStr='" + strategyStr + '\'' +
                ", parallelNumber=" + parallelNumber +
                ", strategyArr=" + strategyArr +
                ", IsPreload=" + IsPreload +
                ", IsExt1=" + IsExt1 +
                ", IsExt2=" + IsExt2 +
                ", IsExt3=" + IsExt3 +
                '}';
    }

    /**
     * Holds one ad source per strategy entry, filled field by field in DataFormProtobufData;
     * isTest and isLogo are kept as ints from the message.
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
