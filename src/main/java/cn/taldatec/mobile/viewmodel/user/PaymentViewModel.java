/*
 * Drives the payment screen for one order. initView reads the order id and total price from the
 * bundle, shows the price, and registers with EventBus to receive payment results. The weixin and
 * alipay layouts only toggle isAlipay; the pay button shows loading and starts PayUtils with the
 * chosen type and the order id. onEventPay runs on the main thread, hides loading and, for errCode
 * 0, removes the listed activities through removerActivity and sets isSuccess. onDestroy
 * unregisters, pairing with the registration in initView.
 */
package cn.taldatec.mobile.viewmodel.user;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.log.Log;
import cn.taldatec.mobile.pay.PayUtils;
import cn.taldatec.mobile.view.home.HomeActivity;
import cn.taldatec.mobile.view.product.ProductInfoActivity;
import cn.taldatec.mobile.view.user.MyOrderListActivity;
import cn.taldatec.mobile.view.user.PaymentActivity;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付
 */
public class PaymentViewModel extends ViewModel {

    /**
     * Both stay null when initView gets no bundle, so the price shows empty and startPay receives
     * a null id.
     */
    private String orderId;
    private String mTotalPrice;

    public final ObservableBoolean isAlipay = new ObservableBoolean(false);
    public final ObservableBoolean isSuccess = new ObservableBoolean(false);
    public final ObservableField<String> totalPrice = new ObservableField<>();

    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("ORDER_ID");
            mTotalPrice = savedInstanceState.getString("TOTAL_PRICE");
        }

        totalPrice.set(mTotalPrice);
        // EventBus rejects registering the same object twice, so initView should run only once per
        // instance before onDestroy.
        EventBus.getDefault().register(this);
    }


    public View.OnClickListener onClickBtn() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_continue:
                        Stack<Class> classes = new Stack<Class>();
                        classes.add(HomeActivity.class);
                        ActivityNavigator.navigator().removerActivity(classes);
                        break;
                    case R.id.btn_orders:
                        // Opens the order list first, then hands a stack holding only HomeActivity
                        // to removerActivity.
                        ActivityNavigator.navigator().navigateTo(MyOrderListActivity.class);
                        Stack<Class> classes2 = new Stack<Class>();
                        classes2.add(HomeActivity.class);
                        ActivityNavigator.navigator().removerActivity(classes2);
                        break;
                    case R.id.layout_weixin:
                        isAlipay.set(false);
                        break;
                    case R.id.layout_alipay:
                        isAlipay.set(true);
                        break;
                    case R.id.btn_go_pay:
                        loading.showLoading("");
                        PayUtils.Builder(SpringApplication.getInstance().getCurrentActivity())
                                .setPayType(isAlipay.get() ? PayUtils.PayTypeEnum.QUANTITV : PayUtils.PayTypeEnum.PERSON)
                                .startPay(orderId);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(BaseResp resp) {
        Log.e("-------onEventPay----|=" + resp.toString());
        // Loading is hidden for every result, whether or not the payment succeeded.
        loading.dismissLoading();

        // Only errCode 0 is acted on; any other code leaves the screen and isSuccess unchanged.
        if (resp.errCode == 0) {
            Stack<Class> classes = new Stack<Class>();
            classes.add(HomeActivity.class);
            classes.add(ProductInfoActivity.class);
            classes.add(PaymentActivity.class);
            // The stack names HomeActivity, ProductInfoActivity and PaymentActivity; isSuccess is
            // set after removerActivity returns.
            ActivityNavigator.navigator().removerActivity(classes);
            isSuccess.set(true);
        }
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus stops delivering payment results to this view model once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
