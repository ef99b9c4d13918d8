/*
 * Starts an in-app payment for an order through either WeChat Pay or Alipay. A caller builds it
 * with a Context, sets the pay type and calls startPay. The order id goes to the backend through
 * UserCase, whose subscriber receives the provider's signed parameters and passes them to the
 * matching SDK. WeChat parameters go straight to IWXAPI.sendReq. The Alipay string is paid on a
 * new thread, and its result comes back through mHandler, which shows a toast and posts a BaseResp
 * on EventBus with errCode 0 or -1.
 */
package cn.taldatec.mobile.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.log.Log;

import com.alipay.sdk.app.PayTask;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.model.pay.AlipayBisModel;
import com.selnetor.domain.model.pay.WeixinPayModel;
import com.selnetor.domain.repository.UserRepository;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayUtils {
    private static final int SDK_PAY_FLAG = 1;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * api, context and userCase are set only by the Context constructor; after the no-arg
     * constructor they stay null, so startPay and sendWXpay need an instance built with a Context.
     */
    private IWXAPI api;
    private Context context;
    public PayTypeEnum payTypeEnum;
    public UserCase userCase;

    public PayUtils() {
    }

    public PayUtils(Context context) {
        this.context = context;
        // The repository gets the application context from SpringApplication; the passed context
        // is used for the WeChat API, PayTask and toasts.
        userCase = new UserRepository(SpringApplication.getContext());
        initIWXAPI();
    }

    /**
     * 建造者模式
     *
     * @param context
     * @return
     */
    public static PayUtils Builder(Context context) {
        return new PayUtils(context);
    }

    /**
     * 设置支付类型
     *
     * @param payTypeEnum
     * @return
     */
    public PayUtils setPayType(PayTypeEnum payTypeEnum) {
        this.payTypeEnum = payTypeEnum;
        return this;
    }

    /**
     * 初始化微信联api
     */
    public PayUtils initIWXAPI() {
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        // Registers with the same APP_ID that created the API, before any sendReq.
        api.registerApp(APP_ID);
        return this;
    }

    /**
     * 选择支付方式
     */
    public void startPay(String orderId) {
        // setPayType must come first, because switching on a null enum throws
        // NullPointerException; PERSON leads to WeChat and QUANTITV to Alipay, as their labels
        // say.
        switch (payTypeEnum) {
            case PERSON:
                requestAppWeiXinPay(orderId);
                break;
            case QUANTITV:
                requestAppAlipay(orderId);
                break;
        }
    }

    /**
     * 请求支付宝支付参数
     */
    private void requestAppAlipay(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        // Both request methods send a single "orderId" entry.
        params.put("orderId", orderId);
        userCase.appAlipay(new DefaultSubscriber<AlipayBisModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request goes only to DefaultSubscriber; nothing here shows a toast or
                // posts a BaseResp.
                super.onError(e);
            }

            @Override
            public void onNext(AlipayBisModel alipayBisModel) {
                super.onNext(alipayBisModel);
                Log.e(alipayBisModel.getPayParam());
                // payParam is the whole signed order string that payV2 takes.
                sendAlipay(alipayBisModel.getPayParam());
            }
        }, params);
    }

    /**
     * 请求微信支付参数
     */
    private void requestAppWeiXinPay(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        userCase.appWeiXinPay(new DefaultSubscriber<WeixinPayModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(WeixinPayModel weixinPayModel) {
                super.onNext(weixinPayModel);
                sendWXpay(weixinPayModel);
            }
        }, params);
    }

    /**
     * 发送微信支付请求
     *
     * @param weixinPayModel
     */

    public void sendWXpay(WeixinPayModel weixinPayModel) {

        // Copies each server field one-to-one into PayReq; any exception is logged at debug level
        // and dropped, so nothing is reported to the caller.
        try {
            PayReq req = new PayReq();
            req.appId = weixinPayModel.getAppid();
            req.partnerId = weixinPayModel.getPartnerid();
            req.prepayId = weixinPayModel.getPrepayid();
            req.nonceStr = weixinPayModel.getNoncestr();
            req.timeStamp = weixinPayModel.getTimestamp();
            req.packageValue = weixinPayModel.getPackageValue();
            req.sign = weixinPayModel.getSign();
            api.sendReq(req);
        } catch (Exception e) {
            Log.d("Exception :" + e.getMessage());
        }
    }

    public enum PayTypeEnum {

        /**
         * Each constant carries a numeric id and a display name: 41 for WeChat and 34 for Alipay.
         */
        PERSON(41, "微信"),
        QUANTITV(34, "支付宝");
        private Integer unitId;
        private String unitName;

        PayTypeEnum(Integer unitId, String unitName) {
            this.unitId = unitId;
            this.unitName = unitName;
        }
    }

    /**
     * 请求支付宝支付
     *
     * @param orderInfo
     */
    private void sendAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // context must be an Activity, or this cast throws ClassCastException inside the
                // worker thread; payV2 returns the result map once the Alipay flow ends.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result crosses back through mHandler, which the no-arg Handler() bound to
                // the Looper of the thread that constructed this PayUtils.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付返回提示
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Carries the Alipay outcome in the same BaseResp type that WeChat responses
                    // use, so EventBus subscribers to BaseResp receive it; getType and checkArgs
                    // return fixed values.
                    BaseResp mReq = new BaseResp() {
                        @Override
                        public int getType() {
                            return 0;
                        }

                        @Override
                        public boolean checkArgs() {
                            return false;
                        }
                    };
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mReq.errCode = 0;
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        mReq.errCode = -1;
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    EventBus.getDefault().post(mReq);
                }
                break;
                default:
                    break;
            }
        }


    };

}
