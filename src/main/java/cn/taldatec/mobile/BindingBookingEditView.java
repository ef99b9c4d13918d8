/*
 * Binds the view_booking_edit layout to four variables: listener, makeupPrice, totalPrice and
 * isPart. Each setter stores its value, sets its own dirty bit (0x1, 0x2, 0x4 and 0x8
 * respectively; 0x10 is a full invalidation) and requests a rebind. executeBindings takes a
 * snapshot of the bits and formats the prices through StringUtil.getFormatPrice. It then switches
 * the number views between two layouts according to isPart and forwards the listener and the
 * formatted prices into the included next-step binding, which it executes at once. Invalidation
 * and pending-binding checks both cascade into that included binding.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.taldatec.mobile.databinding.IncludeNextStepBinding;
import cn.taldatec.mobile.listener.OkListener;

import com.selnetor.common.view.AddAndSubView;

public class BindingBookingEditView extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 11 binding slots in all. The view in slot 1 (viewContent) includes
        // include_next_step, whose binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[] {"include_next_step"},
                new int[] {6},
                new int[] {R.layout.include_next_step});
        // These views have ids but no bound expressions: mask_view goes to slot 7, text_title to
        // 8, adult_number to 9 and text_children to 10. Slots 0 to 5 hold views found through
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mask_view, 7);
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.adult_number, 9);
        sViewsWithIds.put(R.id.text_children, 10);
    }
    // views
    @NonNull
    public final AddAndSubView adultNumber;
    @NonNull
    public final AddAndSubView childrenNumber;
    @NonNull
    public final View maskView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final IncludeNextStepBinding nextStep;
    @NonNull
    private final TextView textNumberHint;
    @NonNull
    private final TextView textNumberLabel;
    @NonNull
    private final RelativeLayout layoutNumber;
    @NonNull
    public final TextView textChildren;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final LinearLayout viewContent;
    // variables
    @Nullable
    private Boolean mIsPart;
    @Nullable
    private OkListener mListener;
    @Nullable
    private String mMakeupPrice;
    @Nullable
    private String mTotalPrice;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public BindingBookingEditView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are declared, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adultNumber = (AddAndSubView) bindings[9];
        this.childrenNumber = (AddAndSubView) bindings[5];
        // Tagged views have their binding tags cleared once mapBindings has found them. Views
        // located by id (slots 7 to 10) are left untouched.
        this.childrenNumber.setTag(null);
        this.maskView = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 6 holds the binding object of the included include_next_step layout, not a plain
        // view.
        this.nextStep = (IncludeNextStepBinding) bindings[6];
        this.textNumberHint = (TextView) bindings[2];
        this.textNumberHint.setTag(null);
        this.textNumberLabel = (TextView) bindings[3];
        this.textNumberLabel.setTag(null);
        this.layoutNumber = (RelativeLayout) bindings[4];
        this.layoutNumber.setTag(null);
        this.textChildren = (TextView) bindings[10];
        this.textTitle = (TextView) bindings[8];
        this.viewContent = (LinearLayout) bindings[1];
        this.viewContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so its own views rebind even if none of the
        // forwarded values change.
        nextStep.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding also counts as pending while the included next-step binding still has
        // unapplied changes.
        if (nextStep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The casts throw ClassCastException for a value of the wrong type. A null value is
            // accepted and stored.
            switch(variableId) {
                case BR.isPart:
                    setIsPart((Boolean) variable);
                    break;
                case BR.listener:
                    setListener((OkListener) variable);
                    break;
                case BR.makeupPrice:
                    setMakeupPrice((String) variable);
                    break;
                case BR.totalPrice:
                    setTotalPrice((String) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setListener(@Nullable OkListener Listener) {
        // There is no equality check, so setting the same listener again still marks bit 0x1 and
        // triggers another rebind. The other setters behave the same way.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }

        super.requestRebind();
    }
    @Nullable
    public OkListener getListener() {
        return mListener;
    }
    public void setMakeupPrice(@Nullable String MakeupPrice) {
        this.mMakeupPrice = MakeupPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }

        super.requestRebind();
    }
    @Nullable
    public String getMakeupPrice() {
        return mMakeupPrice;
    }
    public void setTotalPrice(@Nullable String TotalPrice) {
        this.mTotalPrice = TotalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }

        super.requestRebind();
    }
    @Nullable
    public String getTotalPrice() {
        return mTotalPrice;
    }
    public void setIsPart(@Nullable Boolean IsPart) {
        this.mIsPart = IsPart;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }

        super.requestRebind();
    }
    @Nullable
    public Boolean getIsPart() {
        return mIsPart;
    }

    /**
     * Nothing here is registered for observation, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String makeupPriceJavaLangStringUtilGetFormatPriceMakeupPrice = null;
        int isPartViewINVISIBLEViewVISIBLE = 0;
        java.lang.String isPartBookingNumberAdultNumber = null;
        // The variables are read once into locals, so the whole pass works with one set of values.
        cn.taldatec.mobile.listener.OkListener listener = mListener;
        java.lang.String makeupPrice = mMakeupPrice;
        java.lang.String totalPriceJavaLangStringUtilGetFormatPriceTotalPrice = null;
        java.lang.String totalPrice = mTotalPrice;
        int isPartViewGONEViewVISIBLE = 0;
        java.lang.Boolean isPart = mIsPart;

        // Mask 0x12 means "makeupPrice changed (0x2) or full invalidation (0x10)". For example,
        // after only setTotalPrice the flags are 0x4, so this block is skipped, the 0x14 block
        // runs, and only the total price is formatted and pushed on.
        if ((dirtyFlags & 0x12L) != 0) {
            makeupPriceJavaLangStringUtilGetFormatPriceMakeupPrice = com.selnetor.common.string.StringUtil.getFormatPrice(makeupPrice);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            totalPriceJavaLangStringUtilGetFormatPriceTotalPrice = com.selnetor.common.string.StringUtil.getFormatPrice(totalPrice);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(Boolean.TRUE.equals(isPart)) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // When isPart is null, both visibility ints stay 0, which is View.VISIBLE, and the
            // label text stays null. A null isPart therefore shows every number view with an empty
            // label.
            if (isPart != null) {
                // When isPart is true, the hint and the number layout become INVISIBLE and keep
                // their space, while the children counter becomes GONE and gives its space up. The
                // label switches from adult_number to booking_number.
                isPartViewINVISIBLEViewVISIBLE = ((isPart) ? (View.INVISIBLE) : (View.VISIBLE));
                isPartBookingNumberAdultNumber = ((isPart) ? (getRoot().getResources().getString(R.string.booking_number)) : (getRoot().getResources().getString(R.string.adult_number)));
                isPartViewGONEViewVISIBLE = ((isPart) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Applied only when isPart changed or on a full invalidation, so a price update leaves
            // these views alone.
            this.childrenNumber.setVisibility(isPartViewGONEViewVISIBLE);
            this.textNumberHint.setVisibility(isPartViewINVISIBLEViewVISIBLE);
            this.textNumberLabel.setText(isPartBookingNumberAdultNumber);
            this.layoutNumber.setVisibility(isPartViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The included binding receives already formatted strings, not the raw prices stored
            // in this binding.
            this.nextStep.setTotalPrice(totalPriceJavaLangStringUtilGetFormatPriceTotalPrice);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.nextStep.setMakeupPrice(makeupPriceJavaLangStringUtilGetFormatPriceMakeupPrice);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.nextStep.setListener(listener);
        }
        // Runs the included binding's pending work now, so its views reflect the forwarded values
        // within this same pass instead of on its own later rebind.
        nextStep.executePendingBindings();
    }
    @NonNull
    public static BindingBookingEditView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindingBookingEditView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BindingBookingEditView>inflate(inflater, R.layout.view_booking_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BindingBookingEditView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindingBookingEditView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then passed through bind, so it must carry the
        // layout_view_booking_edit tag or bind throws.
        return bind(inflater.inflate(R.layout.view_booking_edit, null, false), bindingComponent);
    }
    @NonNull
    public static BindingBookingEditView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindingBookingEditView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none at all, makes bind throw a RuntimeException.
        if (!"layout/view_booking_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingBookingEditView(bindingComponent, view);
    }
}
