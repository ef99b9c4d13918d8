/*
 * Loads one order by id and exposes it to the layout through observables. initView must run before
 * loadCommand, because onNext writes into both adapters that initView creates. The content view is
 * hidden while the request runs and is shown only when a non-null result arrives.
 */
package cn.taldatec.mobile.viewmodel.order;

import android.databinding.ObservableField;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.view.order.adapter.DisplayPassengerInfoListAdapter;
import cn.taldatec.mobile.view.order.adapter.OrderDetailAdapter;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.domain.interactor.OrderCase;
import com.selnetor.domain.model.order.OrdersInfoDataModel;
import com.selnetor.domain.repository.OrderRepository;

import java.util.HashMap;

public class OrderDetailViewModel extends ViewModel {

    private OrderDetailAdapter orderDetailAdapter;

    private DisplayPassengerInfoListAdapter passengerInfoListAdapter;

    public final ObservableField<OrderDetailAdapter> adapterObservable = new ObservableField<>();

    public final ObservableField<DisplayPassengerInfoListAdapter> adapterPassenger
            = new ObservableField<>();

    public final ObservableField<OrdersInfoDataModel> modelInfo = new ObservableField<>();

    public final OrderCase orderCase = new OrderRepository(SpringApplication.getContext());

    public void initView() {

        // Each adapter is created once and reused on repeat initView calls, so the same instance
        // stays bound.
        if (orderDetailAdapter == null) {
            orderDetailAdapter = new OrderDetailAdapter(SpringApplication.getContext());
        }
        adapterObservable.set(orderDetailAdapter);

        if (passengerInfoListAdapter == null) {
            passengerInfoListAdapter = new DisplayPassengerInfoListAdapter();
        }
        adapterPassenger.set(passengerInfoListAdapter);

    }

    public void loadCommand(String orderId) {

        HashMap<String, Object> hashMap = new HashMap<>();

        // The order id goes to the request under the key "id".
        hashMap.put("id", orderId);

        orderCase.getOrderInfoData(new DefaultSubscriber<OrdersInfoDataModel>() {

            @Override
            public void onStart() {
                super.onStart();
                // Content stays hidden if the request fails or returns null, since only onNext
                // makes it visible again.
                mContentView.setVisibility(View.GONE);
                loading.showLoading("");
            }

            @Override
            public void onNext(OrdersInfoDataModel ordersInfoDataModel) {
                // A null result leaves modelInfo and both adapters holding their previous data.
                if (ordersInfoDataModel != null) {
                    mContentView.setVisibility(View.VISIBLE);
                    modelInfo.set(ordersInfoDataModel);
                    // Contacts feed the passenger list adapter, and product extras feed the detail
                    // adapter.
                    passengerInfoListAdapter.setContacts(ordersInfoDataModel.getContacts());
                    orderDetailAdapter.setProductExtras(ordersInfoDataModel.getProductExtras());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The loading indicator closes on either failure or completion.
                loading.dismissLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading.dismissLoading();
            }
        }, hashMap);
    }
}
