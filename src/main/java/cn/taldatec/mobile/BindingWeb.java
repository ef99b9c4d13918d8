/*
 * Holds references to the page_web_activity layout's root LinearLayout and its WebView, but binds
 * no values to them. The viewModel variable is accepted without being stored, getViewModel returns
 * null, and executeBindings only clears the dirty flags. Instances come from the static inflate
 * and bind methods after the root tag is checked.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.taldatec.mobile.viewmodel.web.WebViewModel;

public class BindingWeb extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The WebView is found by its id at index 1, so unlike page it has no binding tag and its
        // own tag is left untouched.
        sViewsWithIds.put(R.id.webView, 1);
    }
    // views
    public final LinearLayout page;
    public final WebView webView;
    private long mDirtyFlags = -1L;

    public BindingWeb(DataBindingComponent bindingComponent, View root) {
        // One observable slot is declared, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 is the root and index 1 is the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.page = (LinearLayout) bindings[0];
        this.page.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1; executeBindings reads no flags, so this only keeps
                // hasPendingBindings true until the next pass.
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
            switch(variableId) {
                // A viewModel id reports success but the object is not kept, so getViewModel still
                // returns null afterwards.
                case BR.viewModel:
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(WebViewModel ViewModel) {
    }
    public WebViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WebViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WebViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A BR._all notice in slot 0 sets bit 0x1, which only matters to hasPendingBindings.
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
        // Clearing the flags is the whole pass; nothing is written to page or webView.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static BindingWeb inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindingWeb inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BindingWeb>inflate(inflater, cn.taldatec.mobile.R.layout.page_web_activity, root, attachToRoot, bindingComponent);
    }
    public static BindingWeb inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindingWeb inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.page_web_activity, null, false), bindingComponent);
    }
    public static BindingWeb bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindingWeb bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes a RuntimeException that includes the tag
        // actually found.
        if (!"layout/page_web_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingWeb(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
