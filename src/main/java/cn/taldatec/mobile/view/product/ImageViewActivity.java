/*
 * Full-screen image viewer: hides the toolbar, binds page_image_view to an ImageViewModel, and
 * hands the model the layout's banner and then the launching intent's extras.
 */
package cn.taldatec.mobile.view.product;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.BindingImageView;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.product.ImageViewModel;

/**
 * 图片查看大图
 */
public class ImageViewActivity extends BaseActivity<ImageViewModel, BindingImageView> {
    /**
     * Public key strings; the extras bundle itself is forwarded whole to ImageViewModel.initView.
     */
    public static final String BUNDLE_CONTENT = "bundle";
    public static final String PAGE_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setViewModel(new ImageViewModel());
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_image_view));
        getBinding().setViewModel(getViewModel());
        mToolBarHelper.getmToolBarView().setVisibility(View.GONE);
        initView();
    }

    private void initView() {
        getViewModel().setConvenientBanner(getBinding().convenientBanner);
        getViewModel().initView(getIntent().getExtras());
    }

}
