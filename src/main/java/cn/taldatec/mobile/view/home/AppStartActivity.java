/*
 * Start screen activity: builds its view model, sets page_app_start as content through data
 * binding, links the two, hides the shared toolbar and hands the layout's iamge view to the view
 * model's initView.
 */
package cn.taldatec.mobile.view.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.BindingAppStart;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.home.AppStartViewModel;

public class AppStartActivity extends BaseActivity<AppStartViewModel, BindingAppStart> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new AppStartViewModel());
        // The binding must exist before the getBinding calls below use it.
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_app_start));
        getBinding().setViewModel(getViewModel());
        mToolBarHelper.getmToolBarView().setVisibility(View.GONE);
        getViewModel().initView(getBinding().iamge);
    }
}
