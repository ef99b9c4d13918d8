/*
 * Holds the timetable list adapter and exposes it through adapterObservable so the layout can bind
 * to it. initView must run before setProductTimetables, because setProductTimetables forwards the
 * timetables straight to that adapter.
 */
package cn.taldatec.mobile.viewmodel.product;

import android.databinding.ObservableField;

import cn.taldatec.mobile.view.product.adapter.ProductListAdapter;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.domain.model.product.ProductTimetablesModel;

import java.util.List;

/**
 * 功    能：产品列表信息
 */
public class ProductInfoDataViewModel extends ViewModel {
    public final            ObservableField<ProductListAdapter> adapterObservable = new ObservableField<>();
    private                 ProductListAdapter                  listAdapter;
    public final            ObservableField<String>             feature           = new ObservableField<>();

    public ProductInfoDataViewModel() {

    }

    public void initView() {
        // Guarded so that repeated initView calls keep the one adapter already bound.
        if (listAdapter == null) {
            listAdapter = new ProductListAdapter();
            adapterObservable.set(listAdapter);
        }
    }

    public void setProductTimetables(List<ProductTimetablesModel> productTimetables) {
        listAdapter.setProductTimetables(productTimetables);
    }
}
