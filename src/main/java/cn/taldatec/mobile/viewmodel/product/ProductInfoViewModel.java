/*
 * Drives the product detail screen. loadCommand fetches the product data by id, then fills
 * infoModel, the extras adapter, the attached timetable fragment and the picture list, and builds
 * the image banner. Clicks from onClick open the picture viewer, share the title, or open a
 * booking popup for the timetable selected in the fragment. That popup then navigates to order
 * editing with the chosen head counts and prices. Before loading, the host should call initView
 * and setConvenientBanner, since the load result uses the adapter and the banner; the booking
 * click needs setProductInfoDataFragment.
 */
package cn.taldatec.mobile.viewmodel.product;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.share.ShareManage;
import cn.taldatec.mobile.view.order.OrderEditActivity;
import cn.taldatec.mobile.view.product.ImageViewActivity;
import cn.taldatec.mobile.view.product.adapter.ProductOtherInfoListAdapter;
import cn.taldatec.mobile.view.product.fragment.ProductInfoDataFragment;
import cn.taldatec.mobile.view.product.view.BookingEditView;
import cn.taldatec.mobile.view.product.view.LocalImageHolderView;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.selnetor.common.dialog.MToast;
import com.selnetor.common.view.convenientbanner.ConvenientBanner;
import com.selnetor.common.view.convenientbanner.holder.CBViewHolderCreator;
import com.selnetor.common.view.convenientbanner.listener.OnItemClickListener;
import com.selnetor.domain.interactor.ProductCase;
import com.selnetor.domain.model.product.ProductDataModel;
import com.selnetor.domain.model.product.ProductInfoModel;
import com.selnetor.domain.model.product.ProductPicsModel;
import com.selnetor.domain.model.product.ProductTimetablesModel;
import com.selnetor.domain.repository.ProductRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功    能：产品详情
 */
public class ProductInfoViewModel extends ViewModel {

    private   ProductOtherInfoListAdapter otherInfoListAdapter;
    public final     ProductCase                 productCase = new ProductRepository(SpringApplication.getContext());
    private          BookingEditView             bookingEditView;
    private ProductInfoDataFragment  productInfoDataFragment;
    /**
     * Holds the last loaded data and is null until the first non-null onNext. The booking popup
     * reads the product id from it.
     */
    private ProductDataModel         productData;
    public final     ObservableField<ProductInfoModel>           infoModel      = new ObservableField<>();
    public final     ObservableField<ProductOtherInfoListAdapter> adapterObservable = new ObservableField<>();
    /**
     * Is always an ArrayList when not null, which the casts for the intent extras rely on. It
     * stays null until data loads or initBanner runs.
     */
    private List<ProductPicsModel> productPics;

    public ProductInfoViewModel() {

    }

