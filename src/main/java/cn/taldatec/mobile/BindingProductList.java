/*
 * Fills one product list item from a ProductTimetablesModel and two flags, isSelected and isHas.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then recomputes only the groups whose bits are set: title, date and price text
 * come from the model, text colour and selectedIndicator from isSelected, and the background and
 * hasIndicator from isHas. Nothing is registered as observable, so a change inside the model shows
 * only after the model is set again or invalidateAll is called.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.taldatec.mobile.view.product.adapter.ProductListAdapter;

import com.selnetor.common.string.StringUtil;
import com.selnetor.domain.model.product.ProductTimetablesModel;

public class BindingProductList extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout itemLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final ImageView selectedIndicator;
    @NonNull
    private final ImageView hasIndicator;
    @Nullable
    private ProductTimetablesModel mTimetablesModel;
    private boolean mIsSelected;
    private boolean mIsHas;
    // bit 0: timetablesModel, bit 1: isSelected, bit 2: isHas, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public BindingProductList(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots, because none of the three variables is watched through
        // updateRegistration. That is why onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0);
        // The six views are indexed by binding tag: the item FrameLayout at 0, the three text
        // views at 1 to 3, and the two indicators at 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemLayout = (FrameLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[2];
        this.dateView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.selectedIndicator = (ImageView) bindings[4];
        this.selectedIndicator.setTag(null);
        this.hasIndicator = (ImageView) bindings[5];
        this.hasIndicator.setTag(null);
        setRootTag(root);
        // Queues a full first pass. Until the setters are called, the model is null and both flags
        // are false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone passes each mask in executeBindings (0x9, 0xa and 0xc), so this one
            // assignment forces every view group to be rewritten.
            mDirtyFlags = 8;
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
            case BR.timetablesModel:
                setTimetablesModel((ProductTimetablesModel) variable);
                break;
            case BR.isSelected:
                // The Boolean is auto-unboxed for the boolean setter. Passing null for isSelected
                // or isHas therefore throws NullPointerException, and a non-Boolean value throws
                // ClassCastException.
                setIsSelected((Boolean) variable);
                break;
            case BR.isHas:
                setIsHas((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTimetablesModel(@Nullable ProductTimetablesModel timetablesModel) {
        // A null model is accepted. executeBindings then binds a null title and date inputs, a
        // stock of 0 and a price of 0.
        this.mTimetablesModel = timetablesModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public ProductTimetablesModel getTimetablesModel() {
        return mTimetablesModel;
    }

    public void setIsSelected(boolean isSelected) {
        // Each setter marks its bit and requests a rebind even when the value has not changed. The
        // views update on the next pass, not inside this call.
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public boolean getIsSelected() {
        return mIsSelected;
    }

    public void setIsHas(boolean isHas) {
        this.mIsHas = isHas;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public boolean getIsHas() {
        return mIsHas;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because with no registered observables there is never a change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding leaves its
        // bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double timetablesModelPrice = 0;
        int timetablesModelStock = 0;
        int hasIndicatorVisibility = 0;
        java.lang.String timetablesModelDepartureDate = null;
        java.lang.String priceText = null;
        java.lang.String dateText = null;
        boolean titleEmpty = false;
        int selectedIndicatorVisibility = 0;
        Drawable itemLayoutBackground = null;
        boolean isSelected = mIsSelected;
        boolean isHas = mIsHas;
        int textColorRes = 0;
        int textColor = 0;
        java.lang.String timetablesModelTitle = null;
        int titleViewVisibility = 0;
        ProductTimetablesModel timetablesModel = mTimetablesModel;

        // 0x9 is the model bit or the invalidate-all bit. With a null model the four reads are
        // skipped, so price and stock stay 0 and the title and departure date stay null. The price
        // is formatted into the R.string.price pattern by String.format using the default locale,
        // and the title decides whether titleView is shown.
        if ((dirtyFlags & 0x9L) != 0) {


                if (timetablesModel != null) {
                    // read timetablesModel.price
                    timetablesModelPrice = timetablesModel.getPrice();
                    // read timetablesModel.title
                    timetablesModelTitle = timetablesModel.getTitle();
                    // read timetablesModel.stock
                    timetablesModelStock = timetablesModel.getStock();
                    // read timetablesModel.departureDate
                    timetablesModelDepartureDate = timetablesModel.getDepartureDate();
                }


                // read String.format(getRoot().getResources().getString(R.string.price), timetablesModel.price)
                priceText = java.lang.String.format(getRoot().getResources().getString(R.string.price), timetablesModelPrice);


                // read StringUtil.isEmpty(timetablesModel.title)
                titleEmpty = StringUtil.isEmpty(timetablesModelTitle);


                // read ProductListAdapter.getString(timetablesModel.departureDate, timetablesModel.stock)
                dateText = ProductListAdapter.getString(timetablesModelDepartureDate, timetablesModelStock);
            if((dirtyFlags & 0x9L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read StringUtil.isEmpty(timetablesModel.title) ? View.GONE : View.VISIBLE
                titleViewVisibility = ((titleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xa is the isSelected bit or the invalidate-all bit. For example, setIsSelected(true)
        // gives dirtyFlags 0x2. Since 0x2 & 0xa is nonzero, the app_colors_pink text colour and a
        // visible selectedIndicator are computed. Since 0x2 & 0x9 and 0x2 & 0xc are both zero, the
        // text and background are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }




                if (isSelected) {
                    textColorRes = cn.taldatec.mobile.R.color.app_colors_pink;
                } else {
                    textColorRes = cn.taldatec.mobile.R.color.text_colors_grey;
                }
                // The colour resource id is resolved to an int colour once, so the same value can
                // go to all three text views.
                textColor = getRoot().getResources().getColor(textColorRes);
                // read isSelected ? View.VISIBLE : View.GONE
                selectedIndicatorVisibility = ((isSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is the isHas bit or the invalidate-all bit. It picks the background drawable and the
        // visibility of hasIndicator, which is shown only when isHas is false.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(isHas) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }




                itemLayoutBackground = getRoot().getResources().getDrawable(isHas ? R.drawable.bg_border_red_selector : R.drawable.bg_border_grey_fill_ivory);
                // read isHas ? View.GONE : View.VISIBLE
                hasIndicatorVisibility = ((isHas) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes use the same masks as the reads, so each view is touched only when one of its
        // inputs changed or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.itemLayout, itemLayoutBackground);
            this.hasIndicator.setVisibility(hasIndicatorVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setSelected lets any state-dependent drawable on the item follow isSelected.
            this.itemLayout.setSelected(isSelected);
            this.titleView.setTextColor(textColor);
            this.dateView.setTextColor(textColor);
            this.priceView.setTextColor(textColor);
            this.selectedIndicator.setVisibility(selectedIndicatorVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The title text and its visibility come from the same read of the model, so they are
            // always rewritten together.
            this.titleView.setText(timetablesModelTitle);
            this.titleView.setVisibility(titleViewVisibility);
            // dateText is built by ProductListAdapter.getString from the departure date and the
            // stock.
            this.dateView.setText(dateText);
            this.priceView.setText(priceText);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent; the four-argument form lets a caller supply
     * its own.
     */
    public static BindingProductList inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BindingProductList inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_product_list, root, attachToRoot,
                bindingComponent);
    }

    public static BindingProductList inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BindingProductList inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller places the root
        // view itself.
        return bind(inflater.inflate(R.layout.item_product_list, null, false), bindingComponent);
    }

    public static BindingProductList bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindingProductList bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's own tag; any other view throws a RuntimeException
        // that names the tag it found.
        if (!"layout/item_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingProductList(bindingComponent, view);
    }
}
