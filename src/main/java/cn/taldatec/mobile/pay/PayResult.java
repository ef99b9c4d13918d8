/*
 * Reads resultStatus and result from the raw map once, at construction. memo is not kept, and a
 * missing key gives null.
 */
package cn.taldatec.mobile.pay;

import java.util.Map;

/**
 * 支付宝支付结果: the map payV2 answers ("resultStatus", "result", "memo").
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