    /**
     * 事件执行命令
     */
    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.product_image:
                        if (productPics != null && productPics.size() > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("bundle", (ArrayList) productPics);
                            // This button always opens the viewer on the first picture; banner
                            // taps pass their own index instead.
                            intent.putExtra("position", 0);
                            ActivityNavigator.navigator().navigateTo(ImageViewActivity.class, intent);
                        }
                        break;
                    case R.id.btn_share:
                        ShareManage.initShareManage(SpringApplication.getInstance().getCurrentActivity()).setShareContent(infoModel.get().getTitle());
                        break;
                    case R.id.btn_snap_up:
                        // The booking choice comes from the timetable fragment. With nothing
                        // selected, a toast is shown and no popup opens.
                        ProductTimetablesModel timetablesModel = productInfoDataFragment.getSelectedModel();
                        if (timetablesModel == null) {
                            MToast.showToast(SpringApplication.getContext(), "请求选择旅行产品");
                            return;
                        }
                        // The popup is built once and reused. Its next-step handler reads the
                        // popup's own fields, so it sees whatever model was set on it just before
                        // it was shown.
                        if (bookingEditView == null) {
                            bookingEditView = new BookingEditView(SpringApplication.getInstance().getCurrentActivity()) {
                                @Override
                                public void btnNextStep(int adultNumber, int childerenNumber) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("adultNumber", adultNumber);
                                    bundle.putInt("childerenNumber", childerenNumber);
                                    // The overseas value travels under the key stystemType,
                                    // together with the popup's part flag and price strings.
                                    bundle.putInt("stystemType", infoModel.get().getOverseas());
                                    bundle.putBoolean("isPart", bookingEditView.bindingBookingEditView.getIsPart());
                                    bundle.putString("totalPrice", bookingEditView.getTotalPrice());
                                    bundle.putString("makeupPrice", bookingEditView.getMakeupPrice());
                                    // Both ids become strings through concatenation.
                                    bundle.putString("timetablesId", bookingEditView.timetablesModel.getId() + "");
                                    bundle.putString("productId", productData.getProduct().getId() + "");
                                    ActivityNavigator.navigator().navigateTo(OrderEditActivity.class, bundle);
                                    bookingEditView.dismiss();
                                }
                            };
                        }
                        // Set on every click, so a reused popup shows the currently selected
                        // timetable.
                        bookingEditView.setModel(timetablesModel);
                        bookingEditView.showPopupWindow();
                        break;
                }
            }
        };
    }

    public void initView() {
        // Created lazily with the current activity and kept across calls. The observable is set on
        // every call, so the binding receives the adapter again.
        if (otherInfoListAdapter == null) {
            otherInfoListAdapter = new ProductOtherInfoListAdapter(SpringApplication.getInstance().getCurrentActivity());
        }
        adapterObservable.set(otherInfoListAdapter);
    }

    public void setProductInfoDataFragment(ProductInfoDataFragment productInfoDataFragment) {
        this.productInfoDataFragment = productInfoDataFragment;
    }

    public void loadCommand(String productId) {

        HashMap<String, Object> fields = new HashMap<>();
        // The product id is sent under the key "id".
        fields.put("id", productId);
        productCase.getProductData(new DefaultSubscriber<ProductDataModel>() {
            @Override
            public void onStart() {
                super.onStart();
                // Content is hidden while loading and shown only when a non-null model arrives, so
                // a null result or an error leaves it hidden.
                mContentView.setVisibility(View.GONE);
                loading.showLoading("");
            }

            @Override
            public void onNext(ProductDataModel model) {
                productData = model;
                if (productData != null) {
                    mContentView.setVisibility(View.VISIBLE);
                    infoModel.set(productData.getProduct());
                    otherInfoListAdapter.setProductExtras(productData.getProductExtras());
                    if (productInfoDataFragment != null) productInfoDataFragment.setProductData(productData);
                    // The list is cleared and refilled rather than replaced, so repeated loads
                    // keep the same list object.
                    if (productPics == null) productPics = new ArrayList<>();
                    productPics.clear();
                    productPics.addAll(productData.getProductPics());
                    // Rebuilds the banner with the new pictures each time data arrives.
                    initBanner();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Loading is dismissed on error here and on completion below.
                loading.dismissLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading.dismissLoading();
            }
        }, fields);
    }

    /**
     * Must be set before data arrives, because initBanner uses it directly.
     */
    private ConvenientBanner convenientBanner;

    public void setConvenientBanner(ConvenientBanner convenientBanner) {
        this.convenientBanner = convenientBanner;
    }

    public void initBanner() {
        // With no pictures, a single fallback picture is built from the product's main image url.
        // That url comes from infoModel, which onNext sets just before calling here.
        if (productPics == null || productPics.size() == 0) {
            productPics = new ArrayList<>();
            ProductPicsModel pic = new ProductPicsModel();
            pic.setImgUrl(infoModel.get().getImgUrl());
            productPics.add(pic);
        }

        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, productPics)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Opens the viewer at the tapped index, passing the banner as the shared
                        // element named "image" for the transition.
                        if (productPics != null && productPics.size() > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("bundle", (ArrayList) productPics);
                            intent.putExtra("position", position);
                            ActivityNavigator.navigator()
                                    .setShared(true)
                                    .setSharedElements(Pair.create(convenientBanner, "image"))
                                    .navigateTo(ImageViewActivity.class, intent);
                        }
                    }
                });
        ABaseTransformer transformer = new DepthPageTransformer();
        // The true argument is ViewPager's reverse drawing order flag, used with the depth
        // animation between pages.
        convenientBanner.getViewPager().setPageTransformer(true, transformer);
    }
}
