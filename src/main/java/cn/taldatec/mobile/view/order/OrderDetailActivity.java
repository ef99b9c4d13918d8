/*
 * Shows one order's details by reading the serialized OrdersInfoDataModel passed under "infoModel"
 * and asking the view model to load that order by its id. Both lists on the page get the same
 * vertical, spaced, non-nested-scrolling setup before the view model runs, and the phone number
 * text is drawn underlined.
 */
package cn.taldatec.mobile.view.order;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import cn.taldatec.mobile.BindOrderDetail;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.order.OrderDetailViewModel;

import com.selnetor.common.view.decoration.DividerDecoration;
import com.selnetor.domain.model.order.OrdersInfoDataModel;

public class OrderDetailActivity extends BaseActivity<OrderDetailViewModel,BindOrderDetail> {
    private OrdersInfoDataModel orderModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new OrderDetailViewModel());
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_order_detail));
        getBinding().setViewModel(getViewModel());
        setDrawerLayout(getBinding().drawerlayout);
        mToolBarHelper.setToolbarTitle("订单详情");
        // Giving the top view focus on creation makes it, rather than another view, hold the
        // initial focus.
        getBinding().rlTopView.setFocusable(true);
        getBinding().rlTopView.setFocusableInTouchMode(true);
        getBinding().rlTopView.requestFocus();
        initView();
    }

    private void initView() {
        Bundle b = getIntent().getExtras(); //得到传过来的bundle
        if (b != null)
            orderModel = (OrdersInfoDataModel) b.getSerializable("infoModel");
        // The order list and the passenger list share one setup routine.
        setLayoutManager(getBinding().recyclerview);
        setLayoutManager(getBinding().listPassenger);
        getBinding().tvPhoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        initViewModel();
    }

    private void setLayoutManager(RecyclerView recyclerview) {
        // With nested scrolling disabled, the list does not take part in nested scrolling with a
        // scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);
        // A transparent divider of R.dimen.spacing height acts as an empty gap between rows.
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.spacing)
                .setColor(Color.TRANSPARENT)
                .build();
        recyclerview.addItemDecoration(divider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    private void initViewModel() {
        getViewModel().initView();
        // The id is turned into a string by concatenation; orderModel is read here, so it must
        // already have been set from the extras.
        getViewModel().loadCommand(orderModel.getId()+"");
    }
}
