/*
 * Product detail screen: reads a serialized ProductInfoModel from the intent extras, binds
 * page_product_info to a ProductInfoViewModel and hosts a ProductInfoDataFragment in the
 * product_info_data container. onCreate keeps a fixed order: view model and binding, then the
 * product, drawer and title, then the fragment, and last initWidget. initWidget needs both the
 * product, for its id, and the fragment already handed to the view model. The activity ends by
 * giving focus to the page view.
 */
package cn.taldatec.mobile.view.product;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.taldatec.mobile.BindingProductInfo;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.view.product.fragment.ProductInfoDataFragment;
import cn.taldatec.mobile.viewmodel.product.ProductInfoViewModel;

import com.selnetor.common.view.decoration.DividerDecoration;
import com.selnetor.domain.model.product.ProductInfoModel;

public class ProductInfoActivity extends BaseActivity<ProductInfoViewModel, BindingProductInfo> {
    private ProductInfoDataFragment productInfoDataFragment;
    private ProductInfoModel infoModel;

    public static final String PRODUCT = "product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new ProductInfoViewModel());
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_product_info));
        getBinding().setViewModel(getViewModel());
        initBundle();
        setDrawerLayout(getBinding().drawerlayout);
        mToolBarHelper.setToolbarTitle("产品详情");
        initializeActivity(savedInstanceState);
        initWidget();

        // The page itself is made focusable and takes focus, so focus does not land on a child
        // view when the screen opens.
        getBinding().page.setFocusable(true);
        getBinding().page.setFocusableInTouchMode(true);
        getBinding().page.requestFocus();
    }

    private void initBundle() {
        // Must run before initWidget, which reads infoModel's id.
        infoModel = (ProductInfoModel) getIntent().getExtras().getSerializable(PRODUCT);
    }

    private void initWidget() {
        RecyclerView listProductOtherInfo = getBinding().listProductOtherInfo;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listProductOtherInfo.setLayoutManager(layoutManager);
        listProductOtherInfo.setNestedScrollingEnabled(false);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.spacing)
                .setColor(Color.TRANSPARENT)
                .build();
        listProductOtherInfo.addItemDecoration(itemDecoration);

        // setFlags replaces the paint's whole flag set with the strike-through flag alone, drawing
        // the original price crossed out.
        getBinding().textOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        getViewModel().setConvenientBanner(getBinding().convenientBanner);
        getViewModel().initView();
        // The id becomes a string by concatenation, so an id of 42 is sent as "42".
        getViewModel().loadCommand("" + infoModel.getId());

        getViewModel().infoModel.set(infoModel);

        // On Lollipop and later the banner gets the shared element name product_image; the enter
        // transition is postponed and then started at once, so it is not held back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTransitionName(getBinding().convenientBanner, "product_image");
            postponeEnterTransition();
            startPostponedEnterTransition();
        }
    }

    private void initializeActivity(Bundle savedInstanceState) {
        // The fragment is created and added only on first creation. On a restore the existing one
        // is kept and looked up by its tag.
        if (savedInstanceState == null) {
            productInfoDataFragment = ProductInfoDataFragment.newInstance();
            addFragment(R.id.product_info_data, productInfoDataFragment, "ProductInfoDataFragment");
        } else {
            productInfoDataFragment = getFragment("ProductInfoDataFragment");
        }

        // Runs on both paths, so the view model holds either the fragment just created or the one
        // found by its tag.
        getViewModel().setProductInfoDataFragment(productInfoDataFragment);
    }
}
