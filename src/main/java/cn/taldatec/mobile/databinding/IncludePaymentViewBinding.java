/*
 * Binds a payment layout of seven views to a PaymentViewModel: a total-price text, two icons whose
 * selected state follows the isAlipay flag, and one click listener shared by the pay button and
 * both payment-method rows. Setting the view model, or a change in its totalPrice or isAlipay
 * observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose inputs changed. Observers
 * use three slots: 0 for the view model, 1 for totalPrice and 2 for isAlipay. They are renewed on
 * each pass, so swapping the view model moves the observers onto its fields.
 */
package cn.taldatec.mobile.databinding;

import cn.taldatec.mobile.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.viewmodel.user.PaymentViewModel;

public class IncludePaymentViewBinding extends ViewDataBinding {

    /**
     * Both stay null, so all seven views are found through their binding tags rather than through
     * included layouts or id-only lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TextView btnGoPay;
    public final LinearLayout layoutAlipay;
    public final LinearLayout layoutWeixin;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView3;
    private final ImageView mboundView5;
    private PaymentViewModel mViewModel;
    /**
     * Bits: 0x1 view model replaced, 0x2 totalPrice fired, 0x4 isAlipay fired, 0x8 full
     * invalidation; the initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public IncludePaymentViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observer slots (0, 1, 2) that updateRegistration uses below.
        super(bindingComponent, root, 3);
        // Array indices 0 to 6 follow the layout's binding tags; each view's tag is cleared after
        // lookup, and the root then holds this binding through setRootTag.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnGoPay = (TextView) bindings[6];
        this.btnGoPay.setTag(null);
        this.layoutAlipay = (LinearLayout) bindings[4];
        this.layoutAlipay.setTag(null);
        this.layoutWeixin = (LinearLayout) bindings[2];
        this.layoutWeixin.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first full pass even with no view model yet; with null values the text is
        // cleared, listeners are null, mboundView3 is selected and mboundView5 is not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 is inside every mask in executeBindings (0xb, 0xd,
            // 0x9), so one pass refreshes every view.
            mDirtyFlags = 0x8L;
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
            case BR.viewModel:
                setViewModel((PaymentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PaymentViewModel viewModel) {
        // Moves the slot-0 observer to the new view model; bit 0x1 makes the next pass reread
        // totalPrice, isAlipay and onClickBtn from it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public PaymentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PaymentViewModel) object, fieldId);
            case 1:
                return onChangeTotalPrice((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeIsAlipay((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PaymentViewModel ViewModel, int fieldId) {
        // Only a BR._all notification marks the view model dirty; notifications for a single
        // property return false and change nothing.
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

    private boolean onChangeTotalPrice(ObservableField<String> TotalPrice, int fieldId) {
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

    private boolean onChangeIsAlipay(ObservableBoolean IsAlipay, int fieldId) {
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
        // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits
        // and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalPriceViewModelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalPrice = null;
        boolean viewModelIsAlipayGet = false;
        android.databinding.ObservableBoolean viewModelIsAlipay = null;
        cn.taldatec.mobile.viewmodel.user.PaymentViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickBtn = null;
        boolean viewModelIsAlipayGetNot = false;

        if ((dirtyFlags & 0xfL) != 0) {
            updateRegistration(0, viewModel);

            // 0xb = 0x1|0x2|0x8. For example, dirtyFlags 0x4 (only isAlipay fired) gives 0x4 & 0xb
            // = 0, so the price text is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPrice
                    viewModelTotalPrice = viewModel.totalPrice;
                }
                // Re-registering slot 1 each time keeps the observer on whichever totalPrice
                // object the current view model holds, or drops it when that is null.
                updateRegistration(1, viewModelTotalPrice);


                if (viewModelTotalPrice != null) {
                    // read viewModel.totalPrice.get()
                    totalPriceViewModelGet = viewModelTotalPrice.get();
                }
            }
            // 0xd = 0x1|0x4|0x8, the icons' inputs.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAlipay
                    viewModelIsAlipay = viewModel.isAlipay;
                }
                updateRegistration(2, viewModelIsAlipay);


                if (viewModelIsAlipay != null) {
                    // read viewModel.isAlipay.get()
                    viewModelIsAlipayGet = viewModelIsAlipay.get();
                }


                // read !viewModel.isAlipay.get()
                viewModelIsAlipayGetNot = !viewModelIsAlipayGet;
            }

            // 0x9 leaves out 0x2 and 0x4 because onClickBtn is not observed; it is called again
            // only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onClickBtn()
                    viewModelOnClickBtn = viewModel.onClickBtn();
                }
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // One listener instance serves all three views, so any distinction among them has to
            // come from the View passed to it.
            this.btnGoPay.setOnClickListener(viewModelOnClickBtn);
            this.layoutAlipay.setOnClickListener(viewModelOnClickBtn);
            this.layoutWeixin.setOnClickListener(viewModelOnClickBtn);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setText(totalPriceViewModelGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The icons always show opposite states; isAlipay true selects mboundView5 and
            // deselects mboundView3, while a null view model or null isAlipay leaves the value
            // false.
            this.mboundView3.setSelected(viewModelIsAlipayGetNot);
            this.mboundView5.setSelected(viewModelIsAlipayGet);
        }
    }

    public static IncludePaymentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePaymentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludePaymentViewBinding>inflate(inflater, cn.taldatec.mobile.R.layout.include_payment_view, root, attachToRoot, bindingComponent);
    }

    public static IncludePaymentViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePaymentViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.include_payment_view, null, false), bindingComponent);
    }

    public static IncludePaymentViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePaymentViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout fails here
        // with a RuntimeException instead of a bad cast later.
        if (!"layout/include_payment_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePaymentViewBinding(bindingComponent, view);
    }
}
