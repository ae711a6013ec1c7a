/*
 * Holds the parsed splash-ad request response and builds it from a protobuf Splash.Data message.
 * DataFormProtobufData copies the scalar fields, reads three integers out of the embedded JSON
 * text, then converts each protobuf strategy entry into a StrategyArrDTO, stamping every entry
 * with the response-level order id. Callers read the result through plain getters. orderId itself
 * comes from BaseDataBean, which supplies setOrderId and the field printed by toString.
 */
package com.fn.sdk.httpapi.databean.splash;

import com.fn.sdk.Response.splash.Splash;
import com.fn.sdk.library.BaseDataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 开屏请求返回对象
 */
public class SplashRequestResponse extends BaseDataBean {
    private String dynamicKey;
    private int strategyIdentifier;
    private String strategyStr;
    private int parallelNumber;
    /**
     * These three keep their default of 0 unless the JSON parse in DataFormProtobufData reaches
     * their key; see the catch below.
     */
    private int vxxlNum = 0;
    private int vxxlTime = 0;
    private int isPersonalized = 0;

    /**
     * The factory fills this with one entry per protobuf strategy, in the same order, and an empty
     * protobuf list yields an empty list, not null. It stays null on instances built with new and
     * never given setStrategyArr.
     */
    private List<StrategyArrDTO> strategyArr;

    /**
     * The factory parses the JSON text from Splash.Data but does not assign this field, so it
     * stays null until setDataJson is called.
     */
    private String dataJson;

    /**
     * Builds a response from one protobuf message. The returned object is always non-null, even
     * when the embedded JSON cannot be parsed.
     */
    public static SplashRequestResponse DataFormProtobufData(Splash.Data data) {
        SplashRequestResponse result = new SplashRequestResponse();
        result.setDynamicKey(data.getDynamicKey());
        result.setParallelNumber(data.getParallelNumber());
        result.setStrategyIdentifier(data.getStrategyIdentifier());
        result.setStrategyStr(data.getStrategyStr());
        result.setOrderId(data.getOrderId());

        try {
            JSONObject jsonObject = new JSONObject(data.getDataJson());

            // getInt throws JSONException when a key is absent or not an integer, so the order of
            // the three reads matters: a failure on one leaves earlier values set and later ones
            // at 0. Example: JSON holding isPersonalized 1 and vxxlTime 5 but no vxxlNum gives
            // isPersonalized 1, vxxlNum 0, vxxlTime 0.
            result.setIsPersonalized(jsonObject.getInt("isPersonalized"));
            result.setVxxlNum(jsonObject.getInt("vxxlNum"));
            result.setVxxlTime(jsonObject.getInt("vxxlTime"));

        } catch (JSONException e) {
            // The parse failure is only printed, and the method carries on and still builds the
            // strategy list.
            e.printStackTrace();
        }

        List<StrategyArrDTO> strategys = new ArrayList<>();
        for (int i = 0; i < data.getStrategyArrDTOCount(); i++) {
            Splash.StrategyArrDTO temp = data.getStrategyArrDTO(i);

            StrategyArrDTO strategyArrDTO = new StrategyArrDTO();
            strategyArrDTO.setAdsId(temp.getAdsId());
            strategyArrDTO.setAppId(temp.getAppId());
            strategyArrDTO.setChannelIdentifier(temp.getChannelIdentifier());
            strategyArrDTO.setIsLogo(temp.getIsLogo());
            strategyArrDTO.setIsTest(temp.getIsTest());
            // This comes from the outer message rather than from temp, so every entry carries the
            // same order id as the response.
            strategyArrDTO.setOrderId(data.getOrderId());
            strategyArrDTO.setSecretKey(temp.getSecretKey());
            strategyArrDTO.setThirdAppId(temp.getThirdAppId());
            strategyArrDTO.setThirdAdsId(temp.getThirdAdsId());
            strategyArrDTO.setThirdUnitId(temp.getThirdUnitId());

            strategys.add(strategyArrDTO);

        }
        result.setStrategyArr(strategys);

        return result;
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
        // Prints only the scalar strategy fields, the list and orderId; the vxxl values,
        // isPersonalized and dataJson are left out.
        return "SplashRequestResponse{" +
                "dynamicKey='" + dynamicKey + '\'' +
                ", strategyIdentifier=" + strategyIdentifier +
                ", strategyStr='" + strategyStr + '\'' +
                ", parallelNumber=" + parallelNumber +
                ", strategyArr=" + strategyArr +
                ", orderId=" + orderId +
                '}';
    }

    /**
     * One ad-source entry of the strategy list, filled field by field in DataFormProtobufData;
     * isTest and isLogo are copied as plain ints from the protobuf message.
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
            // Lists all ten fields, secretKey included, with the string fields wrapped in single
            // quotes.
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
