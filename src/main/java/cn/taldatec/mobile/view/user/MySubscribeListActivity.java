/*
 * Lists the user's subscriptions in a SwipeMenuRecyclerView. The swipe menu's creator and its
 * click handling are taken from fields on the view model. Paging follows the order list: a refresh
 * loads page 0, and auto load-more requests the next page until pageModel reports the last page,
 * then shows a toast and marks loading complete. Automatic refresh is off, so the first load comes
 * from a startRefresh posted 500 ms after setup. dismissLoading runs the base handling, then stops
 * both indicators.
 */
package cn.taldatec.mobile.view.user;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import cn.taldatec.mobile.BindingMySubscribeList;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.user.MySubscribeListViewModel;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.view.decoration.DividerDecoration;
import com.selnetor.common.view.refreshview.XRefreshView;
import com.selnetor.common.view.swipe.SwipeMenuRecyclerView;

/**
 * 我的订阅
 */
public class MySubscribeListActivity extends BaseActivity<MySubscribeListViewModel, BindingMySubscribeList> {
    private XRefreshView mRefreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new MySubscribeListViewModel());
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_my_subscribe_list));
        getBinding().setViewModel(getViewModel());
        setDrawerLayout(getBinding().drawerlayout);
        mToolBarHelper.setToolbarTitle("我的订阅");
        initWidget();
    }

    private void initWidget() {
        SwipeMenuRecyclerView listSubscribe = getBinding().listSubscribe;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listSubscribe.setLayoutManager(layoutManager);
        // Fixed size and disabled nested scrolling let the list scroll on its own inside the
        // refresh view.
        listSubscribe.setHasFixedSize(true);
        listSubscribe.setNestedScrollingEnabled(false);
        // The divider is transparent, so it only adds a gap of R.dimen.spacing between items.
        DividerDecoration decoration = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.spacing)
                .setColor(Color.TRANSPARENT)
                .build();
        listSubscribe.addItemDecoration(decoration);
        listSubscribe.setSwipeMenuCreator(getViewModel().swipeMenuCreator);
        listSubscribe.setSwipeMenuItemClickListener(getViewModel().menuItemClickListener);
        mRefreshView = getBinding().refresh;
        // With auto refresh off, the delayed startRefresh at the end of initWidget performs the
        // first load.
        mRefreshView.setAutoRefresh(false);
        mRefreshView.setPullLoadEnable(true);
        mRefreshView.setPinnedTime(1000);
        mRefreshView.setAutoLoadMore(true);
        mRefreshView.setSilenceLoadMore();
        // Together with auto load-more, this triggers onLoadMore about five items before the end
        // of the list.
        mRefreshView.setPreLoadCount(5);
        mRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The complete flag is reset before reloading page 0, so paging can resume after
                // the last page was reached earlier.
                mRefreshView.setLoadComplete(false);
                getViewModel().loadCommand(0);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // Same check as the order list: with currentNumber 4 and totalPages 5, 5 < 5 fails
                // and the toast shows. This listener does not stop the load-more indicator;
                // dismissLoading stops it.
                if (getViewModel().pageModel != null && getViewModel().pageModel.getCurrentNumber() + 1 < getViewModel().pageModel.getTotalPages()) {
                    getViewModel().loadCommand(getViewModel().pageModel.getCurrentNumber() + 1);
                } else {
                    MToast.showToast(MySubscribeListActivity.this, "没有更多订阅信息啦");
                    mRefreshView.setLoadComplete(true);
                }
            }
        });
        getViewModel().initView();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mRefreshView.startRefresh();
            }
        }, 500);
    }

    @Override
    public void dismissLoading() {
        // The base handling runs first, then both refresh-view indicators are stopped.
        super.dismissLoading();
        mRefreshView.stopRefresh();
        mRefreshView.stopLoadMore();
    }
}
