package cn.taldatec.mobile.view.web;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.BindingWeb;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.web.WebViewModel;

/**
 * Shows the web page of the "URL" extra. BindingWeb drops its view model, so the page is loaded
 * here from WebViewModel's url.
 */
public class WebActivity extends BaseActivity<WebViewModel, BindingWeb> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new WebViewModel());
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_web_activity));
        getBinding().setViewModel(getViewModel());
        mToolBarHelper.setToolbarRightAllVisibility(View.GONE);
        getViewModel().initView(getIntent().getExtras());
        getBinding().webView.loadUrl(getViewModel().url.get());
    }
}
