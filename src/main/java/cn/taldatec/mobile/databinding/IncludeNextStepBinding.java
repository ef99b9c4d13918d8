/*
 * Data binding for the include_next_step layout, driving a total-price text, a price-difference
 * text and a next-step button from an OkListener and two price strings. Each setter ORs its own
 * dirty bit (listener 0x1, makeup price 0x2, total price 0x4) and requests a rebind. invalidateAll
 * sets 0x8, which is part of every mask. executeBindings first computes values only for the groups
 * whose bits are set, then writes them to the views. No variable is observed, so only the setters
 * and invalidateAll trigger updates.
 */
package cn.taldatec.mobile.databinding;

import cn.taldatec.mobile.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.R;
import cn.taldatec.mobile.listener.OkListener;

import com.selnetor.common.string.StringUtil;

public class IncludeNextStepBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView btnNextStep;
    public final TextView textPriceDifference;
    public final TextView textTotalPrice;
    private final LinearLayout mboundView0;
    private OkListener mListener;
    private String mMakeupPrice;
    private String mTotalPrice;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public IncludeNextStepBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Indices map to views as 0 root layout, 1 total-price text, 2 price-difference text and 3
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNextStep = (TextView) bindings[3];
        this.btnNextStep.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPriceDifference = (TextView) bindings[2];
        this.textPriceDifference.setTag(null);
        this.textTotalPrice = (TextView) bindings[1];
        this.textTotalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches the 0x9, 0xa and 0xc masks, so one full pass refreshes the click
            // listener and both texts.
            mDirtyFlags = 0x8L;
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
        // Each known id goes to its typed setter, and unknown ids return false. A value of the
        // wrong type for a known id fails the cast.
        switch (variableId) {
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
                break;
        }
        return variableSet;
    }

    public void setListener(OkListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public OkListener getListener() {
        return mListener;
    }

    public void setMakeupPrice(String MakeupPrice) {
        this.mMakeupPrice = MakeupPrice;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getMakeupPrice() {
        return mMakeupPrice;
    }

    public void setTotalPrice(String TotalPrice) {
        this.mTotalPrice = TotalPrice;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together lets a setter that runs during this pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OkListener Listener = mListener;
        boolean stringUtilIsEmptyMakeupPrice = false;
        java.lang.String MakeupPrice = mMakeupPrice;
        int textPriceDifferenceAndroidVisibilityStringUtilIsEmptyMakeupPriceViewGONEViewVISIBLE = 0;
        java.lang.String textPriceDifferenceandroidStringMakeupPriceMakeupPrice = null;
        android.view.View.OnClickListener listenerOnClickOk = null;
        java.lang.String TotalPrice = mTotalPrice;
        java.lang.String textTotalPriceandroidStringTotalPriceTotalPrice = null;

        // Listener group: runs when the listener changed (0x1) or on full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if (Listener != null) {
                // read Listener::onClickOk, reusing one click wrapper
                if (mOnClickListener == null) {
                    mOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the wrapper itself for a non-null listener; with a null
                // listener, listenerOnClickOk stays null.
                listenerOnClickOk = mOnClickListener.setValue(Listener);
            }
        }
        // Makeup-price group: runs on 0x2 or 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // read StringUtil.isEmpty(MakeupPrice)
            stringUtilIsEmptyMakeupPrice = StringUtil.isEmpty(MakeupPrice);
            // read @string/makeup_price
            textPriceDifferenceandroidStringMakeupPriceMakeupPrice = String.format(getRoot().getResources().getString(R.string.makeup_price),MakeupPrice);
            if((dirtyFlags & 0xaL) != 0) {
                if(stringUtilIsEmptyMakeupPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read StringUtil.isEmpty(MakeupPrice) ? View.GONE : View.VISIBLE
                textPriceDifferenceAndroidVisibilityStringUtilIsEmptyMakeupPriceViewGONEViewVISIBLE = stringUtilIsEmptyMakeupPrice ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Total-price group: runs on 0x4 or 0x8 and formats total_price with the string, so a
        // price of "99.00" is passed as its argument.
        if ((dirtyFlags & 0xcL) != 0) {
            // read @string/total_price
            textTotalPriceandroidStringTotalPriceTotalPrice = String.format(getRoot().getResources().getString(R.string.total_price),TotalPrice);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null value here removes any earlier click listener from the button.
            this.btnNextStep.setOnClickListener(listenerOnClickOk);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Visibility is set before the text, both from values computed in the same pass.
            this.textPriceDifference.setVisibility(textPriceDifferenceAndroidVisibilityStringUtilIsEmptyMakeupPriceViewGONEViewVISIBLE);
            this.textPriceDifference.setText(textPriceDifferenceandroidStringMakeupPriceMakeupPrice);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.textTotalPrice.setText(textTotalPriceandroidStringTotalPriceTotalPrice);
        }
    }

    public static IncludeNextStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeNextStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.include_next_step, root, attachToRoot, bindingComponent);
    }

    public static IncludeNextStepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeNextStepBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_next_step, null, false), bindingComponent);
    }

    public static IncludeNextStepBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeNextStepBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for include_next_step is accepted; any other view throws.
        if (!"layout/include_next_step_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeNextStepBinding(bindingComponent, view);
    }
    /**
     * Bridges View clicks to OkListener.onClickOk, passing the clicked view through.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OkListener value;
        public OnClickListenerImpl setValue(OkListener value) {
            this.value = value;
            // Returning null for a null target keeps the button from holding a wrapper with
            // nothing to call.
            return (value == null) ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is attached, because setValue returns null
            // otherwise.
            this.value.onClickOk(arg0);
        }
    }
}
