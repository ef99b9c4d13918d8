/*
 * Binds the page_image_view layout to an ImageViewModel and shows the string held in the model's
 * observableField in tvFenzi. setViewModel and the observable callbacks set bits in mDirtyFlags.
 * Whenever any bit is set, executeBindings re-reads the model and its observable and then writes
 * the text. Slot 0 watches the view model and slot 1 watches its observableField, so replacing the
 * model, or a whole-object change on either, schedules a rebind.
 */
package cn.taldatec.mobile;

import android.databinding.ViewDataBinding;

public class BindingImageView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // convenientBanner has no binding expression, so it is found by id and takes index 2,
        // after the two tagged views.
        sViewsWithIds.put(R.id.convenientBanner,2);
    }
    // views
    public final com.selnetor.common.view.convenientbanner.ConvenientBanner convenientBanner;
    public final android.widget.LinearLayout page;
    public final android.widget.TextView tvFenzi;
    private cn.taldatec.mobile.viewmodel.product.ImageViewModel mViewModel;
    /**
     * Bits: 0x1 view model replaced, 0x2 observableField changed, 0x4 full invalidation. It starts
     * with all bits set and is narrowed by the invalidateAll call in the constructor.
     */
    private long mDirtyFlags = -1L;

    public BindingImageView(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for the view model and 1 for its observableField.
        super(bindingComponent, root, 2);
        // Three views: index 0 is the root page, 1 is tvFenzi, 2 is convenientBanner.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.convenientBanner = (com.selnetor.common.view.convenientbanner.ConvenientBanner) bindings[2];
        this.page = (android.widget.LinearLayout) bindings[0];
        this.page.setTag(null);
        this.tvFenzi = (android.widget.TextView) bindings[1];
        this.tvFenzi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask used by executeBindings, so this alone forces a full
            // refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any variable other than viewModel is refused by returning false.
            case BR.viewModel:
                setViewModel((cn.taldatec.mobile.viewmodel.product.ImageViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.taldatec.mobile.viewmodel.product.ImageViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model before the field is replaced. A null
        // model simply drops it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public cn.taldatec.mobile.viewmodel.product.ImageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((cn.taldatec.mobile.viewmodel.product.ImageViewModel) object, fieldId);
            case 1:
                return onChangeObservableField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(cn.taldatec.mobile.viewmodel.product.ImageViewModel ViewModel, int fieldId) {
        // Only BR._all sets a bit. Property-specific notifications are ignored and return false,
        // both here and in onChangeObservableField.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableField(android.databinding.ObservableField<java.lang.String> ObservableFieldViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags together means a change arriving mid-pass schedules a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.taldatec.mobile.viewmodel.product.ImageViewModel viewModel = mViewModel;
        java.lang.String viewModelObservableFieldstring = null;
        android.databinding.ObservableField<java.lang.String> observableFieldViewModel = null;

        // There is one bound value, so every bit leads to the same work. With any flag set, the
        // view model and its observableField are re-read and re-registered.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, viewModel);
            if (viewModel != null) {
                observableFieldViewModel = viewModel.observableField;
            }
            // Passing null releases slot 1 when there is no view model or no observableField.
            updateRegistration(1, observableFieldViewModel);
            if (observableFieldViewModel != null) {
                // read viewModel.observableField.get()
                viewModelObservableFieldstring = observableFieldViewModel.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, no observableField, or a null value inside it, the text is set
            // to null.
            this.tvFenzi.setText(viewModelObservableFieldstring);
        }
    }

    public static cn.taldatec.mobile.BindingImageView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static cn.taldatec.mobile.BindingImageView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates page_image_view and builds this binding, attaching to root only
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<cn.taldatec.mobile.BindingImageView>inflate(inflater, cn.taldatec.mobile.R.layout.page_image_view, root, attachToRoot, bindingComponent);
    }

    public static cn.taldatec.mobile.BindingImageView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static cn.taldatec.mobile.BindingImageView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then binds the new root view.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.page_image_view, null, false), bindingComponent);
    }

    public static cn.taldatec.mobile.BindingImageView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static cn.taldatec.mobile.BindingImageView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag written for page_image_view, which rejects views from other
        // layouts before the constructor's casts run.
        if (!"layout/page_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.taldatec.mobile.BindingImageView(bindingComponent, view);
    }
}
