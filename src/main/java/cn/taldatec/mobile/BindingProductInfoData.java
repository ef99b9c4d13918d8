/*
 * Binds one view model to a screen with a product RecyclerView and a feature block made of a
 * label, a divider, a row and a text view. setViewModel and the observable callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes those bits, reads
 * viewModel.feature and viewModel.adapterObservable as needed, and writes only the views whose
 * bits are set. The two ObservableFields are watched through listener slots 1 and 2, and both are
 * re-registered on each pass so that a swapped view model drops its old fields. Instances come
 * from the static inflate and bind methods, which check the root view's tag first.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.view.product.adapter.ProductListAdapter;
import cn.taldatec.mobile.viewmodel.product.ProductInfoDataViewModel;

import com.selnetor.common.string.StringUtil;

public class BindingProductInfoData extends ViewDataBinding {
    /**
     * There are no included layouts and no views found only by id, so mapBindings fills the array
     * from binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView listProduct;
    @NonNull
    private final LinearLayout featureContainer;
    @NonNull
    private final TextView featureLabel;
    @NonNull
    private final TextView featureDivider;
    @NonNull
    private final LinearLayout featureRow;
    @NonNull
    private final TextView featureText;
    @Nullable
    private ProductInfoDataViewModel mViewModel;
    // bit 0: viewModel, bit 1: viewModel.feature, bit 2: viewModel.adapterObservable, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public BindingProductInfoData(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of listener slots used by updateRegistration: 0 for the view model,
        // 1 for feature and 2 for adapterObservable.
        super(bindingComponent, root, 3);
        // mapBindings returns the 6 views indexed by their binding tags: the root container at 0,
        // the list at 1 and the feature views at 2 through 5. Each tag is cleared after its cast,
        // because the lookup that needed it is done.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.listProduct = (RecyclerView) bindings[1];
        this.listProduct.setTag(null);
        this.featureContainer = (LinearLayout) bindings[0];
        this.featureContainer.setTag(null);
        this.featureLabel = (TextView) bindings[2];
        this.featureLabel.setTag(null);
        this.featureDivider = (TextView) bindings[3];
        this.featureDivider.setTag(null);
        this.featureRow = (LinearLayout) bindings[4];
        this.featureRow.setTag(null);
        this.featureText = (TextView) bindings[5];
        this.featureText.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so every view is written once even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them in. Bit 3 alone passes every mask in
            // executeBindings (0xf, 0xb and 0xd), so any earlier bits would add nothing.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the full pass queued by the constructor
            // until that pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false, so the caller can tell that the variable does not belong
            // to this layout. A value of the wrong type throws ClassCastException at the cast.
            case BR.viewModel:
                setViewModel((ProductInfoDataViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductInfoDataViewModel viewModel) {
        // Moves listener slot 0 to the new view model and drops the old one. A null view model
        // only clears the slot.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public ProductInfoDataViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each cast matches the
        // object registered in that slot. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductInfoDataViewModel) object, fieldId);
            case 1 :
                return onChangeFeature((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAdapterObservable((ObservableField<ProductListAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductInfoDataViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a notice for the whole object (BR._all) marks the view model dirty. Notices for
            // a single property return false and cause no rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFeature(ObservableField<String> Feature, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all, so each new feature value ends up here
            // and sets bit 1.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdapterObservable(ObservableField<ProductListAdapter> AdapterObservable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being written then sets fresh bits and is bound on the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFeatureGet = null;
        boolean featureEmpty = false;
        ProductInfoDataViewModel viewModel = mViewModel;
        ProductListAdapter adapterObservableGet = null;
        ObservableField<ProductListAdapter> adapterObservable = null;
        int featureVisibility = 0;
        ObservableField<java.lang.String> viewModelFeature = null;

        // 0xf matches any of the four bits. Slot 0 is refreshed first so that later changes on the
        // current view model are heard.
        if ((dirtyFlags & 0xfL) != 0) {
            updateRegistration(0, viewModel);

            // 0xb covers the view model, feature and invalidate-all bits. For example, a change to
            // feature alone gives dirtyFlags 0x2. Since 0x2 & 0xb is nonzero, the text is re-read;
            // since 0x2 & 0xd is zero, the adapter is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.feature
                    viewModelFeature = viewModel.feature;
                }
                // Re-registered on every pass, so a new view model's feature field is watched and
                // the old one is not. A null field clears slot 1.
                updateRegistration(1, viewModelFeature);


                if (viewModelFeature != null) {
                    // read viewModel.feature.get()
                    viewModelFeatureGet = viewModelFeature.get();
                }


                // read StringUtil.isEmpty(viewModel.feature.get())
                featureEmpty = StringUtil.isEmpty(viewModelFeatureGet);
                if((dirtyFlags & 0xbL) != 0) {
                    if(featureEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // One value drives label, divider and row, so an empty feature hides all three
                // together. The text view is still set, to null when nothing was read.
                // read StringUtil.isEmpty(viewModel.feature.get()) ? View.GONE : View.VISIBLE
                featureVisibility = ((featureEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd covers the view model, adapterObservable and invalidate-all bits, so a change to
            // feature alone skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapterObservable
                    adapterObservable = viewModel.adapterObservable;
                }
                // Same re-registration as for feature, here on slot 2 for the adapter field.
                updateRegistration(2, adapterObservable);


                if (adapterObservable != null) {
                    // read viewModel.adapterObservable.get()
                    adapterObservableGet = adapterObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model, or an empty field, the adapter passed is null, which detaches
            // any earlier adapter from the list.
            this.listProduct.setAdapter(adapterObservableGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.featureLabel.setVisibility(featureVisibility);
            this.featureDivider.setVisibility(featureVisibility);
            this.featureRow.setVisibility(featureVisibility);
            this.featureText.setText(viewModelFeatureGet);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent; the four-argument form lets a caller supply
     * its own.
     */
    public static BindingProductInfoData inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BindingProductInfoData inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_info_data, root,
                attachToRoot, bindingComponent);
    }

    public static BindingProductInfoData inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BindingProductInfoData inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // root view itself; bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_product_info_data, null, false), bindingComponent);
    }

    public static BindingProductInfoData bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindingProductInfoData bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's own tag. A view from any other layout, or one
        // with no tag, throws a RuntimeException that names the tag found.
        if (!"layout/fragment_product_info_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingProductInfoData(bindingComponent, view);
    }
}
