/*
 * Keeps the registration form's views and gives its three buttons (code timer, register and
 * forgot-password) one shared click listener from a MyRegisteredViewModel's onClickBtn. Setting
 * the view model or invalidating sets dirty bits under the lock and requests a rebind.
 * executeBindings swaps the bits for zero in one locked step and reapplies the listener whenever
 * any bit is set. The phone, code and password EditTexts are exposed as fields and never written
 * here.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.view.user.view.TimeTextView;
import cn.taldatec.mobile.viewmodel.user.MyRegisteredViewModel;

/**
 * Binds fragment_my_registered to a MyRegisteredViewModel: the three buttons take the view
 * model's click listener. Dirty bits: 0x1 viewModel, 0x2 full rebind.
 */
public class BindingMyRegistered extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_phone, 4);
        sViewsWithIds.put(R.id.edit_code, 5);
        // The three EditTexts carry ids rather than binding expressions, so they fill slots 4 to 6
        // by id and keep their tags.
        sViewsWithIds.put(R.id.edit_password, 6);
    }
    private final LinearLayout mboundView0;
    public final TimeTextView btnCode;
    public final TextView btnRegistered;
    public final TextView btnForgotPassword;
    public final EditText editPhone;
    public final EditText editCode;
    public final EditText editPassword;
    private MyRegisteredViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public BindingMyRegistered(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root and the three buttons at 0 to 3, whose binding tags are cleared
        // below, then the three fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCode = (TimeTextView) bindings[1];
        this.btnCode.setTag(null);
        this.btnRegistered = (TextView) bindings[2];
        this.btnRegistered.setTag(null);
        this.btnForgotPassword = (TextView) bindings[3];
        this.btnForgotPassword.setTag(null);
        this.editPhone = (EditText) bindings[4];
        this.editCode = (EditText) bindings[5];
        this.editPassword = (EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so the caller can tell the variable is not
     * in this layout. A value that is not a MyRegisteredViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((MyRegisteredViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MyRegisteredViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, outside the lock. A setViewModel that arrives during the pass
        // sets a new bit and requests another pass.
        MyRegisteredViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnClickBtn = null;

        // Runs for 0x1, 0x2 or both. Each button gets the same listener object, which receives the
        // tapped View. With no view model, all three buttons get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.onClickBtn
                viewModelOnClickBtn = viewModel.onClickBtn();
            }
            this.btnCode.setOnClickListener(viewModelOnClickBtn);
            this.btnRegistered.setOnClickListener(viewModelOnClickBtn);
            this.btnForgotPassword.setOnClickListener(viewModelOnClickBtn);
        }
    }

    public static BindingMyRegistered bind(View view, DataBindingComponent bindingComponent) {
        return new BindingMyRegistered(bindingComponent, view);
    }
}
