/*
 * Shows a product's departure timetables and feature text through a ProductInfoDataViewModel bound
 * to the fragment_product_info_data layout, and reports which timetable the user picked.
 * onCreateView creates the view model and the binding. onActivityCreated then sets up the
 * RecyclerView and asks the view model to initialise. setProductData pushes data into that same
 * view model, so it needs onCreateView to have run first, and getSelectedModel reads the choice
 * back from the adapter the view model exposes.
 */
package cn.taldatec.mobile.view.product.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingProductInfoData;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseFragment;
import cn.taldatec.mobile.view.product.adapter.ProductListAdapter;
import cn.taldatec.mobile.viewmodel.product.ProductInfoDataViewModel;

import com.selnetor.common.view.decoration.DividerDecoration;
import com.selnetor.domain.business.ProductStatusEnum;
import com.selnetor.domain.model.product.ProductDataModel;
import com.selnetor.domain.model.product.ProductTimetablesModel;

public class ProductInfoDataFragment extends BaseFragment<ProductInfoDataViewModel, BindingProductInfoData>{
    public final static String PRODUCT_DATA = "product_data";
    private ProductDataModel productData;

    public static ProductInfoDataFragment newInstance() {
        return new ProductInfoDataFragment();
    }

    public void setProductData(ProductDataModel productData) {
        this.productData = productData;
        if (productData != null) {
            // Timetables are passed on even when the product itself is null; only the feature
            // depends on the product.
            getViewModel().setProductTimetables(productData.getProductTimetables());
            // With no product the feature field keeps whatever value it held before.
            if(productData.getProduct()!=null){
                getViewModel().feature.set(productData.getProduct().getFeature());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view model is made every time the view is created, so data passed to
        // setProductData earlier is not carried into a recreated view.
        setViewModel(new ProductInfoDataViewModel());
        setBinding(DataBindingUtil.inflate(inflater,R.layout.fragment_product_info_data,container,false));
        getBinding().setViewModel(getViewModel());
        return getBinding().getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView listProduct = getBinding().listProduct;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        listProduct.setLayoutManager(layoutManager);
        // Turned off so the list does not run nested scrolling with an enclosing scrolling parent.
        listProduct.setNestedScrollingEnabled(false);
        // A transparent divider of R.dimen.spacing height leaves an empty gap between rows.
        DividerDecoration decoration = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.spacing).setColor(Color.TRANSPARENT).build();
        listProduct.addItemDecoration(decoration);
        initWidget();
    }

    private void initWidget() {
        getViewModel().initView();
    }

    /**
     * Returns the adapter's current timetable only when ProductStatusEnum.isValid accepts its
     * status; no selection or an invalid status both give null. The adapter is used without a null
     * check, so the view model must already hold one.
     */
    public ProductTimetablesModel getSelectedModel() {
        ProductListAdapter listAdapter = getViewModel().adapterObservable.get();
        ProductTimetablesModel timetablesModel =  listAdapter.getModel();
        if (timetablesModel != null) {
            boolean isValid = ProductStatusEnum.isValid(timetablesModel.getStatus());
            if (isValid) {
                return  timetablesModel;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

}
