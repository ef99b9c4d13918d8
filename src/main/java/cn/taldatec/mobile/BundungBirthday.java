/*
 * Binds one picker row: the name from a BaseDataModel, and a check mark that is visible only while
 * isSelector is true. Each setter sets its own dirty bit and requests a rebind. executeBindings
 * updates only the view whose input changed, and a full rebind updates both.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnetor.domain.model.base.BaseDataModel;

/**
 * Binds item_birthday: a picker row showing a BaseDataModel's name, with the check mark shown
 * when isSelector is true. Dirty bits: 0x1 dataModel, 0x2 isSelector, 0x4 full rebind.
 */
public class BundungBirthday extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    public final TextView tvName;
    public final TextView tvCheck;
    private BaseDataModel mDataModel;
    /**
     * Defaults to false, so after the constructor's full rebind the check mark is GONE until
     * setIsSelector(true) is called.
     */
    private boolean mIsSelector;
    private long mDirtyFlags = -1L;

    public BundungBirthday(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvCheck = (TextView) bindings[2];
        this.tvCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            case BR.dataModel:
                setDataModel((BaseDataModel) variable);
                break;
            case BR.isSelector:
                // Unboxes the Object, so for isSelector the variable must be a non-null Boolean.
                setIsSelector((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDataModel(BaseDataModel dataModel) {
        this.mDataModel = dataModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setIsSelector(boolean isSelector) {
        this.mIsSelector = isSelector;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the same lock as the read, so bits set during the pass lead to another
            // pass.
            mDirtyFlags = 0;
        }
        BaseDataModel dataModel = mDataModel;
        boolean isSelector = mIsSelector;
        String dataModelName = null;

        // 0x5 means dataModel or full rebind. Example: setIsSelector(true) alone leaves 0x2, and
        // 0x2 & 0x5 is 0, so the name is not touched. A null model sets the name to null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataModel != null) {
                // read dataModel.name
                dataModelName = dataModel.getName();
            }
            this.tvName.setText(dataModelName);
        }
        // 0x6 means isSelector or full rebind. With the 0x2 from that example, 0x2 & 0x6 = 0x2, so
        // only the check mark's visibility is set. GONE also removes the mark from the row's
        // layout.
        if ((dirtyFlags & 0x6L) != 0) {
            // read isSelector ? View.VISIBLE : View.GONE
            this.tvCheck.setVisibility(isSelector ? View.VISIBLE : View.GONE);
        }
    }

    public static BundungBirthday bind(View view, DataBindingComponent bindingComponent) {
        return new BundungBirthday(bindingComponent, view);
    }
}
