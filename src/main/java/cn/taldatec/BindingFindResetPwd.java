/*
 * Binds the find/reset-password layout to a FindResetPwdViewModel and a plain isCode flag. The
 * constructor maps the inflated views into final fields once. After that, setters and observer
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and writes only the affected values into the views. The view model's
 * isNextStep ObservableBoolean decides which of the two LinearLayouts shows and what the confirm
 * button says. The view model's click listener goes to both buttons, and isCode drives the code
 * button. Bit 0x1 marks the view model, 0x2 isNextStep, 0x4 isCode and 0x8 a full invalidation.
 */
package cn.taldatec;

import cn.taldatec.mobile.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.user.view.TimeTextView;
import cn.taldatec.mobile.viewmodel.user.FindResetPwdViewModel;

public class BindingFindResetPwd extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no bound sub-layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 5 to 12 in the bindings
        // array, after slots 0 to 4, which hold the root and the views that do have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_old_pwd, 5);
        sViewsWithIds.put(R.id.edit_phone, 6);
        sViewsWithIds.put(R.id.ic_code, 7);
        sViewsWithIds.put(R.id.edit_code, 8);
        sViewsWithIds.put(R.id.ic_reset_pwd, 9);
        sViewsWithIds.put(R.id.edit_reset_pwd, 10);
        sViewsWithIds.put(R.id.ic_reset_pwd_again, 11);
        sViewsWithIds.put(R.id.eidt_reset_pwd_again, 12);
    }
    public final TimeTextView btnCode;
    public final TextView btnOk;
    public final EditText editCode;
    public final EditText editPhone;
    public final EditText editResetPwd;
    public final EditText eidtResetPwdAgain;
    public final ImageView icCode;
    public final ImageView icOldPwd;
    public final ImageView icResetPwd;
    public final ImageView icResetPwdAgain;
    public final LinearLayout llFindPwd;
    public final LinearLayout llResetPwd;
    private final LinearLayout mboundView0;
    private boolean mIsCode;
    private FindResetPwdViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * the first binding pass. Every read and write is done under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BindingFindResetPwd(DataBindingComponent bindingComponent, View root) {
        // Reserves two observer slots: slot 0 watches the view model and slot 1 its isNextStep
        // observable, matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Asks for 13 slots, numbered 0 to 12, which covers the highest index used in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnCode = (TimeTextView) bindings[2];
        // Only the views in slots 0 to 4 have their tag cleared after mapping; the views found by
        // id keep whatever tag they already had.
        this.btnCode.setTag(null);
        this.btnOk = (TextView) bindings[4];
        this.btnOk.setTag(null);
        this.editCode = (EditText) bindings[8];
        this.editPhone = (EditText) bindings[6];
        this.editResetPwd = (EditText) bindings[10];
        this.eidtResetPwdAgain = (EditText) bindings[12];
        this.icCode = (ImageView) bindings[7];
        this.icOldPwd = (ImageView) bindings[5];
        this.icResetPwd = (ImageView) bindings[9];
        this.icResetPwdAgain = (ImageView) bindings[11];
        this.llFindPwd = (LinearLayout) bindings[1];
        this.llFindPwd.setTag(null);
        this.llResetPwd = (LinearLayout) bindings[3];
        this.llResetPwd.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the data binding library can find it from the root
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x8 is part of every mask executeBindings checks
                // (0xb, 0x9 and 0xc), so the next pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((FindResetPwdViewModel) variable);
                break;
            case BR.isCode:
                setIsCode((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(FindResetPwdViewModel ViewModel) {
        // Registering before the field changes moves slot 0's listener from the old model to the
        // new one; passing null just removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits already pending, so an earlier change not yet bound is not lost.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public FindResetPwdViewModel getViewModel() {
        return mViewModel;
    }

    public void setIsCode(boolean isCode) {
        this.mIsCode = isCode;
        synchronized(this) {
            // isCode is a plain boolean with no observer, so this setter is the only way a new
            // value reaches the views.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public boolean getIsCode() {
        return mIsCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FindResetPwdViewModel) object, fieldId);
            case 1 :
                return onChangeIsNextStep((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FindResetPwdViewModel ViewModel, int fieldId) {
        // Reacts only to BR._all. A notification for one named property returns false and marks
        // nothing dirty, so the views update only when the whole model notifies.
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
    private boolean onChangeIsNextStep(ObservableBoolean isNextStep, int fieldId) {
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
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // while this pass runs sets new bits and causes another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        FindResetPwdViewModel viewModel = mViewModel;
        String viewModelIsNextStepBtnOkText = null;
        View.OnClickListener viewModelOnClickBtn = null;
        ObservableBoolean viewModelIsNextStepObservable = null;
        int viewModelIsNextStepViewGONEViewVISIBLE = 0;
        boolean isCode = mIsCode;
        int viewModelIsNextStepViewVISIBLEViewGONE = 0;
        boolean viewModelIsNextStep = false;

        // 0xb is 0x1 | 0x2 | 0x8: the view-model-derived values are recomputed when the model, its
        // isNextStep or everything has changed.
        if ((dirtyFlags & 0xbL) != 0) {
            updateRegistration(0, viewModel);

            // 0x9 skips re-reading the listener when only isNextStep toggled, because the listener
            // comes from the model alone.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                // read viewModel.onClickBtn
                viewModelOnClickBtn = viewModel.onClickBtn();
            }

            // read viewModel.isNextStep
            if (viewModel != null) {
                // Read on each pass because a model can hold a different ObservableBoolean.
                // updateRegistration(1) below moves slot 1's listener to it, or drops the listener
                // when the value is null.
                viewModelIsNextStepObservable = viewModel.isNextStep;
            }
            updateRegistration(1, viewModelIsNextStepObservable);

            // read viewModel.isNextStep.get()
            if (viewModelIsNextStepObservable != null) {
                // With no view model or no observable, this stays false, which gives the "not next
                // step" state.
                viewModelIsNextStep = viewModelIsNextStepObservable.get();
            }

                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelIsNextStep) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

            // read viewModel.isNextStep.get() ? @string/next_step : @string/app_ok
            viewModelIsNextStepBtnOkText = (viewModelIsNextStep) ? getRoot().getResources().getString(R.string.next_step)
                    : getRoot().getResources().getString(R.string.app_ok);

            // read viewModel.isNextStep.get() ? View.GONE : View.VISIBLE
            viewModelIsNextStepViewGONEViewVISIBLE = ((viewModelIsNextStep) ? (View.GONE) : (View.VISIBLE));

            // read viewModel.isNextStep.get() ? View.VISIBLE : View.GONE
            viewModelIsNextStepViewVISIBLEViewGONE = ((viewModelIsNextStep) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is 0x4 | 0x8: runs when isCode changed or on a full invalidation.
            this.btnCode.setSelected(isCode);
            this.btnCode.setIsCode(isCode);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both buttons share one listener. With no view model it is null, so clicks on both
            // buttons are cleared.
            this.btnCode.setOnClickListener(viewModelOnClickBtn);
            this.btnOk.setOnClickListener(viewModelOnClickBtn);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With isNextStep true, btnOk shows R.string.next_step, llFindPwd is VISIBLE and
            // llResetPwd is GONE. With false, or no view model, it shows R.string.app_ok,
            // llFindPwd is GONE and llResetPwd is VISIBLE.
            this.btnOk.setText(viewModelIsNextStepBtnOkText);
            this.llFindPwd.setVisibility(viewModelIsNextStepViewVISIBLEViewGONE);
            this.llResetPwd.setVisibility(viewModelIsNextStepViewGONEViewVISIBLE);
        }
    }
    /**
     * These overloads without a component use DataBindingUtil's default component; the others take
     * one explicitly.
     */
    public static BindingFindResetPwd inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindingFindResetPwd inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BindingFindResetPwd>inflate(inflater, R.layout.fragment_find_reset_pwd, root, attachToRoot, bindingComponent);
    }
    public static BindingFindResetPwd inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindingFindResetPwd inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root's tag
        // is checked as well.
        return bind(inflater.inflate(R.layout.fragment_find_reset_pwd, null, false), bindingComponent);
    }
    public static BindingFindResetPwd bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindingFindResetPwd bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag leads to this RuntimeException instead of
        // a NullPointerException. A view inflated from any other layout is rejected the same way.
        if (!"layout/fragment_find_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingFindResetPwd(bindingComponent, view);
    }

}
