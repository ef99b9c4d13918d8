/*
 * Binds one passenger's details from a PedestriansModel into the item_display_passenger_info_list
 * row. A caller gets an instance through inflate or bind, then passes the model with
 * setPedestriansModel or setVariable. Each setter sets a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears those bits under the instance lock and copies the
 * model's values into eight text views, turning the type and gender codes into display strings
 * through ContactsTypeEnum and GenderEnum. Changes made inside the model after it is set are not
 * observed, so the model has to be set again or invalidateAll called to refresh the row.
 */
package cn.taldatec.mobile;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.selnetor.domain.business.ContactsTypeEnum;
import com.selnetor.domain.business.GenderEnum;
import com.selnetor.domain.model.order.PedestriansModel;

public class BindingDisplayPassengerInfoItem extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of six views that carry no binding expression to their slots 9 to 14 in the
     * bindings array, so mapBindings finds them by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sex, 9);
        sViewsWithIds.put(R.id.type, 10);
        sViewsWithIds.put(R.id.certificate_type, 11);
        sViewsWithIds.put(R.id.certificate_number, 12);
        sViewsWithIds.put(R.id.nationality, 13);
        sViewsWithIds.put(R.id.phone_number, 14);
    }

    /**
     * The slot 9 to 14 views (this one, certificateType, nationality, phoneNumber, sex and type)
     * are only looked up and exposed; executeBindings never writes to them.
     */
    public final android.widget.TextView certificateNumber;

    public final android.widget.TextView certificateType;

    public final android.widget.TextView chName;

    public final android.widget.TextView engName;


    public final android.widget.TextView nationality;

    public final android.widget.TextView phoneNumber;
    public final android.widget.TextView sex;
    public final android.widget.TextView tvCertificateNumber;
    public final android.widget.TextView tvCertificateType;
    public final android.widget.TextView tvNationality;
    public final android.widget.TextView tvSex;
    public final android.widget.TextView tvType;
    public final android.widget.TextView type;
    /**
     * The root layout (slot 0) and the view that shows the mobile number (slot 8) are only
     * reachable inside this class.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView8;
    // variables
    private PedestriansModel mPedestriansModel;
    /**
     * Bit 0x1 means the model was replaced and 0x2 means every view must be redrawn;
     * executeBindings treats either one as a reason to rewrite all views. Starting at -1 (all bits
     * set) makes hasPendingBindings true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BindingDisplayPassengerInfoItem(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 15 views into an array indexed by slot. Slots 1 to 8 are bound
        // views, and their tags are cleared below once they are found; slots 9 to 14 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.certificateNumber = (android.widget.TextView) bindings[12];
        this.certificateType = (android.widget.TextView) bindings[11];
        this.chName = (android.widget.TextView) bindings[1];
        this.chName.setTag(null);
        this.engName = (android.widget.TextView) bindings[2];
        this.engName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nationality = (android.widget.TextView) bindings[13];
        this.phoneNumber = (android.widget.TextView) bindings[14];
        this.sex = (android.widget.TextView) bindings[9];
        this.tvCertificateNumber = (android.widget.TextView) bindings[6];
        this.tvCertificateNumber.setTag(null);
        this.tvCertificateType = (android.widget.TextView) bindings[5];
        this.tvCertificateType.setTag(null);
        this.tvNationality = (android.widget.TextView) bindings[7];
        this.tvNationality.setTag(null);
        this.tvSex = (android.widget.TextView) bindings[3];
        this.tvSex.setTag(null);
        this.tvType = (android.widget.TextView) bindings[4];
        this.tvType.setTag(null);
        this.type = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even if no model has been set.
        // In that case every text is null and both enum lookups run with code 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending 0x1. Any bit in 0x3 already redraws
            // every view, so nothing is lost.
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
        // Only BR.pedestriansModel is accepted. Any other id returns false and leaves the state
        // unchanged, and a value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case BR.pedestriansModel:
                setPedestriansModel((PedestriansModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPedestriansModel(PedestriansModel PedestriansModel) {
        // The field is written before the dirty bit so the rebind that follows reads the new
        // model. Null is allowed and clears every bound text.
        this.mPedestriansModel = PedestriansModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public PedestriansModel getPedestriansModel() {
        return mPedestriansModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so field-change callbacks never cause
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter called while the
            // views are being written sets a fresh bit. That bit causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.selnetor.domain.model.order.PedestriansModel pedestriansModel = mPedestriansModel;
        // variable values
        java.lang.String engNamePedestriansModel = null;
        java.lang.String chNamePedestriansModel = null;
        int pedestriansModelType = 0;
        java.lang.String pedestriansModelNationalityName = null;
        java.lang.String pedestriansModelIdcardNumber = null;
        java.lang.String tvTypeString = null;
        java.lang.String pedestriansModelCardTypeName = null;
        java.lang.String tvSexString = null;
        int pedestriansModelGender = 0;


        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every string stays null and both codes stay 0, so the enum names
            // for code 0 are still looked up and shown.
            if (pedestriansModel != null) {
                // read pedestriansModel.engName
                engNamePedestriansModel = pedestriansModel.getEngName();
                // read pedestriansModel.name
                chNamePedestriansModel = pedestriansModel.getName();
                // read pedestriansModel.type
                pedestriansModelType = pedestriansModel.getType();
                // read pedestriansModel.nationalityName
                pedestriansModelNationalityName = pedestriansModel.getNationalityName();
                // read pedestriansModel.idcardNumber
                pedestriansModelIdcardNumber = pedestriansModel.getIdcardNumber();
                // read pedestriansModel.gender
                pedestriansModelGender = pedestriansModel.getGender();
                // read pedestriansModel.cardTypeName
                pedestriansModelCardTypeName = pedestriansModel.getCardTypeName();
            }


            // read ContactsTypeEnum.getName(pedestriansModel.type)
            tvTypeString = ContactsTypeEnum.getName(pedestriansModelType);
            // read GenderEnum.getName(pedestriansModel.gender)
            tvSexString = GenderEnum.getName(pedestriansModelGender);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.chName.setText(chNamePedestriansModel);
            this.engName.setText(engNamePedestriansModel);
            // The mobile number is read here, not in the block above; a null model leaves this
            // view's text null.
            this.mboundView8.setText(pedestriansModel != null ? pedestriansModel.getMobile() : null);
            this.tvCertificateNumber.setText(pedestriansModelIdcardNumber);
            this.tvCertificateType.setText(pedestriansModelCardTypeName);
            this.tvNationality.setText(pedestriansModelNationalityName);
            this.tvSex.setText(tvSexString);
            this.tvType.setText(tvTypeString);
        }
    }

    public static cn.taldatec.mobile.BindingDisplayPassengerInfoItem inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    // inflate
    public static cn.taldatec.mobile.BindingDisplayPassengerInfoItem inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_display_passenger_info_list, root, attachToRoot, bindingComponent);
    }

    public static cn.taldatec.mobile.BindingDisplayPassengerInfoItem inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static cn.taldatec.mobile.BindingDisplayPassengerInfoItem inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root-tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_display_passenger_info_list, null, false), bindingComponent);
    }

    public static cn.taldatec.mobile.BindingDisplayPassengerInfoItem bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static cn.taldatec.mobile.BindingDisplayPassengerInfoItem bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag. For example, a view from
        // item_display_passenger_list fails here with a RuntimeException that names the tag it
        // found.
        if (!"layout/item_display_passenger_info_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.taldatec.mobile.BindingDisplayPassengerInfoItem(bindingComponent, view);
    }
}
