/*
 * Connects the page_app_start layout to a binding object that exposes its image view and root
 * LinearLayout as fields. Pending work is tracked in mDirtyFlags: bit 0x1 means a change was
 * reported on observable slot 0, and bit 0x2 means a full invalidation. The constructor maps the
 * views, tags the root with this binding and then invalidates, so a first binding pass is always
 * scheduled. The static inflate and bind overloads all end in bind(view, component), which accepts
 * only a view carrying this layout's tag.
 */
package cn.taldatec.mobile;

import android.view.View;

public class BindingAppStart extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the array that mapBindings returns: iamge lands in slot 1.
        // Slot 0 is the root, which mapBindings finds by its tag and not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iamge, 1);
    }
    // views
    public final android.widget.ImageView iamge;
    public final android.widget.LinearLayout page;

    /**
     * Starting with every bit set makes hasPendingBindings report true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BindingAppStart(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable slots this binding can listen to. Only
        // slot 0 is used, in onFieldChange.
        super(bindingComponent, root, 1);
        // Two slots in all: 0 for the root page and 1 for iamge.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.iamge = (android.widget.ImageView) bindings[1];
        this.page = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has done its job once mapBindings has located the view. setRootTag
        // then attaches this binding object to the root view.
        this.page.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, so any earlier partial bits are
                // replaced by the single full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The return value tells the caller whether this layout knows the variable id. Any id
        // other than BR.viewModel yields false.
        boolean variableSet = true;
            switch(variableId) {
                case BR.viewModel:
                    // the view model variable is accepted but not bound by this layout
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(cn.taldatec.mobile.viewmodel.home.AppStartViewModel ViewModel) {
    }
    public cn.taldatec.mobile.viewmodel.home.AppStartViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other localFieldId is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.taldatec.mobile.viewmodel.home.AppStartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.taldatec.mobile.viewmodel.home.AppStartViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true, which asks the base
        // class for a rebind. Changes to individual properties return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that the setters and listeners use,
        // so a change arriving during a pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BindingAppStart inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses DataBindingUtil so the parent and attachToRoot are handled by the library, which
     * creates the binding for this layout.
     */
    public static BindingAppStart inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BindingAppStart>inflate(inflater, cn.taldatec.mobile.R.layout.page_app_start, root, attachToRoot, bindingComponent);
    }
    public static BindingAppStart inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind and its tag check.
     */
    public static BindingAppStart inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.page_app_start, null, false), bindingComponent);
    }
    public static BindingAppStart bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingAppStart bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout's tag, including a view with no tag,
        // throws a RuntimeException instead of being bound.
        if (!"layout/page_app_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingAppStart(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
