/*
 * Drives an order confirm screen. initView reads prices, ids and counts from a Bundle and installs
 * the OK listener. Tapping OK runs getNetSubmit, which reads contact and passenger data from the
 * registered NextSubmit, checks them in a fixed order and builds the request map. submitOrder then
 * posts the map, and success opens the payment screen with the returned order id and the total
 * price. The agreement checkbox state lives in isChecked, which starts true.
 */
package cn.taldatec.mobile.viewmodel.order;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.listener.OkListener;
import cn.taldatec.mobile.view.user.PaymentActivity;
import cn.taldatec.mobile.view.web.WebActivity;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.string.StringUtil;
import com.selnetor.domain.interactor.OrderCase;
import com.selnetor.domain.model.order.ContactModel;
import com.selnetor.domain.model.order.PedestriansModel;
import com.selnetor.domain.repository.OrderRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderEiditViewModel extends ViewModel {

    public final ObservableField<OkListener> listenerObservable = new ObservableField<>();

    /**
     * Holds the formatted price; this same string is sent as "price" and passed on to payment.
     */
    public final ObservableField<String> totalPrice = new ObservableField<>();

    public final ObservableField<String> makeupPrice = new ObservableField<>();

    public final ObservableBoolean isChecked = new ObservableBoolean(true);

    private Context context;

    public final OrderCase orderCase = new OrderRepository(SpringApplication.getContext());

    private NextSubmit nextSubmit;

    /**
     * Read from the bundle; a missing key gives 0 through the getInt default.
     */
    private int adultNumber, childerenNumber, systemType;

    private String timetablesId, productId;

    public void initView(Bundle bundle) {
        // The application context is used for validation toasts.
        context = SpringApplication.getInstance().getApplicationContext();

        if (bundle != null) {
            totalPrice.set(StringUtil.getFormatPrice(bundle.getString("totalPrice")));
            makeupPrice.set(StringUtil.getFormatPrice(bundle.getString("makeupPrice")));
            timetablesId = bundle.getString("timetablesId");
            productId = bundle.getString("productId");
            adultNumber = bundle.getInt("adultNumber");
            childerenNumber = bundle.getInt("childerenNumber");
            systemType = bundle.getInt("stystemType");
        }

        // Without initView, listenerObservable stays empty and OK submits nothing.
        onClick();
    }

    public void onClick() {

        listenerObservable.set(new OkListener() {
            @Override
            public void onClickOk(View v) {
                getNetSubmit();
            }
        });
    }

    public View.OnClickListener onClickCB() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.layout_checked:
                        // Toggles the agreement state; false blocks submission at the last contact
                        // check.
                        isChecked.set(!isChecked.get());
                        break;

                    case R.id.booking_information:
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", "http://app-host.example/agreement.html");
                        // Opens the agreement page in WebActivity, passing its address under the
                        // "URL" key.
                        ActivityNavigator.navigator().navigateTo(WebActivity.class, bundle);
                        break;

                }
            }
        };
    }

    private void getNetSubmit() {

        // When isLogIn returns false, the tap does nothing here.
        if (isLogIn()) {

            HashMap<String, Object> hashMap = new HashMap<>();

            // With no provider or no contact, the method returns silently with no toast.
            if (nextSubmit == null || nextSubmit.getContactModel() == null) {
                return;
            }

            ContactModel contactModel = nextSubmit.getContactModel();

            String contactName = contactModel.getContactName();
            String contactTel = contactModel.getContactTel();
            String contactEmail = contactModel.getContactEmail();

            // Checks run in this order: name, phone empty, phone format, email empty, email
            // format, agreement. The first failure shows its toast and stops, so only one message
            // appears per tap.
            if (StringUtil.isEmpty(contactName)) {
                MToast.showToast(context, "联系人姓名不能为空");
                return;
            } else if (StringUtil.isEmpty(contactTel)) {
                MToast.showToast(context, "联系人手机号不能为空");
                return;
            } else if (!StringUtil.isPhoneNumber(contactTel)) {
                MToast.showToast(context, "请输入正确的手机号");
                return;
            } else if (StringUtil.isEmpty(contactEmail)) {
                MToast.showToast(context, "联系人邮箱不能为空");
                return;
            } else if (!StringUtil.isEmailNumber(contactEmail)) {
                MToast.showToast(context, "请输入正确的邮箱号");
                return;
            } else if (!isChecked.get()) {
                MToast.showToast(context, "请确认您已阅读预订须知");
                return;
            }
            List<PedestriansModel> pedestriansList = nextSubmit.getPedestriansModel();

            // A null or empty name blocks submission. A null list is sent as an empty one.
            if (pedestriansList != null) {
                for (int i = 0; i < pedestriansList.size(); i++) {
                    if (StringUtil.isEmpty(pedestriansList.get(i).getName())) {
                        MToast.showToast(context, "请完成填写出行人信息");
                        return;
                    }
                }
            } else {
                pedestriansList = new ArrayList<>();
            }

            // Counts go in as ints, price as the formatted string and memo as an empty string; the
            // passenger list goes under "contacts".
            hashMap.put("contactName", contactModel.getContactName());
            hashMap.put("contactTel", contactModel.getContactTel());
            hashMap.put("contactEmail", contactModel.getContactEmail());
            hashMap.put("adultAmount", adultNumber);
            hashMap.put("childAmount", childerenNumber);
            hashMap.put("price", totalPrice.get());
            hashMap.put("productId", productId);
            hashMap.put("productTimetableId", timetablesId);
            hashMap.put("memo", "");
            hashMap.put("contacts", pedestriansList);

            submitOrder(hashMap);

        }
    }

    private void submitOrder(HashMap<String, Object> hashMap) {

        orderCase.postOrderSubmitData(new DefaultSubscriber<Object>() {

            @Override
            public void onStart() {
                super.onStart();
                loading.showLoading("");
            }

            @Override
            public void onNext(Object object) {
                Bundle bundle = new Bundle();
                // The response object's toString is used as the order id for payment.
                bundle.putString("ORDER_ID", object.toString());
                bundle.putString("TOTAL_PRICE", totalPrice.get());
                ActivityNavigator.navigator().navigateTo(PaymentActivity.class, bundle);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.dismissLoading();
                // The error's message is shown to the user in a toast after loading closes.
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(),
                        e.getMessage());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading.dismissLoading();
            }
        }, hashMap);
    }

    /**
     * Must be set before OK is tapped, or getNetSubmit returns early.
     */
    public void setNextSubmit(NextSubmit nextSubmit) {
        this.nextSubmit = nextSubmit;
    }

    public interface NextSubmit {
        List<PedestriansModel> getPedestriansModel();

        ContactModel getContactModel();
    }
}
