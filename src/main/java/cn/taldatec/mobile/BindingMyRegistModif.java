/*
 * Keeps the page root and the FrameLayout that holds a fragment, and accepts a
 * MyRegistModifViewModel only to store it. No expression reads the view model, so executeBindings
 * does nothing but clear the dirty bits. hasPendingBindings turns false after the first pass that
 * invalidateAll asks for.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.taldatec.mobile.viewmodel.user.MyRegistModifViewModel;

/**
 * Binds page_my_regist_modif: the page and the container the fragment goes into. No view is
 * filled from the view model.
 */
public class BindingMyRegistModif extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The fragment container has an id but no binding expression, so mapBindings finds it by
        // id and puts it in slot 1 of the two slots.
        sViewsWithIds.put(R.id.layout_fragment, 1);
    }
    public final LinearLayout page;
    public final FrameLayout layoutFragment;
    private MyRegistModifViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public BindingMyRegistModif(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.page = (LinearLayout) bindings[0];
        this.page.setTag(null);
        this.layoutFragment = (FrameLayout) bindings[1];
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
                setViewModel((MyRegistModifViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MyRegistModifViewModel viewModel) {
        // Only the field changes. No dirty bit is set and no rebind is requested, since nothing on
        // screen depends on the view model.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass; without it, hasPendingBindings would stay true
            // from the 0x2 that invalidateAll set.
            mDirtyFlags = 0;
        }
    }

    public static BindingMyRegistModif bind(View view, DataBindingComponent bindingComponent) {
        return new BindingMyRegistModif(bindingComponent, view);
    }
}
