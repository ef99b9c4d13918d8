/*
 * Home screen activity showing a vertical product list inside an XRefreshView, with a drawer and a
 * titled toolbar without a back button. Pulling down asks the view model for page 0, and reaching
 * the list end asks for the next page until the page model reports none left. The view model
 * drives the screen back through two callbacks: one starts a refresh after a short delay, the
 * other shows a pink snackbar at the top after a subscription. dismissLoading ends both the
 * refresh and the load-more animations.
 */
package cn.taldatec.mobile.view.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.taldatec.mobile.BindingHome;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.home.HomeViewModel;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.view.refreshview.XRefreshView;
import com.selnetor.common.view.topsnackbar.TSnackbar;

public class HomeActivity extends BaseActivity<HomeViewModel, BindingHome> {
    /**
     * Set in initWidget and shared by the refresh listener, the delayed start-refresh runnable and
     * dismissLoading.
     */
    private XRefreshView mRefreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new HomeViewModel());
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_home));
        getBinding().setViewModel(getViewModel());

        setDrawerLayout(getBinding().drawerlayout);
        mToolBarHelper.getToolbarBack().setVisibility(View.GONE);
        mToolBarHelper.setToolbarTitle("旅游捡漏");
        // Runs after the binding and view model are set, since initWidget reads both.
        initWidget();
    }

    private void initWidget() {
        RecyclerView listProduct = getBinding().listProduct;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listProduct.setLayoutManager(layoutManager);
        listProduct.setNestedScrollingEnabled(false);

        mRefreshView = getBinding().refresh;
        mRefreshView.setAutoRefresh(false);
        // 设置是否可以上拉加载
        mRefreshView.setPullLoadEnable(true);
        mRefreshView.setPinnedTime(1000);
        // 是否自动加载更多
        mRefreshView.setAutoLoadMore(true);
        // 静默加载
        mRefreshView.setSilenceLoadMore();
        // 预加载5个条目，触发加载更多
        mRefreshView.setPreLoadCount(5);
        mRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh() {
                // Clears the load-complete state that is set when the last page is reached, so
                // load-more can fire again after a refresh.
                mRefreshView.setLoadComplete(false);
                getViewModel().loadCommand(0);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // Pages count from 0, as refresh loads page 0. With currentNumber 1 and totalPages
                // 3, page 2 is loaded. With currentNumber 2 the check 3 < 3 fails, so the toast
                // shows and the list is marked complete. A null pageModel also takes the else
                // branch.
                if (getViewModel().pageModel != null && getViewModel().pageModel.getCurrentNumber() + 1 < getViewModel().pageModel.getTotalPages()) {
                    getViewModel().loadCommand(getViewModel().pageModel.getCurrentNumber() + 1);
                } else {
                    MToast.showToast(HomeActivity.this, "没有更多产品啦");
                    mRefreshView.setLoadComplete(true);
                }
            }
        });

        getBinding().tabTitle.setFocusable(true);
        getBinding().tabTitle.setFocusableInTouchMode(true);
        getBinding().tabTitle.requestFocus();
        getViewModel().setStartRefresh(new HomeViewModel.onStartRefresh() {
            @Override
            public void startRefresh() {
                // The Handler binds to the calling thread's looper, and startRefresh runs there
                // 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshView.startRefresh();
                    }
                }, 500);
            }
        });
        // The start-refresh callback is registered before the view model's initView runs.
        initViewModle();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Stops whichever animation is active, so both pull-refresh and load-more end when loading
        // finishes.
        mRefreshView.stopRefresh();
        mRefreshView.stopLoadMore();
    }
    
    private void initViewModle() {
        getViewModel().initView();
        getViewModel().setOnSubscribeView(new HomeViewModel.onSubscribeView() {
            @Override
            public void onSubscribeView() {
                TSnackbar snackbar = TSnackbar
                        .make(getBinding().page, "", TSnackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                TSnackbar.SnackbarLayout snackbarLayout = (TSnackbar.SnackbarLayout) snackbarView;
                View addview = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_snackbar_view, null);
                snackbarView.setBackgroundColor(getResources().getColor(R.color.app_colors_pink));
                // Top padding equal to the status bar height keeps the inflated content below the
                // status bar.
                addview.setPadding(0, SpringApplication.getInstance().getSDKStatusBarHeight(), 0, 0);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                p.gravity = Gravity.CENTER;
                // Index 0 puts the custom view ahead of the snackbar's own children.
                snackbarLayout.addView(addview, 0, p);
                snackbar.show();
            }
        });
    }
}
