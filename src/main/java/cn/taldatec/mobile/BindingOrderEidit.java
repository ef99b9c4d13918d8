/*
 * Binds the order-editing page to an OrderEiditViewModel and passes part of its state on to an
 * included next-step layout whose binding is held in mboundView4. Five observer slots track the
 * view model and its totalPrice, listenerObservable, makeupPrice and isChecked fields. Each change
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes the dirty bits
 * under the lock and reads again only the affected values. It sets a click listener and a selected
 * state on this layout's views and hands the listener and the two prices to the child binding. It
 * then runs the child's pending bindings, so both layouts update in the same pass.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.viewmodel.order.OrderEiditViewModel;

public class BindingOrderEidit extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 11-slot bindings array; the include sits inside the view in slot 4
        // (nextStep), and its binding is placed in slot 5.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(4, 
            new String[] {"include_next_step"},
            new int[] {5},
            new int[] {cn.taldatec.mobile.R.layout.include_next_step});
        // Views found by id rather than by tag: page in slot 6, the three contact fields in slots
        // 7 to 9 and the passenger container in slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page, 6);
        sViewsWithIds.put(R.id.text_contact_name, 7);
        sViewsWithIds.put(R.id.text_contact_tel, 8);
        sViewsWithIds.put(R.id.text_contact_email, 9);
        sViewsWithIds.put(R.id.passenger_fragment, 10);
    }
    // views
    public final android.widget.TextView bookingInformation;
    public final android.widget.TextView checkbox;
    public final android.support.v4.widget.DrawerLayout drawerlayout;
    public final android.widget.LinearLayout layoutChecked;
    /**
     * Private; the included layout gets values only through the setters called in executeBindings.
     */
    private final cn.taldatec.mobile.databinding.IncludeNextStepBinding mboundView4;
    public final android.widget.LinearLayout nextStep;
    public final android.widget.LinearLayout page;
    public final android.widget.FrameLayout passengerFragment;
    public final android.widget.EditText textContactEmail;
    public final android.widget.EditText textContactName;
    public final android.widget.EditText textContactTel;
    // variables
    private OrderEiditViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BindingOrderEidit(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observer slots, 0 to 4.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bookingInformation = (android.widget.TextView) bindings[3];
        this.bookingInformation.setTag(null);
        this.checkbox = (android.widget.TextView) bindings[2];
        this.checkbox.setTag(null);
        this.drawerlayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerlayout.setTag(null);
        this.layoutChecked = (android.widget.LinearLayout) bindings[1];
        this.layoutChecked.setTag(null);
        // Slot 5 holds the child binding object that mapBindings built from the include entry, not
        // a view.
        this.mboundView4 = (cn.taldatec.mobile.databinding.IncludeNextStepBinding) bindings[5];
        this.nextStep = (android.widget.LinearLayout) bindings[4];
        this.nextStep.setTag(null);
        this.page = (android.widget.LinearLayout) bindings[6];
        this.passengerFragment = (android.widget.FrameLayout) bindings[10];
        this.textContactEmail = (android.widget.EditText) bindings[9];
        this.textContactName = (android.widget.EditText) bindings[7];
        this.textContactTel = (android.widget.EditText) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and lies inside every mask in executeBindings
                // (0x3f, 0x23, 0x25, 0x29, 0x21, 0x31), so every value is read and applied again.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so the included layout refreshes its own views, not
        // just the values this binding sets on it.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this layout or the included one has changes not yet
        // applied.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
            
            case BR.viewModel:
                setViewModel((OrderEiditViewModel) variable);
                break;
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setViewModel(OrderEiditViewModel ViewModel) {
        // Swaps the slot-0 observer to the new view model, or drops it on null, before the field
        // is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of all five value masks, so a new view model refreshes every bound
            // value.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public OrderEiditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderEiditViewModel) object, fieldId);
            case 1 :
                return onChangeTotalPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeListenerObservable((android.databinding.ObservableField<cn.taldatec.mobile.listener.OkListener>) object, fieldId);
            case 3 :
                return onChangeMakeupPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIsChecked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderEiditViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change counts; notifications for single properties return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTotalPrice(android.databinding.ObservableField<java.lang.String> TotalPriceViewModel, int fieldId) {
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
    private boolean onChangeListenerObservable(android.databinding.ObservableField<cn.taldatec.mobile.listener.OkListener> ListenerObservableViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMakeupPrice(android.databinding.ObservableField<java.lang.String> MakeupPriceViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsChecked(android.databinding.ObservableBoolean IsCheckedViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // The mask is copied and zeroed under the lock, so changes that arrive during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TotalPriceViewModelGet = null;
        android.databinding.ObservableField<java.lang.String> TotalPriceViewModel = null;
        java.lang.String MakeupPriceViewModelGet = null;
        android.databinding.ObservableField<cn.taldatec.mobile.listener.OkListener> ListenerObservableViewModel = null;
        boolean IsCheckedViewModelGet = false;
        android.databinding.ObservableField<java.lang.String> MakeupPriceViewModel = null;
        cn.taldatec.mobile.listener.OkListener ListenerObservableViewModelGet = null;
        android.view.View.OnClickListener onClickCBViewModel = null;
        cn.taldatec.mobile.viewmodel.order.OrderEiditViewModel ViewModel = mViewModel;
        android.databinding.ObservableBoolean IsCheckedViewModel = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            updateRegistration(0, ViewModel);

            // 0x23 is the view model bit, the totalPrice bit 0x2 and the full-refresh bit. Setting
            // totalPrice fires slot 1 and sets 0x2, which matches only this mask, so only the
            // child's setTotalPrice runs.
            if ((dirtyFlags & 0x23L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.totalPrice
                    TotalPriceViewModel = ViewModel.totalPrice;
                }
                    // Runs even when the field is null, so the previous slot-1 observer is
                    // dropped.
                    updateRegistration(1, TotalPriceViewModel);


                if (TotalPriceViewModel != null) {
                    // read ViewModel.totalPrice.get()
                    TotalPriceViewModelGet = TotalPriceViewModel.get();
                }
            }
            // 0x25 adds the listener bit 0x4 to the view model and full-refresh bits.
            if ((dirtyFlags & 0x25L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.listenerObservable
                    ListenerObservableViewModel = ViewModel.listenerObservable;
                }
                    updateRegistration(2, ListenerObservableViewModel);


                if (ListenerObservableViewModel != null) {
                    // read ViewModel.listenerObservable.get()
                    ListenerObservableViewModelGet = ListenerObservableViewModel.get();
                }
            }
            // 0x29 adds the makeup-price bit 0x8.
            if ((dirtyFlags & 0x29L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.makeupPrice
                    MakeupPriceViewModel = ViewModel.makeupPrice;
                }
                    updateRegistration(3, MakeupPriceViewModel);


                if (MakeupPriceViewModel != null) {
                    // read ViewModel.makeupPrice.get()
                    MakeupPriceViewModelGet = MakeupPriceViewModel.get();
                }
            }
            // 0x21 has no field bit: the click handler is read from the view model alone.
            if ((dirtyFlags & 0x21L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.onClickCB
                    onClickCBViewModel = ViewModel.onClickCB();
                }
            }
            // 0x31 adds the isChecked bit 0x10.
            if ((dirtyFlags & 0x31L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isChecked
                    IsCheckedViewModel = ViewModel.isChecked;
                }
                    updateRegistration(4, IsCheckedViewModel);


                if (IsCheckedViewModel != null) {
                    // read ViewModel.isChecked.get()
                    IsCheckedViewModelGet = IsCheckedViewModel.get();
                }
            }
        }
        // The same listener goes to both views, so tapping the booking text or the checked row
        // runs one handler; it is null when there is no view model.
        if ((dirtyFlags & 0x21L) != 0) {

            this.bookingInformation.setOnClickListener(onClickCBViewModel);
            this.layoutChecked.setOnClickListener(onClickCBViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // isChecked is shown through the TextView's selected state, which is false when the
            // view model or its isChecked is null.
            this.checkbox.setSelected(IsCheckedViewModelGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Writes go only through the child's setters, each guarded by its own mask, so an
            // unchanged price or listener is not set again.
            this.mboundView4.setListener(ListenerObservableViewModelGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView4.setMakeupPrice(MakeupPriceViewModelGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView4.setTotalPrice(TotalPriceViewModelGet);
        }
        // Runs on every pass, after the setters, so the child applies the values it just received
        // in this same pass.
        mboundView4.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): TotalPriceViewModel
        flag 2 (0x4L): ListenerObservableViewModel
        flag 3 (0x8L): MakeupPriceViewModel
        flag 4 (0x10L): IsCheckedViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    public static BindingOrderEidit inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderEidit inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates page_order_edit under the given root and returns its binding.
        return android.databinding.DataBindingUtil.<BindingOrderEidit>inflate(inflater, cn.taldatec.mobile.R.layout.page_order_edit, root, attachToRoot, bindingComponent);
    }
    public static BindingOrderEidit inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderEidit inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root's tag.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.page_order_edit, null, false), bindingComponent);
    }
    public static BindingOrderEidit bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderEidit bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of page_order_edit; any other tag, including a null one,
        // throws a RuntimeException.
        if (!"layout/page_order_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingOrderEidit(bindingComponent, view);
    }
}
