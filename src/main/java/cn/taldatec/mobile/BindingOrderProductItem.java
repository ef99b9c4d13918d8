/*
 * Binds one detail row of an order to a ProductExtrasModel, putting the model's name into tvTitle
 * and its description into tvDes. The model is not observed, so the row refreshes only after
 * setInfoModel or invalidateAll sets a dirty bit and requests a rebind. executeBindings snapshots
 * and clears the bits under the lock, then reads both strings and sets them together. The inflate
 * and bind methods build the binding from the item_order_detail layout after checking the root's
 * tag.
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

import com.selnetor.domain.model.product.ProductExtrasModel;

public class BindingOrderProductItem extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every bound view in this layout is found by tag, so no id lookup is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    public final TextView tvDes;
    public final TextView tvTitle;
    // variables
    private ProductExtrasModel mInfoModel;

    // runtime
    private long mDirtyFlags = -1L;

    public BindingOrderProductItem(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, so onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        // The 3 slots are the root layout (0), tvTitle (1) and tvDes (2).
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvDes = ((TextView) bindings[2]);
        this.tvDes.setTag(null);
        this.tvTitle = ((TextView) bindings[1]);
        this.tvTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x3, so a full invalidation rewrites both texts even when
            // no model has been set.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.infoModel:
                setInfoModel((com.selnetor.domain.model.product.ProductExtrasModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * No listener is registered on the model, so changing its name or description later shows only
     * after this setter or invalidateAll is called again.
     */
    public void setInfoModel(ProductExtrasModel InfoModel) {
        this.mInfoModel = InfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public ProductExtrasModel getInfoModel() {
        return mInfoModel;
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
            mDirtyFlags = 0;
        }
        com.selnetor.domain.model.product.ProductExtrasModel infoModel = mInfoModel;
        java.lang.String infoModelGetName = null;
        java.lang.String infoModelGetDescription = null;

        // Mask 0x3 covers a new model (0x1) and full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and the two text views are set to
                // null.
                if (infoModel != null) {
                    // read infoModel.name
                    infoModelGetName = infoModel.getName();
                    // read infoModel.description
                    infoModelGetDescription = infoModel.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvDes.setText(infoModelGetDescription);
            this.tvTitle.setText(infoModelGetName);
        }
    }

    public static BindingOrderProductItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderProductItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_order_detail through DataBindingUtil, which returns the binding for that
        // layout's root.
        return DataBindingUtil.<BindingOrderProductItem>inflate(inflater, cn.taldatec.mobile.R.layout.item_order_detail, root, attachToRoot, bindingComponent);
    }
    public static BindingOrderProductItem inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderProductItem inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the row with no parent so that bind can check its root tag directly.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.item_order_detail, null, false), bindingComponent);
    }
    public static BindingOrderProductItem bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderProductItem bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_order_detail carries this tag; any other view throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/item_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingOrderProductItem(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): infoModel
        flag 1 (0x2L): null
    flag mapping end*/
}
