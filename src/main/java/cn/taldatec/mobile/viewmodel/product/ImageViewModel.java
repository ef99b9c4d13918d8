/*
 * Shows a pager of product pictures, starting at a given picture, and keeps a one-based
 * "current/total" label in observableField. The host must call setConvenientBanner before
 * initView. initView reads the picture list and the start position from the bundle, then wires the
 * pager, its holders and its page listener onto that banner. Each holder it creates gets the same
 * banner reference.
 */
package cn.taldatec.mobile.viewmodel.product;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.product.view.TouchImageHolderView;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.view.convenientbanner.ConvenientBanner;
import com.selnetor.common.view.convenientbanner.holder.CBViewHolderCreator;
import com.selnetor.domain.model.product.ProductPicsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：查看大图
 */
public class ImageViewModel extends ViewModel {
    private List<ProductPicsModel> mImageList = new ArrayList<>();
    private ConvenientBanner       convenientBanner;

    public void setConvenientBanner(ConvenientBanner convenientBanner) {
        this.convenientBanner = convenientBanner;
    }

    public final ObservableField<String> observableField = new ObservableField<>();

    /**
     * Stays -1 until initView reads the "position" entry, which defaults to 0 when absent.
     */
    private int positionPage = -1;

    public ImageViewModel() {
    }

    public void initView(Bundle bundle) {
        // Unchecked cast. ProductInfoViewModel puts its picture list here as an ArrayList under
        // the key "bundle".
        mImageList = (List<ProductPicsModel>) bundle.getSerializable("bundle");
        positionPage = bundle.getInt("position", 0);
        convenientBanner.setPages(
                new CBViewHolderCreator<TouchImageHolderView>() {
                    @Override
                    public TouchImageHolderView createHolder() {
                        TouchImageHolderView touchImageHolderView = new TouchImageHolderView();
                        touchImageHolderView.setPageView(convenientBanner);
                        return touchImageHolderView;
                    }
                }, mImageList)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Turns the zero-based page into a one-based label; for example, position
                        // 2 with five pictures gives "3/5".
                        observableField.set((position + 1) + "/" + mImageList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        convenientBanner.setPointViewVisible(false);
        // Runs after setPages, so the pages this index points into are already in place.
        convenientBanner.setcurrentitem(positionPage);
    }
}
