/*
 * Binds a UserMenuViewModel to the views of the fragment_user_menu layout, using a bitmask of
 * dirty flags to track what needs refreshing. Setting the view model, or a change notice from one
 * of its observable fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears that mask under the lock, re-reads only the values whose bits are set,
 * re-registers listeners on whatever observables it finds, and writes the results to the views.
 * There are four observable slots: slot 0 holds the view model, slot 1 orderCount, slot 2 isLogin
 * and slot 3 tvloginhint. Instances come from the static inflate and bind methods, which check the
 * root view's tag.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.taldatec.mobile.viewmodel.user.UserMenuViewModel;

public class BindingUserMenu extends ViewDataBinding {
    /**
     * Both are null, so there are no included layouts and no views looked up by id alone; each of
     * the nine views is located through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView btnExit;
    public final RelativeLayout btnMyOrder;
    public final RelativeLayout btnMyPassword;
    public final RelativeLayout btnMyReservation;
    public final TextView btnQqLogin;
    public final TextView btnWeixinLogin;
    private final RelativeLayout rootLayout;
    private final TextView tvOrderCount;
    public final TextView tvLoginHint;
    // variables
    private UserMenuViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x10 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public BindingUserMenu(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Nine views are mapped, so indices 0 to 8 are filled and each cast below relies on that
        // layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnExit = (TextView) bindings[4];
        this.btnExit.setTag(null);
        this.btnMyOrder = (RelativeLayout) bindings[5];
        this.btnMyOrder.setTag(null);
        this.btnMyPassword = (RelativeLayout) bindings[8];
        this.btnMyPassword.setTag(null);
        this.btnMyReservation = (RelativeLayout) bindings[7];
        this.btnMyReservation.setTag(null);
        this.btnQqLogin = (TextView) bindings[3];
        this.btnQqLogin.setTag(null);
        this.btnWeixinLogin = (TextView) bindings[2];
        this.btnWeixinLogin.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOrderCount = (TextView) bindings[6];
        this.tvOrderCount.setTag(null);
        this.tvLoginHint = (TextView) bindings[1];
        this.tvLoginHint.setTag(null);
        setRootTag(root);
        // The initial invalidation guarantees that the first executeBindings fills every view,
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask in executeBindings contains it: 0x10 & 0x13, &
                // 0x11, & 0x15 and & 0x19 are all non-zero, so every branch runs.
                mDirtyFlags = 0x10L;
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
            switch(variableId) {
                // Only the viewModel id is accepted; any other id returns false and changes
                // nothing.
                case BR.viewModel:
                    setViewModel((UserMenuViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(UserMenuViewModel ViewModel) {
        // Registering in slot 0 before storing lets a property-change notice from the new view
        // model reach onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in all four sub-masks, so replacing the view model recomputes the
            // click listener, order text, visibility and login hint.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public UserMenuViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration, which tells the
        // code which observable reported the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UserMenuViewModel) object, fieldId);
            case 1 :
                return onChangeOrderCount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIsLogin((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTvLoginHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks the binding dirty; a notice for any other field id returns false
     * and leaves the flags as they were.
     */
    private boolean onChangeViewModel(UserMenuViewModel ViewModel, int fieldId) {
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
    /**
     * Bit 0x2 falls only in mask 0x13, so an orderCount change refreshes just the tvOrderCount
     * text.
     */
    private boolean onChangeOrderCount(ObservableField<String> OrderCount, int fieldId) {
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
    /**
     * Bit 0x4 falls only in mask 0x15, so a login change refreshes only the visibility of btnExit
     * and tvOrderCount.
     */
    private boolean onChangeIsLogin(ObservableBoolean IsLogin, int fieldId) {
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
    /**
     * Bit 0x8 falls only in mask 0x19, so only tvLoginHint's text is rewritten.
     */
    private boolean onChangeTvLoginHint(ObservableField<String> TvLoginHint, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isLoginBooleanGetVisible = 0;
        java.lang.String stringFormatTvOrderCountGetAndroidStringMyOrderCountOrderCount = null;
        android.view.View.OnClickListener onClick = null;
        android.databinding.ObservableBoolean isLogin = null;
        java.lang.String javaLangStringViewModelOrderCount = null;
        android.databinding.ObservableField<java.lang.String> tvloginhint = null;
        boolean isLoginGet = false;
        java.lang.String tvloginhintGet = null;
        cn.taldatec.mobile.viewmodel.user.UserMenuViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> OrderCount = null;

        // 0x1f covers flags 0 to 4, so this block is entered whenever any variable or field flag,
        // or the full-invalidate flag, is set.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Slot 0 is re-registered on every pass, so the listener always follows the view
                // model held right now.
                updateRegistration(0, viewModel);

            // A null view model or null orderCount field still reaches String.format, but with a
            // null argument.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderCount
                        OrderCount = viewModel.orderCount;
                    }
                        // This runs even when the field is null, so slot 1 always reflects the
                        // field the current view model holds.
                        updateRegistration(1, OrderCount);
                    if (OrderCount != null) {
                        // read OrderCount.get()
                        javaLangStringViewModelOrderCount = OrderCount.get();
                    }

                    // read String.format(@string/my_order_count, OrderCount)
                    stringFormatTvOrderCountGetAndroidStringMyOrderCountOrderCount = java.lang.String.format(getRoot().getResources().getString(R.string.my_order_count), javaLangStringViewModelOrderCount);
            }
            // The click listener depends only on the view model (0x1) or a full invalidate (0x10),
            // never on the observable fields.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onClickBtn()
                        onClick = viewModel.onClickBtn();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isLogin
                        isLogin = viewModel.isLogin;
                    }
                        // As with slot 1, slot 2 is re-registered with whatever isLogin is now,
                        // including null.
                        updateRegistration(2, isLogin);
                    // If the view model or isLogin is null, isLoginGet keeps its default of false,
                    // so the views below end up GONE.
                    if (isLogin != null) {
                        // read IsLogin.get()
                        isLoginGet = isLogin.get();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(isLoginGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read IsLogin.get() ? View.VISIBLE : View.GONE
                    isLoginBooleanGetVisible = ((isLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.tvloginhint
                        tvloginhint = viewModel.tvloginhint;
                    }
                        // Re-registering slot 3 means later changes to the hint text set bit 0x8
                        // through onChangeTvLoginHint.
                        updateRegistration(3, tvloginhint);
                    if (tvloginhint != null) {
                        // read TvLoginHint.get()
                        tvloginhintGet = tvloginhint.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // One listener object is shared by all six buttons, and it is null when there is no
            // view model.
            this.btnExit.setOnClickListener(onClick);
            this.btnMyOrder.setOnClickListener(onClick);
            this.btnMyPassword.setOnClickListener(onClick);
            this.btnMyReservation.setOnClickListener(onClick);
            this.btnQqLogin.setOnClickListener(onClick);
            this.btnWeixinLogin.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // btnExit and tvOrderCount show or hide together; for example, isLogin.get() true
            // gives VISIBLE, while false or a missing field gives GONE.
            this.btnExit.setVisibility(isLoginBooleanGetVisible);
            this.tvOrderCount.setVisibility(isLoginBooleanGetVisible);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // This text is rewritten when the view model or orderCount changes, but not when
            // isLogin does.
            this.tvOrderCount.setText(stringFormatTvOrderCountGetAndroidStringMyOrderCountOrderCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.tvLoginHint.setText(tvloginhintGet);
        }
    }

    public static BindingUserMenu inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindingUserMenu inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This path inflates with the parent and attach flag passed through to DataBindingUtil.
        return DataBindingUtil.<BindingUserMenu>inflate(inflater, cn.taldatec.mobile.R.layout.fragment_user_menu, root, attachToRoot, bindingComponent);
    }
    public static BindingUserMenu inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindingUserMenu inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This path inflates with no parent and then goes through bind, so the root tag check
        // below applies.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.fragment_user_menu, null, false), bindingComponent);
    }
    public static BindingUserMenu bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindingUserMenu bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout throws here
        // before a binding is built.
        if (!"layout/fragment_user_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingUserMenu(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): ViewModel.orderCount
        flag 2 (0x4L): ViewModel.isLogin
        flag 3 (0x8L): ViewModel.tvloginhint
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewModel.isLogin.get() false
        flag 6 (0x40L): ViewModel.isLogin.get() true
    flag mapping end*/
}
