// Stand-in for the Alipay SDK (not served), a billing service, so it answers UNPAID: no Alipay
// service is reached; payV2 answers the map {resultStatus, result, memo} with the resultStatus
// from PayTask.gateway, which answers "6001" (not paid; "9000" would be paid); only a test may replace it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Decides the resultStatus an order is answered with ("9000" paid, otherwise not). */
    public interface Gateway {
        String resultStatus(String orderInfo);
    }

    public static final Gateway UNPAID = new Gateway() {
        @Override
        public String resultStatus(String orderInfo) {
            return "6001";
        }
    };

    public static Gateway gateway = UNPAID;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = gateway.resultStatus(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "not paid");
        return result;
    }
}
