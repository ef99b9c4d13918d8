/*
 * Binds the fragment_display_passenger layout so that its RecyclerView shows the adapter held in
 * viewModel.adapterObservable. It listens on two observable slots: slot 0 watches the view model
 * and slot 1 watches its adapterObservable field. A whole-object change on either slot sets bit
 * 0x1 or 0x2, and 0x4 marks a full invalidation. Each binding pass registers both slots again
 * against the current model and field, then sets the adapter, which is null whenever the model or
 * its field is missing.
 */
package cn.taldatec.mobile;

import android.databinding.ViewDataBinding;
import android.view.View;

public class BindingDisplayPassenger extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id. Both bound views are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.support.v7.widget.RecyclerView listPassenger;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private cn.taldatec.mobile.viewmodel.order.DisplayPassengerModel mViewModel;

    private long mDirtyFlags = -1L;

    public BindingDisplayPassenger(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model and 1 for its adapterObservable field.
        super(bindingComponent, root, 2);
        // Slot 0 is the root LinearLayout and slot 1 is the passenger RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listPassenger = (android.support.v7.widget.RecyclerView) bindings[1];
        this.listPassenger.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier partial bits are replaced by the
                // full-invalidation bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case BR.viewModel:
                    setViewModel((cn.taldatec.mobile.viewmodel.order.DisplayPassengerModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(cn.taldatec.mobile.viewmodel.order.DisplayPassengerModel ViewModel) {
        // Registration happens before the field is stored, which moves the slot 0 listener from
        // any previous model to this one. Change notifications then reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public cn.taldatec.mobile.viewmodel.order.DisplayPassengerModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler, and each handler marks its own bit: slot 0 sets 0x1
        // and slot 1 sets 0x2. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.taldatec.mobile.viewmodel.order.DisplayPassengerModel) object, fieldId);
            case 1 :
                return onChangeAdapterObservable((android.databinding.ObservableField<cn.taldatec.mobile.view.order.adapter.DisplayPassengerListAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.taldatec.mobile.viewmodel.order.DisplayPassengerModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty. A change reported for any
        // single property returns false and causes no rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdapterObservable(android.databinding.ObservableField<cn.taldatec.mobile.view.order.adapter.DisplayPassengerListAdapter> AdapterObservable, int fieldId) {
        // Only a change reported as BR._all on the adapter field sets bit 0x2. That bit causes a
        // rebind that reads the field's current adapter.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.taldatec.mobile.view.order.adapter.DisplayPassengerListAdapter displayPassengerAdapter = null;
        cn.taldatec.mobile.viewmodel.order.DisplayPassengerModel viewModel = mViewModel;
        android.databinding.ObservableField<cn.taldatec.mobile.view.order.adapter.DisplayPassengerListAdapter> viewModelAdapterObservable = null;

        // Mask 0x7 covers all three bits, so the model, the field or a full invalidation each lead
        // to this block.
        if ((dirtyFlags & 0x7L) != 0) {
                // The model is registered again on every pass, so slot 0 always follows the model
                // held at the time of binding.
                updateRegistration(0, viewModel);

                if (viewModel != null) {
                    // read viewModel.adapterObservable
                    viewModelAdapterObservable = viewModel.adapterObservable;
                }
                // Slot 1 is registered again for the current model's field. If the model is
                // replaced, the new model's field is watched from this pass on.
                updateRegistration(1, viewModelAdapterObservable);


                if (viewModelAdapterObservable != null) {
                    // read viewModel.adapterObservable.get()
                    displayPassengerAdapter = viewModelAdapterObservable.get();
                }
        }
        // For example, once the model's adapterObservable holds a new adapter and reports a
        // whole-field change, bit 0x2 is set and the next pass hands that adapter to
        // listPassenger. If the model is null, the adapter set is null.
        if ((dirtyFlags & 0x7L) != 0) {
            this.listPassenger.setAdapter(displayPassengerAdapter);
        }
    }
    public static BindingDisplayPassenger inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingDisplayPassenger inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BindingDisplayPassenger>inflate(inflater, cn.taldatec.mobile.R.layout.fragment_display_passenger, root, attachToRoot, bindingComponent);
    }
    public static BindingDisplayPassenger inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingDisplayPassenger inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then passed through bind, so it must carry this
        // layout's tag.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.fragment_display_passenger, null, false), bindingComponent);
    }
    public static BindingDisplayPassenger bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingDisplayPassenger bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout's tag, or a view with no tag, throws a
        // RuntimeException.
        if (!"layout/fragment_display_passenger_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingDisplayPassenger(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.adapterObservable
        flag mapping end*/
}
