/*
 * Keeps the login page's views and gives both of its buttons the click listener that a
 * LoginViewModel returns from onClickBtn. setViewModel and invalidateAll set dirty bits under the
 * object's lock and ask for a rebind. executeBindings later takes and clears the bits in one
 * locked step, and when any bit is set it reads the listener and applies it. The two EditTexts are
 * exposed as fields and never written by the binding.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.viewmodel.user.LoginViewModel;

/**
 * Binds page_login to a LoginViewModel: both buttons take the view model's click listener.
 * Dirty bits: 0x1 viewModel, 0x2 full rebind.
 */
public class BindingLogin extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the array that
     * mapBindings fills: the phone field goes to 3 and the password field to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_phone, 3);
        sViewsWithIds.put(R.id.text_password, 4);
    }
    public final LinearLayout page;
    public final TextView btnLogin;
    public final TextView btnForgotPassword;
    public final EditText textPhone;
    public final EditText textPassword;
    private LoginViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, so the
     * first pass applies everything.
     */
    private long mDirtyFlags = -1L;

    public BindingLogin(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 2 are the tagged views, whose tags are cleared below, and 3 and 4 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.page = (LinearLayout) bindings[0];
        this.page.setTag(null);
        this.btnLogin = (TextView) bindings[1];
        this.btnLogin.setTag(null);
        this.btnForgotPassword = (TextView) bindings[2];
        this.btnForgotPassword.setTag(null);
        this.textPhone = (EditText) bindings[3];
        this.textPassword = (EditText) bindings[4];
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((LoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(LoginViewModel viewModel) {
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
        LoginViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnClickBtn = null;

        // 0x3 covers a new view model and a full rebind. Example: setViewModel right after
        // construction leaves 0x2 | 0x1 = 0x3, so one pass sets both listeners. With a null view
        // model, both buttons get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.onClickBtn
                viewModelOnClickBtn = viewModel.onClickBtn();
            }
            this.btnLogin.setOnClickListener(viewModelOnClickBtn);
            this.btnForgotPassword.setOnClickListener(viewModelOnClickBtn);
        }
    }

    public static BindingLogin bind(View view, DataBindingComponent bindingComponent) {
        return new BindingLogin(bindingComponent, view);
    }
}
