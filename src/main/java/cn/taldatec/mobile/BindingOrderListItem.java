/*
 * Binds one row of the order list to an OrdersInfoDataModel, filling seven views with the product
 * image and title, the creation time, the order id, the departure time, a formatted price and a
 * people count. No fields are observed, so the row refreshes only when setInfoModel or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then snapshots and clears
 * the bits under the lock, reads every needed value from the model and its product once, builds
 * the derived strings from string resources, and sets all seven texts and the image URL together.
 * The inflate and bind methods create the binding from the item_my_order_list layout and check the
 * root's tag first.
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

import com.selnetor.common.string.StringUtil;
import com.selnetor.common.view.image.RequestImageView;
import com.selnetor.domain.model.order.OrdersInfoDataModel;
import com.selnetor.domain.model.product.ProductInfoModel;

public class BindingOrderListItem extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static{
        // The four label views are found by id in slots 8 to 11, after the eight tagged slots 0 to
        // 7.
        sViewsWithIds.put(R.id.order_id, 8);
        sViewsWithIds.put(R.id.out_time, 9);
        sViewsWithIds.put(R.id.person_count, 10);
        sViewsWithIds.put(R.id.all_money, 11);
    }
    // views
    public final TextView allMoney;
    public final RequestImageView image;
    private final LinearLayout itemRoot;
    private final TextView createTime;
    private final TextView title;
    public final TextView orderId;
    public final TextView outTime;
    public final TextView personCount;
    public final TextView tvAllMoney;
    public final TextView tvOrderId;
    public final TextView tvOutTime;
    public final TextView tvPersonCount;
    // variables
    private OrdersInfoDataModel mInfoModel;

    // runtime
    private long mDirtyFlags = -1L;

    public BindingOrderListItem(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields are registered, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0);
        // The 12 slots hold the 8 tagged views (0 to 7) and the 4 id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds);
        this.allMoney = ((TextView) bindings[11]);
        this.image = ((RequestImageView) bindings[3]);
        this.image.setTag(null);
        this.itemRoot = ((LinearLayout) bindings[0]);
        this.itemRoot.setTag(null);
        this.createTime = ((TextView) bindings[2]);
        this.createTime.setTag(null);
        this.title = ((TextView) bindings[4]);
        this.title.setTag(null);

        // orderId, outTime, personCount and allMoney are located by id only and keep their tags;
        // executeBindings never writes to them.
        this.orderId = ((TextView) bindings[8]);

        this.outTime = ((TextView) bindings[9]);

        this.personCount = ((TextView) bindings[10]);

        this.tvAllMoney = ((TextView) bindings[7]);
        this.tvAllMoney.setTag(null);
        this.tvOrderId = ((TextView) bindings[1]);
        this.tvOrderId.setTag(null);
        this.tvOutTime = ((TextView) bindings[5]);
        this.tvOutTime.setTag(null);
        this.tvPersonCount = ((TextView) bindings[6]);
        this.tvPersonCount.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x3, so a full invalidation rewrites every bound view even
            // when no model has been set.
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
                setInfoModel((com.selnetor.domain.model.order.OrdersInfoDataModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * No listener is registered on the model, so changing its fields afterwards does not update
     * the row; the row refreshes only after another setInfoModel or invalidateAll call.
     */
    public void setInfoModel(OrdersInfoDataModel InfoModel) {
        this.mInfoModel = InfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public OrdersInfoDataModel getInfoModel() {
        return mInfoModel;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing was registered to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selnetor.domain.model.order.OrdersInfoDataModel infoModel = mInfoModel;
        int infoModelGetId = 0;
        java.lang.String infoModelGetCreateTime = null;
        java.lang.String infoModelGetProductImgUrl = null;
        ProductInfoModel infoModelGetProduct = null;
        java.lang.String infoModelGetDepartureTime = null;
        java.lang.String infoModelIdString = null;
        java.lang.String infoModelGetProductTitle = null;
        int infoModelGetAdultAmount = 0;
        double infoModelGetTotalFee = 0.0;
        int infoModelGetChildAmount = 0;
        java.lang.String priceText = null;
        java.lang.String manyPeopleText = null;

        // Mask 0x3 is either a new model (0x1) or full invalidation (0x2); every bound value
        // depends on one of these.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the numbers stay 0 and the strings stay null, so the row still
                // binds and shows an id of "0" and a people count of 0.
                if (infoModel != null) {
                    // read infoModel.id
                    infoModelGetId = infoModel.getId();
                    // read infoModel.createTime
                    infoModelGetCreateTime = infoModel.getCreateTime();
                    // read infoModel.totalFee
                    infoModelGetTotalFee = infoModel.getTotalFee();
                    // read infoModel.childAmount
                    infoModelGetChildAmount = infoModel.getChildAmount();
                    // read infoModel.product
                    infoModelGetProduct = infoModel.getProduct();
                    // read infoModel.departureTime
                    infoModelGetDepartureTime = infoModel.getDepartureTime();
                    // read infoModel.adultAmount
                    infoModelGetAdultAmount = infoModel.getAdultAmount();
                }


                // read infoModel.id as string
                infoModelIdString = new StringBuilder().append(infoModelGetId).append("").toString();
                // read StringUtil.getFormatPrice(infoModel.totalFee)
                java.lang.String infoModelTotalFeeFormatted = StringUtil.getFormatPrice(infoModelGetTotalFee);
                // Adults and children are summed before formatting; for example, 2 adults and 1
                // child give 3, which becomes "3" and is inserted into the many_people resource
                // string.
                int infoModelPeopleCount = infoModelGetAdultAmount + infoModelGetChildAmount;

                    // A null product leaves the title and image URL null even when the model
                    // itself is present.
                    if (infoModelGetProduct != null) {
                        // read infoModel.product.title
                        infoModelGetProductTitle = infoModelGetProduct.getTitle();
                        // read infoModel.product.imgUrl
                        infoModelGetProductImgUrl = infoModelGetProduct.getImgUrl();
                    }


                    // read String.format(@string/price, StringUtil.getFormatPrice(infoModel.totalFee))
                    priceText = java.lang.String.format(getRoot().getResources().getString(R.string.price), infoModelTotalFeeFormatted);
                    // read (infoModel.adultAmount + infoModel.childAmount) as string
                    java.lang.String infoModelPeopleCountString = new StringBuilder().append(infoModelPeopleCount).append("").toString();
                    // read String.format(@string/many_people, infoModelPeopleCountString)
                    manyPeopleText = java.lang.String.format(getRoot().getResources().getString(R.string.many_people), infoModelPeopleCountString);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Values left null by a missing model or product are passed to the views as they are,
            // with no placeholder.
            this.image.setImageUrl(infoModelGetProductImgUrl);
            this.createTime.setText(infoModelGetCreateTime);
            this.title.setText(infoModelGetProductTitle);
            // The total fee passes through StringUtil.getFormatPrice and is then inserted into the
            // price resource string; a null model formats a fee of 0.0.
            this.tvAllMoney.setText(priceText);
            // The int id is turned into text by appending it to a StringBuilder, so id 1024 is
            // shown as "1024".
            this.tvOrderId.setText(infoModelIdString);
            this.tvOutTime.setText(infoModelGetDepartureTime);
            this.tvPersonCount.setText(manyPeopleText);
        }
    }

    public static BindingOrderListItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderListItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_my_order_list through DataBindingUtil, which returns the binding for that
        // row's root.
        return DataBindingUtil.<BindingOrderListItem>inflate(inflater, cn.taldatec.mobile.R.layout.item_my_order_list, root, attachToRoot, bindingComponent);
    }
    public static BindingOrderListItem inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderListItem inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the row without a parent and then passes its root to bind for the tag check.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.item_my_order_list, null, false), bindingComponent);
    }
    public static BindingOrderListItem bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderListItem bind(View view, DataBindingComponent bindingComponent) {
        // A root view without the item_my_order_list tag is rejected with a RuntimeException that
        // reports the tag it found.
        if (!"layout/item_my_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingOrderListItem(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): infoModel
        flag 1 (0x2L): null
    flag mapping end*/
}
