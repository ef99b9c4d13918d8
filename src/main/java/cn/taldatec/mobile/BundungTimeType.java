/*
 * Data binding for the item_tv_tag_left layout, showing a TimetablesModel as a departure date in
 * tvTimeLeft and a formatted stock count in tvLeftCout. Setting the model sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the dirty flags under the lock and
 * writes both texts. The model itself is not observed, so edits inside it appear only after
 * setViewModel is called again or all bindings are invalidated.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnetor.domain.model.home.TimetablesModel;

public class BundungTimeType extends ViewDataBinding {
    /**
     * Both are null, so mapBindings has no included layouts and no extra id-only views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tvLeftCout;
    public final TextView tvTimeLeft;
    private final LinearLayout mboundView0;
    private TimetablesModel mViewModel;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. Starting at -1, with all
     * bits set, makes the binding pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BundungTimeType(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the three tagged views by index: 0 is the root layout, 1 the time text and 2
        // the count text. Each setTag(null) then clears the binding tag the view carried.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLeftCout = (TextView) bindings[2];
        this.tvLeftCout.setTag(null);
        this.tvTimeLeft = (TextView) bindings[1];
        this.tvTimeLeft.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so both texts are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, which drops a pending 0x1. That is
            // harmless because 0x2 alone still passes the 0x3 mask in executeBindings, so every
            // view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidation until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Any other id returns false, telling the caller this layout
        // has no such variable.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TimetablesModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TimetablesModel viewModel) {
        // Only the flag update is synchronized; the view writes are deferred by requestRebind to
        // executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public TimetablesModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so no change inside the model triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means that a setter called during
            // this pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimetablesModel viewModel = mViewModel;
        int viewModelStock = 0;
        java.lang.String tvTimeLeftViewModelDepartureDate = null;
        java.lang.String tvLeftCoutandroidStringLeftCountViewModelStock = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, stock stays 0 and the date null, so the count text is still
            // formatted with 0 and the time text is cleared.
            if (viewModel != null) {
                // read viewModel.stock
                viewModelStock = viewModel.getStock();
                // read viewModel.departureDate
                tvTimeLeftViewModelDepartureDate = viewModel.getDepartureDate();
            }
            // Uses the left_count string resource as the String.format pattern. For example, stock
            // 12 passes 12 as its argument.
            tvLeftCoutandroidStringLeftCountViewModelStock = String.format(getRoot().getResources().getString(R.string.left_count),viewModelStock);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvLeftCout.setText(tvLeftCoutandroidStringLeftCountViewModelStock);
            this.tvTimeLeft.setText(tvTimeLeftViewModelDepartureDate);
        }
    }

    public static BundungTimeType inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BundungTimeType inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_tv_tag_left, root, attachToRoot, bindingComponent);
    }

    public static BundungTimeType inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BundungTimeType inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_tv_tag_left, null, false), bindingComponent);
    }

    public static BundungTimeType bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BundungTimeType bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag data binding gives this layout. A view from any other layout
        // throws here instead of being bound.
        if (!"layout/item_tv_tag_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BundungTimeType(bindingComponent, view);
    }
}
