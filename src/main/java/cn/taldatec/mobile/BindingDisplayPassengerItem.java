/*
 * Shows one passenger's hint and name in the item_display_passenger_list row, using a dirty-flag
 * cycle. setPassengerInfo or setVariable stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears the flags under the instance lock and then writes two
 * text views. When the model or its name is null, the name view shows the btn_edit_order string
 * instead, and changes made inside the model after it is set are not observed.
 */
package cn.taldatec.mobile;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.selnetor.domain.model.order.PedestriansModel;

public class BindingDisplayPassengerItem extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; all three views are found through their binding tags.
        sViewsWithIds = null;
    }

    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private PedestriansModel mPassengerInfo;
    /**
     * Bit 0x1 marks a new model and 0x2 a full redraw. The start value of -1 makes a rebind
     * pending from construction.
     */
    private long mDirtyFlags = -1L;

    public BindingDisplayPassengerItem(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, slot 1 receives the hint and slot 2 the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.passengerInfo is recognised; any other id returns false and leaves the model
            // unchanged.
            case BR.passengerInfo:
                setPassengerInfo((PedestriansModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPassengerInfo(PedestriansModel PassengerInfo) {
        // The model is stored before the dirty bit is set so the next pass reads this value. Null
        // is accepted and shows a null hint with the fallback label.
        this.mPassengerInfo = PassengerInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public PedestriansModel getPassengerInfo() {
        return mPassengerInfo;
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
            // Reading and zeroing the flags in one locked step means a setter that races with this
            // pass leaves a new bit set. That bit triggers another pass, so the update is not
            // lost.
            mDirtyFlags = 0;
        }
        // field variables
        com.selnetor.domain.model.order.PedestriansModel passengerInfo = mPassengerInfo;
        // variable values
        java.lang.String stringValueOfPassengerInfoName = null;
        java.lang.String passengerInfoHintName = null;
        boolean stringValueOfPassengerInfoNameEqualsNull = false;
        java.lang.String stringValueOfPassengerInfoNameEqualsNullPassengerInfoName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (passengerInfo != null) {
                // read passengerInfo.name
                stringValueOfPassengerInfoName = passengerInfo.getName();
                // read passengerInfo.hintName
                passengerInfoHintName = passengerInfo.getHintName();
            }


            // read passengerInfo.name == null
            stringValueOfPassengerInfoNameEqualsNull = stringValueOfPassengerInfoName == null;
            // Records in the local flag copy which branch applies: 0x8 for a missing name, 0x4 for
            // a present one.
            if ((dirtyFlags & 0x3L) != 0) {
                if (stringValueOfPassengerInfoNameEqualsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // falls back to the edit label when no name is set
            stringValueOfPassengerInfoNameEqualsNullPassengerInfoName = stringValueOfPassengerInfoNameEqualsNull ? getRoot().getResources().getString(R.string.btn_edit_order) : stringValueOfPassengerInfoName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a model with a hint and a null name shows the hint here and the
            // btn_edit_order label in mboundView2.
            this.mboundView1.setText(passengerInfoHintName);
            this.mboundView2.setText(stringValueOfPassengerInfoNameEqualsNullPassengerInfoName);
        }
    }

    public static BindingDisplayPassengerItem inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    // inflate
    public static BindingDisplayPassengerItem inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_display_passenger_list, root, attachToRoot, bindingComponent);
    }

    public static BindingDisplayPassengerItem inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingDisplayPassengerItem inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through bind so the tag check below
        // still runs.
        return bind(inflater.inflate(R.layout.item_display_passenger_list, null, false), bindingComponent);
    }

    public static BindingDisplayPassengerItem bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingDisplayPassengerItem bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, such as item_display_passenger_info_list, has a different
        // root tag and fails here with a RuntimeException.
        if (!"layout/item_display_passenger_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingDisplayPassengerItem(bindingComponent, view);
    }
}
