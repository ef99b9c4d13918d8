// Stand-in for the WeChat SDK (not served), a billing service, so it answers UNPAID: no WeChat
// app is reached; sendReq(PayReq) starts the app's pay-result page <package>.wxapi.WXPayEntryActivity
// with the answer in its extras, and handleIntent hands that answer to the page's onResp. The
// errCode comes from WXAPIFactory.gateway, which answers -2 (not paid); only a test may replace it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    /** Decides the errCode a PayReq is answered with (0 paid, otherwise not). */
    public interface Gateway {
        int errCode(PayReq req);
    }

    public static final Gateway UNPAID = new Gateway() {
        @Override
        public int errCode(PayReq req) {
            return -2;
        }
    };

    public static Gateway gateway = UNPAID;

    private static final String ERR_CODE = "wxapi_resp_errcode";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(ERR_CODE, gateway.errCode((PayReq) req)));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
