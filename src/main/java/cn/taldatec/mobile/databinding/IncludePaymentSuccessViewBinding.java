/*
 * Data binding for include_payment_success_view, attaching one click listener from
 * PaymentViewModel.onClickBtn() to both the continue and orders buttons. Unlike a plain variable,
 * the view model is registered for observation in slot 0, so a whole-object change notification
 * marks it dirty and schedules a rebind. Bit 0x1 marks a model change and 0x2 a full invalidation.
 * executeBindings clears both under the lock and re-reads the listener when either was set.
 */
package cn.taldatec.mobile.databinding;

import cn.taldatec.mobile.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.R;
import cn.taldatec.mobile.viewmodel.user.PaymentViewModel;

public class IncludePaymentSuccessViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView btnContinue;
    public final TextView btnOrders;
    private final LinearLayout mboundView0;
    private PaymentViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public IncludePaymentSuccessViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, used below as local field id 0 for the view
        // model.
        super(bindingComponent, root, 1);
        // Indices map to views as 0 root layout, 1 continue button and 2 orders button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnContinue = (TextView) bindings[1];
        this.btnContinue.setTag(null);
        this.btnOrders = (TextView) bindings[2];
        this.btnOrders.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches the 0x3 mask, so a full pass reattaches the listener to both buttons.
            mDirtyFlags = 0x2L;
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
            // Only BR.viewModel is handled, and other ids return false.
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
        // Registers the new model in slot 0 before storing it, so change notifications come from
        // the model now held.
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
        // Slot 0 is the only registration, so other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PaymentViewModel ViewModel, int fieldId) {
        // Only a BR._all notification, meaning the whole object changed, marks the model dirty. A
        // change reported for a single property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule executeBindings.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickBtn = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Re-registers the current model on each relevant pass, so observation follows
            // whatever mViewModel holds.
            updateRegistration(0, viewModel);
            // A null model leaves the listener null, which clears the click handling on both
            // buttons.
            if (viewModel != null) {
                    // read viewModel.onClickBtn
                    viewModelOnClickBtn = viewModel.onClickBtn();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one listener. It receives the clicked view as its argument, so
            // telling the buttons apart is up to that listener.
            this.btnContinue.setOnClickListener(viewModelOnClickBtn);
            this.btnOrders.setOnClickListener(viewModelOnClickBtn);
        }
    }

    public static IncludePaymentSuccessViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePaymentSuccessViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.include_payment_success_view, root, attachToRoot, bindingComponent);
    }

    public static IncludePaymentSuccessViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePaymentSuccessViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_payment_success_view, null, false), bindingComponent);
    }

    public static IncludePaymentSuccessViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePaymentSuccessViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for include_payment_success_view is accepted; any other view throws
        // instead of being bound.
        if (!"layout/include_payment_success_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePaymentSuccessViewBinding(bindingComponent, view);
    }
}
