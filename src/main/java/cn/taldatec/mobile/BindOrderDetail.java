/*
 * Ties the order-detail layout to an OrderDetailViewModel: order and product values go into text
 * views and an image, and two RecyclerViews get their adapters. The view model and its three
 * ObservableField members modelInfo, adapterPassenger and adapterObservable are observed under
 * local ids 0 to 3. Each change callback sets one bit of mDirtyFlags, and invalidateAll sets a
 * fifth. executeBindings snapshots those bits and uses three masks to refresh only the views a
 * change can reach: the order texts and image, the passenger list, or the other list.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.taldatec.mobile.view.order.adapter.DisplayPassengerInfoListAdapter;
import cn.taldatec.mobile.view.order.adapter.OrderDetailAdapter;
import cn.taldatec.mobile.viewmodel.order.OrderDetailViewModel;

import com.selnetor.common.string.StringUtil;
import com.selnetor.common.view.image.RequestImageView;
import com.selnetor.domain.model.order.OrdersInfoDataModel;
import com.selnetor.domain.model.product.ProductInfoModel;

public class BindOrderDetail extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings expands nothing beyond the views themselves.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 34 are views found by id only, which no binding value is written to; slots 0
        // to 16 are absent from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page, 17);
        sViewsWithIds.put(R.id.rl_top_view, 18);
        sViewsWithIds.put(R.id.provider_number, 19);
        sViewsWithIds.put(R.id.provider_left, 20);
        sViewsWithIds.put(R.id.phone_number, 21);
        sViewsWithIds.put(R.id.start_city, 22);
        sViewsWithIds.put(R.id.target_city, 23);
        sViewsWithIds.put(R.id.out_time, 24);
        sViewsWithIds.put(R.id.person_count, 25);
        sViewsWithIds.put(R.id.all_money, 26);
        sViewsWithIds.put(R.id.order_id, 27);
        sViewsWithIds.put(R.id.divider_line, 28);
        sViewsWithIds.put(R.id.order_time, 29);
        sViewsWithIds.put(R.id.tv_contact_info, 30);
        sViewsWithIds.put(R.id.name, 31);
        sViewsWithIds.put(R.id.cell_number, 32);
        sViewsWithIds.put(R.id.e_mail, 33);
        sViewsWithIds.put(R.id.tv_travel_people_info, 34);
    }
    // views
    public final TextView allMoney;
    public final TextView cellNumber;
    public final View dividerLine;
    public final DrawerLayout drawerlayout;
    public final TextView eMail;
    public final RequestImageView image;
    public final RecyclerView listPassenger;
    public final TextView name;
    public final TextView orderId;
    public final TextView orderTime;
    public final TextView outTime;
    public final LinearLayout page;
    public final TextView personCount;
    public final TextView phoneNumber;
    public final TextView providerLeft;
    public final RelativeLayout providerNumber;
    public final RecyclerView recyclerview;
    public final RelativeLayout rlTopView;
    public final TextView startCity;
    public final TextView targetCity;
    /**
     * Unlike the other view fields it is private; executeBindings fills it from slot 4 with the
     * product title.
     */
    private final TextView titleText;
    public final TextView tvAllMoney;
    public final TextView tvCellNumber;
    public final TextView tvContactInfo;
    public final TextView tvEMail;
    public final TextView tvName;
    public final TextView tvOrderId;
    public final TextView tvOrderTime;
    public final TextView tvOutTime;
    public final TextView tvPersonCount;
    public final TextView tvPhoneNumber;
    public final TextView tvProvider;
    public final TextView tvStartCity;
    public final TextView tvTargetCity;
    public final TextView tvTravelPeopleInfo;
    // variables
    private OrderDetailViewModel mViewModel;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Slot indices used below must agree with sViewsWithIds and the layout; a mismatch surfaces as
     * a ClassCastException during construction.
     */
    public BindOrderDetail(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observed local ids: 0 view model, 1 modelInfo, 2 adapterPassenger, 3
        // adapterObservable.
        super(bindingComponent, root, 4);
        // 35 slots, indices 0 to 34: 0 is the DrawerLayout root, 1 to 16 receive bound values, 17
        // to 34 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.allMoney = (TextView) bindings[26];
        this.cellNumber = (TextView) bindings[32];
        this.dividerLine = (View) bindings[28];
        this.drawerlayout = (DrawerLayout) bindings[0];
        // Tags are cleared exactly on the root and on slots 1 to 16, the views that
        // executeBindings writes; id-only views keep theirs.
        this.drawerlayout.setTag(null);
        this.eMail = (TextView) bindings[33];
        this.image = (RequestImageView) bindings[3];
        this.image.setTag(null);
        this.listPassenger = (RecyclerView) bindings[16];
        this.listPassenger.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.name = (TextView) bindings[31];
        this.orderId = (TextView) bindings[27];
        this.orderTime = (TextView) bindings[29];
        this.outTime = (TextView) bindings[24];
        this.page = (LinearLayout) bindings[17];
        this.personCount = (TextView) bindings[25];
        this.phoneNumber = (TextView) bindings[21];
        this.providerLeft = (TextView) bindings[20];
        this.providerNumber = (RelativeLayout) bindings[19];
        this.recyclerview = (RecyclerView) bindings[12];
        this.recyclerview.setTag(null);
        this.rlTopView = (RelativeLayout) bindings[18];
        this.startCity = (TextView) bindings[22];
        this.targetCity = (TextView) bindings[23];
        this.tvAllMoney = (TextView) bindings[9];
        this.tvAllMoney.setTag(null);
        this.tvCellNumber = (TextView) bindings[14];
        this.tvCellNumber.setTag(null);
        this.tvContactInfo = (TextView) bindings[30];
        this.tvEMail = (TextView) bindings[15];
        this.tvEMail.setTag(null);
        this.tvName = (TextView) bindings[13];
        this.tvName.setTag(null);
        this.tvOrderId = (TextView) bindings[10];
        this.tvOrderId.setTag(null);
        this.tvOrderTime = (TextView) bindings[11];
        this.tvOrderTime.setTag(null);
        this.tvOutTime = (TextView) bindings[7];
        this.tvOutTime.setTag(null);
        this.tvPersonCount = (TextView) bindings[8];
        this.tvPersonCount.setTag(null);
        this.tvPhoneNumber = (TextView) bindings[2];
        this.tvPhoneNumber.setTag(null);
        this.tvProvider = (TextView) bindings[1];
        this.tvProvider.setTag(null);
        this.tvStartCity = (TextView) bindings[5];
        this.tvStartCity.setTag(null);
        this.tvTargetCity = (TextView) bindings[6];
        this.tvTargetCity.setTag(null);
        this.tvTravelPeopleInfo = (TextView) bindings[34];
        setRootTag(root);
        // mDirtyFlags starts at -1 and invalidateAll narrows it to 0x10. All three masks in
        // executeBindings include 0x10, so the first pass writes every bound view even with no
        // view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it overwrites pending bits because every mask
                // already contains it.
                mDirtyFlags = 0x10L;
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

    /**
     * Only BR.viewModel is accepted; other ids return false, and an object of the wrong type for
     * that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((OrderDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailViewModel viewModel) {
        // Re-targets id 0 to the new model before storing it, so the old model's notifications
        // stop marking this binding dirty. Ids 1 to 3 stay on the old model's fields until
        // executeBindings re-registers them.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 lies in all three masks, so a new model refreshes every group.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public OrderDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Routes a change to the callback for its local id; an unknown id marks nothing and returns
     * false. The casts are unchecked and hold only because ids 1 to 3 are registered solely with
     * the matching ObservableField in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderDetailViewModel) object, fieldId);
            case 1 :
                return onChangeModelInfo((ObservableField<OrdersInfoDataModel>) object, fieldId);
            case 2 :
                return onChangeAdapterPassenger((ObservableField<DisplayPassengerInfoListAdapter>) object, fieldId);
            case 3 :
                return onChangeAdapterObservable((ObservableField<OrderDetailAdapter>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which every mask contains. Here and in the three callbacks below, only BR._all
     * counts; a notification for one named property returns false.
     */
    private boolean onChangeViewModel(OrderDetailViewModel object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2, which only mask 0x13 contains: 0x2 & 0x15 and 0x2 & 0x19 are both 0, so a new
     * modelInfo value refreshes the texts and image but leaves both adapters alone.
     */
    private boolean onChangeModelInfo(ObservableField<OrdersInfoDataModel> object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4, found only in mask 0x15, so only listPassenger gets its adapter again.
     */
    private boolean onChangeAdapterPassenger(ObservableField<DisplayPassengerInfoListAdapter> object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x8, found only in mask 0x19, so only recyclerview gets its adapter again.
     */
    private boolean onChangeAdapterObservable(ObservableField<OrderDetailAdapter> object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: values are read into locals, then views are written under the same
     * masks. A null link in a chain leaves its locals at their defaults (null or 0), so views are
     * cleared rather than left stale.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the bits under the lock; changes arriving later set new bits and lead to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = mViewModel;
        double modelInfoViewModelTotalFee = 0;
        String modelInfoViewModelContactName = null;
        String modelInfoProductImgUrl = null;
        String modelInfoViewModelId = null;
        ObservableField<OrdersInfoDataModel> viewModelModelInfo = null;
        int modelInfoViewModelChildAmount = 0;
        int modelInfoViewModelId1 = 0;
        OrderDetailAdapter viewModelAdapterObservableGetAdapterObservable = null;
        String modelInfoProductSupplierTitle = null;
        String modelInfoViewModelContactTel = null;
        String modelInfoProductDepartureCityName = null;
        ProductInfoModel modelInfoProduct = null;
        ObservableField<DisplayPassengerInfoListAdapter> viewModelAdapterPassenger = null;
        ObservableField<OrderDetailAdapter> viewModelAdapterObservable = null;
        DisplayPassengerInfoListAdapter viewModelAdapterPassengerGetAdapterPassenger = null;
        OrdersInfoDataModel modelInfo = null;
        String stringPriceModelInfoViewModelTotalFee = null;
        String modelInfoViewModelDepartureTime = null;
        String modelInfoViewModelCreateTime = null;
        String modelInfoProductArrivalCityName = null;
        String modelInfoProductTitle = null;
        String modelInfoViewModelContactEmail = null;
        int modelInfoViewModelAdultAmount = 0;
        String modelInfoProductSupplierContact = null;
        String stringManyPeople = null;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Keeps id 0 observing the current model; a null model drops that registration.
                updateRegistration(0, viewModel);

                // 0x13 is full rebind (0x10), modelInfo changed (0x2) or model changed (0x1).
                if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.modelInfo
                            viewModelModelInfo = viewModel.modelInfo;
                        }
                        // Re-registers id 1 on the current model's field, so replacing the model
                        // moves the observer off the old field.
                        updateRegistration(1, viewModelModelInfo);
                        if (viewModelModelInfo != null) {
                            // read viewModel.modelInfo.get()
                            modelInfo = viewModelModelInfo.get();
                        }

                        // With a null modelInfo every value below keeps its default: the next
                        // lines still turn id 0 into "0" and give a person count of 0, while name,
                        // phone, email and times stay null.
                        if (modelInfo != null) {
                            // read modelInfo.totalFee
                            modelInfoViewModelTotalFee = modelInfo.getTotalFee();
                            // read modelInfo.contactName
                            modelInfoViewModelContactName = modelInfo.getContactName();
                            // read modelInfo.childAmount
                            modelInfoViewModelChildAmount = modelInfo.getChildAmount();
                            // read modelInfo.id
                            modelInfoViewModelId1 = modelInfo.getId();
                            // read modelInfo.contactTel
                            modelInfoViewModelContactTel = modelInfo.getContactTel();
                            // read modelInfo.product
                            modelInfoProduct = modelInfo.getProduct();
                            // read modelInfo.departureTime
                            modelInfoViewModelDepartureTime = modelInfo.getDepartureTime();
                            // read modelInfo.createTime
                            modelInfoViewModelCreateTime = modelInfo.getCreateTime();
                            // read modelInfo.contactEmail
                            modelInfoViewModelContactEmail = modelInfo.getContactEmail();
                            // read modelInfo.adultAmount
                            modelInfoViewModelAdultAmount = modelInfo.getAdultAmount();
                        }

                        // read StringUtil.getFormatPrice(modelInfo.totalFee)
                        String stringGetFormatPriceModelInfoTotalFee = StringUtil.getFormatPrice(modelInfoViewModelTotalFee);
                        // read "" + modelInfo.id
                        modelInfoViewModelId = "" + modelInfoViewModelId1;
                        // read modelInfo.adultAmount + modelInfo.childAmount
                        int modelInfoViewModelPersonCount = modelInfoViewModelAdultAmount + modelInfoViewModelChildAmount;

                        // A null product leaves the image URL, supplier, cities and title null,
                        // while the order-level values read above still apply.
                        if (modelInfoProduct != null) {
                            // read modelInfo.product.imgUrl
                            modelInfoProductImgUrl = modelInfoProduct.getImgUrl();
                            // read modelInfo.product.supplierTitle
                            modelInfoProductSupplierTitle = modelInfoProduct.getSupplierTitle();
                            // read modelInfo.product.departureCityName
                            modelInfoProductDepartureCityName = modelInfoProduct.getDepartureCityName();
                            // read modelInfo.product.arrivalCityName
                            modelInfoProductArrivalCityName = modelInfoProduct.getArrivalCityName();
                            // read modelInfo.product.title
                            modelInfoProductTitle = modelInfoProduct.getTitle();
                            // read modelInfo.product.supplierContact
                            modelInfoProductSupplierContact = modelInfoProduct.getSupplierContact();
                        }

                        // The price text is StringUtil.getFormatPrice applied to totalFee,
                        // inserted into the price string resource; with no modelInfo it formats 0.
                        stringPriceModelInfoViewModelTotalFee = String.format(getRoot().getResources().getString(R.string.price), stringGetFormatPriceModelInfoTotalFee);
                        // The count is adultAmount + childAmount, e.g. 2 adults and 1 child give
                        // 3, passed as the string "3" into the many_people format.
                        stringManyPeople = String.format(getRoot().getResources().getString(R.string.many_people), modelInfoViewModelPersonCount + "");
                }
                // 0x15 is full rebind, adapterPassenger changed (0x4) or model changed.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.adapterPassenger
                            viewModelAdapterPassenger = viewModel.adapterPassenger;
                        }
                        // Observes the current adapterPassenger field under id 2; a null field or
                        // a null get() clears listPassenger's adapter below.
                        updateRegistration(2, viewModelAdapterPassenger);
                        if (viewModelAdapterPassenger != null) {
                            // read viewModel.adapterPassenger.get()
                            viewModelAdapterPassengerGetAdapterPassenger = viewModelAdapterPassenger.get();
                        }
                }
                // 0x19 is full rebind, adapterObservable changed (0x8) or model changed; id 3
                // follows the same pattern.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.adapterObservable
                            viewModelAdapterObservable = viewModel.adapterObservable;
                        }
                        updateRegistration(3, viewModelAdapterObservable);
                        if (viewModelAdapterObservable != null) {
                            // read viewModel.adapterObservable.get()
                            viewModelAdapterObservableGetAdapterObservable = viewModelAdapterObservable.get();
                        }
                }
        }
        // The write phase reuses the read masks, so each view group read in a pass is also written
        // in that pass, null values included.
        if ((dirtyFlags & 0x13L) != 0) {
                this.image.setImageUrl(modelInfoProductImgUrl);
                this.titleText.setText(modelInfoProductTitle);
                this.tvAllMoney.setText(stringPriceModelInfoViewModelTotalFee);
                this.tvCellNumber.setText(modelInfoViewModelContactTel);
                this.tvEMail.setText(modelInfoViewModelContactEmail);
                this.tvName.setText(modelInfoViewModelContactName);
                this.tvOrderId.setText(modelInfoViewModelId);
                this.tvOrderTime.setText(modelInfoViewModelCreateTime);
                this.tvOutTime.setText(modelInfoViewModelDepartureTime);
                this.tvPersonCount.setText(stringManyPeople);
                this.tvPhoneNumber.setText(modelInfoProductSupplierContact);
                this.tvProvider.setText(modelInfoProductSupplierTitle);
                this.tvStartCity.setText(modelInfoProductDepartureCityName);
                this.tvTargetCity.setText(modelInfoProductArrivalCityName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.listPassenger.setAdapter(viewModelAdapterPassengerGetAdapterPassenger);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.recyclerview.setAdapter(viewModelAdapterObservableGetAdapterObservable);
        }
    }
    @NonNull
    public static BindOrderDetail inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates page_order_detail through DataBindingUtil with the given component; the
     * three-argument overload supplies the default one.
     */
    @NonNull
    public static BindOrderDetail inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BindOrderDetail>inflate(inflater, cn.taldatec.mobile.R.layout.page_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BindOrderDetail inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then binds through bind, which checks the root tag.
     */
    @NonNull
    public static BindOrderDetail inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.page_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static BindOrderDetail bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindOrderDetail bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged for page_order_detail, including an untagged one, throws a
        // RuntimeException before the constructor's casts run.
        if (!"layout/page_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindOrderDetail(bindingComponent, view);
    }
}
