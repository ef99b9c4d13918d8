/*
 * Shows the user's orders in a vertical RecyclerView inside an XRefreshView, with paging driven by
 * the view model's pageModel. A pull-to-refresh loads page 0; load-more asks for the next page
 * only while pageModel reports more pages, and otherwise shows a toast and marks loading complete.
 * The first refresh is started programmatically 500 ms after setup. dismissLoading stops both the
 * refresh and the load-more indicators.
 */
package cn.taldatec.mobile.view.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.taldatec.mobile.BindingOrderList;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.user.MyOrderListViewModel;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.view.refreshview.XRefreshView;

/**
 * 我的订单
 */
public class MyOrderListActivity extends BaseActivity<MyOrderListViewModel, BindingOrderList> {
    private XRefreshView mRefreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new MyOrderListViewModel());
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_order_list));
        getBinding().setViewModel(getViewModel());
        setDrawerLayout(getBinding().drawerlayout);
        mToolBarHelper.setToolbarTitle("我的订单");
        initWidget();
    }

    private void initWidget() {
        RecyclerView orderList = getBinding().orderList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderList.setLayoutManager(layoutManager);
        mRefreshView = getBinding().refresh;
        mRefreshView.setSilenceLoadMore();
        mRefreshView.setPinnedTime(1000);
        mRefreshView.setMoveForHorizontal(true);
        mRefreshView.setPreLoadCount(4);
        mRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                getViewModel().loadCommand(0);
                // Clears the "load complete" state that the last-page branch sets, so load-more
                // can fire again after a fresh reload.
                mRefreshView.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // The load-more indicator is stopped before the page check, so it is never left
                // spinning in either branch.
                mRefreshView.stopLoadMore();
                // Pages count from 0: with currentNumber 1 and totalPages 3, 2 < 3 loads page 2;
                // with currentNumber 2, 3 < 3 fails and the toast shows. If no page has loaded yet
                // (pageModel is null), the else branch runs.
                if (getViewModel().pageModel != null && getViewModel().pageModel.getCurrentNumber() + 1 < getViewModel().pageModel.getTotalPages()) {
                    getViewModel().loadCommand(getViewModel().pageModel.getCurrentNumber() + 1);
                } else {
                    MToast.showToast(MyOrderListActivity.this, "没有订单啦");
                    mRefreshView.setLoadComplete(true);
                }
            }
        });
        initViewModel();
        // The Handler is created on the UI thread, so startRefresh runs there after the listener
        // and view model are set up; it triggers onRefresh, which loads page 0.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mRefreshView.startRefresh();
            }
        }, 500);
    }

    private void initViewModel() {
        getViewModel().initView();
    }

    @Override
    public void dismissLoading() {
        mRefreshView.stopRefresh();
        mRefreshView.stopLoadMore();
    }
}
