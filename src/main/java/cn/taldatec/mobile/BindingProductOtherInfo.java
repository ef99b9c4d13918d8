/*
 * Binds one product extra to a collapsible row. nameView and descriptionView take their text from
 * a ProductExtrasModel, and isExpandable chooses between showing descriptionView or extraView and
 * sets the selected state of expandIcon. Setters record a dirty bit and request a rebind;
 * executeBindings then recomputes and writes only the groups whose bits are set. Two more views,
 * layoutTitle and iamge, are only looked up by id and receive no bound values. Neither input is
 * observed, so changes inside the model show only after the model is set again.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnetor.domain.model.product.ProductExtrasModel;

public class BindingProductOtherInfo extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views that carry no binding expression. This lets
     * mapBindings put layoutTitle at slot 5 and iamge at slot 6, after the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title, 5);
        sViewsWithIds.put(R.id.iamge, 6);
    }
    @NonNull
    public final ImageView iamge;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView expandIcon;
    @NonNull
    private final TextView extraView;
    @NonNull
    private final TextView descriptionView;
    private boolean mIsExpandable;
    @Nullable
    private ProductExtrasModel mExtrasModel;
    // bit 0: isExpandable, bit 1: extrasModel, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public BindingProductOtherInfo(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots in all: five bound views found by tag at 0 to 4, then the two id-only views
        // at 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Unlike the bound views, these two are not cleared of tags, because they were found by id
        // rather than by binding tag.
        this.iamge = (ImageView) bindings[6];
        this.layoutTitle = (RelativeLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.expandIcon = (ImageView) bindings[2];
        this.expandIcon.setTag(null);
        this.extraView = (TextView) bindings[3];
        this.extraView.setTag(null);
        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidate-all is bit 2, value 4, here because this binding has only two variables.
            // It passes both masks in executeBindings, 0x5 and 0x6.
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.isExpandable:
                // The Boolean is auto-unboxed, so a null value throws NullPointerException and a
                // non-Boolean throws ClassCastException.
                setIsExpandable((Boolean) variable);
                break;
            case BR.extrasModel:
                setExtrasModel((ProductExtrasModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsExpandable(boolean isExpandable) {
        this.mIsExpandable = isExpandable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public boolean getIsExpandable() {
        return mIsExpandable;
    }

    public void setExtrasModel(@Nullable ProductExtrasModel extrasModel) {
        this.mExtrasModel = extrasModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Nullable
    public ProductExtrasModel getExtrasModel() {
        return mExtrasModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: the constructor registers zero listener slots, so no field changes
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter that runs during binding from losing
        // its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String extrasModelDescription = null;
        int descriptionViewVisibility = 0;
        int extraViewVisibility = 0;
        java.lang.String extrasModelName = null;
        boolean isExpandable = mIsExpandable;
        ProductExtrasModel extrasModel = mExtrasModel;

        // 0x5 is the isExpandable bit or the invalidate-all bit. For example,
        // setIsExpandable(true) gives dirtyFlags 0x1, which makes descriptionView VISIBLE and
        // extraView GONE. Since 0x1 & 0x6 is zero, the texts are not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            if((dirtyFlags & 0x5L) != 0) {
                if(isExpandable) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read (isExpandable) ? View.VISIBLE : View.GONE
                descriptionViewVisibility = ((isExpandable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (isExpandable) ? View.GONE : View.VISIBLE
                extraViewVisibility = ((isExpandable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 is the extrasModel bit or the invalidate-all bit. A null model leaves both strings
        // null, which clears the name and description text.
        if ((dirtyFlags & 0x6L) != 0) {


                if (extrasModel != null) {
                    // read extrasModel.description
                    extrasModelDescription = extrasModel.getDescription();
                    // read extrasModel.name
                    extrasModelName = extrasModel.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.nameView.setText(extrasModelName);
            // descriptionView gets its text even while collapsed, so expanding it later only
            // changes its visibility.
            this.descriptionView.setText(extrasModelDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // expandIcon's selected state follows isExpandable, so any selected-state drawable on
            // the icon can follow the expansion.
            this.expandIcon.setSelected(isExpandable);
            this.extraView.setVisibility(extraViewVisibility);
            this.descriptionView.setVisibility(descriptionViewVisibility);
        }
    }

    public static BindingProductOtherInfo inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BindingProductOtherInfo inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_product_other_info, root,
                attachToRoot, bindingComponent);
    }

    public static BindingProductOtherInfo inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BindingProductOtherInfo inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached; bind then checks the root
        // view's tag.
        return bind(inflater.inflate(R.layout.item_product_other_info, null, false), bindingComponent);
    }

    public static BindingProductOtherInfo bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindingProductOtherInfo bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's own tag; any other view throws a RuntimeException
        // that names the tag it found.
        if (!"layout/item_product_other_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingProductOtherInfo(bindingComponent, view);
    }
}
