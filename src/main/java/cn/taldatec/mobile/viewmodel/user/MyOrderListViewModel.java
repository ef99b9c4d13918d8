/*
 * Backs the my-orders screen. It owns one MyOrderListAdapter, exposed through adapterObservable,
 * and asks OrderRepository for pages of orders. Each page is merged into the adapter's list, and
 * isBlank is raised when the list ends up empty. initView must run before loadCommand, because
 * both the item listener and the merge step use orderListAdapter without a null check. Tapping an
 * order puts it in a Bundle under INFO_MODEL and opens OrderDetailActivity; the go_browse button
 * hands a stack holding HomeActivity to removerActivity.
 */
package cn.taldatec.mobile.viewmodel.user;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.listener.ItemClickListener;
import cn.taldatec.mobile.view.home.HomeActivity;
import cn.taldatec.mobile.view.order.OrderDetailActivity;
import cn.taldatec.mobile.view.user.adapter.MyOrderListAdapter;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.domain.interactor.OrderCase;
import com.selnetor.domain.model.base.PageModel;
import com.selnetor.domain.model.order.OrdersInfoDataModel;
import com.selnetor.domain.model.order.OrdersListModel;
import com.selnetor.domain.repository.OrderRepository;

import java.util.HashMap;
import java.util.Stack;

/**
 * 我的订单
 */
public class MyOrderListViewModel extends ViewModel {

    public final OrderCase orderCase;

    /**
     * Recomputed after each loaded page: true when the adapter's list is null or empty, false
     * otherwise.
     */
    public final ObservableBoolean isBlank = new ObservableBoolean(false);
    public final ObservableField<MyOrderListAdapter> adapterObservable = new ObservableField<>();

    /**
     * Created once by initView and reused on later calls, so a second initView keeps the orders
     * already loaded.
     */
    public MyOrderListAdapter orderListAdapter;

    /**
     * Bundle key under which the tapped OrdersInfoDataModel is passed to OrderDetailActivity.
     */
    public static final String INFO_MODEL = "infoModel";

    /**
     * Paging info from the most recent response; its current number decides whether that response
     * replaced or extended the list.
     */
    public PageModel pageModel;

    /**
     * 构造方法
     */
    public MyOrderListViewModel() {
        this.orderCase = new OrderRepository(SpringApplication.getContext());
    }

    public void initView() {
        if (orderListAdapter == null) orderListAdapter = new MyOrderListAdapter();
        adapterObservable.set(orderListAdapter);
        // The listener is attached only after the adapter exists, since onClick dereferences
        // orderListAdapter directly.
        onClick();
    }

    public View.OnClickListener onClickBtn() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.go_browse:
                        Stack<Class> classes = new Stack<Class>();
                        classes.add(HomeActivity.class);
                        ActivityNavigator.navigator().removerActivity(classes);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public void onClick() {

        orderListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // Taps do nothing while no user is logged in.
                if (isLogIn()) {
                    Bundle bundle = new Bundle();
                    // The adapter hands back the clicked item as Object; the cast expects every
                    // entry to be an OrdersInfoDataModel.
                    OrdersInfoDataModel infoModel = (OrdersInfoDataModel) object;
                    bundle.putSerializable(INFO_MODEL, infoModel);
                    //跳转页面
                    ActivityNavigator.navigator().navigateTo(OrderDetailActivity.class, bundle);
                }
            }
        });
    }


    /**
     * 加载数据
     */
    public void loadCommand(int page) {
        // When not logged in, no request is made, so the list and isBlank keep their previous
        // values.
        if (isLogIn()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("page", page);
            // Fixed page size of 20; the caller chooses the page index.
            hashMap.put("size", 20);
            orderCase.getOrderListData(new DefaultSubscriber<OrdersListModel>() {
                @Override
                public void onNext(OrdersListModel model) {
                    if (model != null) {
                        MyOrderListViewModel.this.pageModel = model.getPage();
                        // Page number 0, or a null current list, replaces the list; any other page
                        // appends and notifies. For example, page 0 with 20 orders sets 20, then
                        // page 1 with 5 more makes 25.
                        if (orderListAdapter.getOrders() != null && pageModel.getCurrentNumber() != 0) {
                            orderListAdapter.getOrders().addAll(model.getOrders());
                            orderListAdapter.notifyDataSetChanged();
                        } else {
                            orderListAdapter.setOrders(model.getOrders());
                        }
                        if (orderListAdapter.getOrders() == null || orderListAdapter.getOrders().size() == 0) {
                            isBlank.set(true);
                        } else {
                            isBlank.set(false);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The shared loading indicator is hidden both on failure and on completion.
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

}
