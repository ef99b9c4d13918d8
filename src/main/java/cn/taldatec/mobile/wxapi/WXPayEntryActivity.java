/*
 * Receives WeChat's payment callback. onCreate lets a WeChat API object built with PayUtils.APP_ID
 * parse the launching intent and report back to this activity. onResp then posts the response on
 * the default EventBus and closes the page.
 */
package cn.taldatec.mobile.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.taldatec.mobile.pay.PayUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果: WeChat calls this page back; the answer goes to PaymentViewModel.onEventPay.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the intent's content to onReq or onResp on the handler passed
        // in, here this activity.
        WXAPIFactory.createWXAPI(this, PayUtils.APP_ID, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The raw BaseResp is posted, so subscribers for that type receive it. The page then
        // finishes at once, having shown nothing.
        EventBus.getDefault().post(resp);
        finish();
    }
}
