/*
 * Connects the password-change layout to a PasswordModifyViewModel. The constructor copies the
 * layout's views into fields, and setViewModel stores the model and marks it dirty.
 * executeBindings later passes the model's click listener to btnOk. A bit mask, guarded by
 * synchronizing on this, records what needs rebinding: setters and change callbacks set bits, and
 * executeBindings reads and clears them in one step. The static inflate and bind methods are the
 * ways to obtain an instance.
 */
package cn.taldatec;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.BR;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.viewmodel.user.PasswordModifyViewModel;

public class BindingPasswordModify extends ViewDataBinding  {

    /**
     * There are no included layouts, so sIncludes stays null and mapBindings has nothing extra to
     * expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 7 of the bindings array; slots 0 and 1 (root and btnOk) are
        // not located through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_old_pwd, 2);
        sViewsWithIds.put(R.id.eidt_old_pwd, 3);
        sViewsWithIds.put(R.id.ic_new_pwd, 4);
        sViewsWithIds.put(R.id.eidt_new_pwd, 5);
        sViewsWithIds.put(R.id.ic_new_pwd_again, 6);
        sViewsWithIds.put(R.id.eidt_new_pwd_again, 7);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView btnOk;
    public final EditText eidtNewPwd;
    public final EditText eidtNewPwdAgain;
    public final EditText eidtOldPwd;
    public final ImageView icNewPwd;
    public final ImageView icNewPwdAgain;
    public final ImageView icOldPwd;
    // variables
    private PasswordModifyViewModel mViewModel;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Every view field gets its final value here, so the slot indices used below must agree with
     * sViewsWithIds and the layout, or a cast fails.
     */
    public BindingPasswordModify(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local field ids; only id 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1);
        // The array has 8 slots, indices 0 (root) to 7, one per view that the fields below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnOk = (TextView) bindings[1];
        // Only btnOk and the root have their tag cleared; they are the two slots not listed in
        // sViewsWithIds.
        this.btnOk.setTag(null);
        this.eidtNewPwd = (EditText) bindings[5];
        this.eidtNewPwdAgain = (EditText) bindings[7];
        this.eidtOldPwd = (EditText) bindings[3];
        this.icNewPwd = (ImageView) bindings[4];
        this.icNewPwdAgain = (ImageView) bindings[6];
        this.icOldPwd = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits set) and is narrowed here to 0x2. A first full bind
        // is scheduled even with no view model, so btnOk starts with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it overwrites instead of ORing, and lies in mask 0x3
                // together with the view-model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or change callback until executeBindings clears the mask.
     */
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
     * Only BR.viewModel is accepted; any other id returns false without a cast, while a wrong
     * object type for that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((PasswordModifyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PasswordModifyViewModel viewModel) {
        // Moves the observer for local field 0 onto the new model before storing it, so
        // notifications from the old model no longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 alone is enough, since executeBindings tests mask 0x3.
        super.requestRebind();
    }
    public PasswordModifyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Local field 0 is the view model; any other id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PasswordModifyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PasswordModifyViewModel object, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications (BR._all) set bit 0x1; a notification for a single
            // property returns false and leaves the flags untouched.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change arriving while views are written sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickBtnAndroidViewViewOnClickListener = null;
        PasswordModifyViewModel viewModel = mViewModel;

        // Either 0x1 (model set or changed) or 0x2 (full rebind) rereads the listener, and
        // re-registering keeps the observer on whichever model is current.
        if ((dirtyFlags & 0x3L) != 0) {
                updateRegistration(0, viewModel);
                // With no model the listener stays null, and setOnClickListener(null) then removes
                // any click handler from btnOk.
                if (viewModel != null) {
                    viewModelOnClickBtnAndroidViewViewOnClickListener = viewModel.onClickBtn();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnOk.setOnClickListener(viewModelOnClickBtnAndroidViewViewOnClickListener);
        }
    }
    /**
     * Uses the default binding component; like the four-argument overload it inflates
     * fragment_password_modify.
     */
    @NonNull
    public static BindingPasswordModify inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindingPasswordModify inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BindingPasswordModify>inflate(inflater, cn.taldatec.mobile.R.layout.fragment_password_modify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BindingPasswordModify inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then hands the view to bind, which checks its tag.
     */
    @NonNull
    public static BindingPasswordModify inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.fragment_password_modify, null, false), bindingComponent);
    }
    @NonNull
    public static BindingPasswordModify bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindingPasswordModify bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, including one with no tag, fails here with a
        // RuntimeException before the constructor's casts run.
        if (!"layout/fragment_password_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingPasswordModify(bindingComponent, view);
    }
}
