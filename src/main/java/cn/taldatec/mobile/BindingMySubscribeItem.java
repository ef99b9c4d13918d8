/*
 * Fills one subscription row from a SubscribeInfoModel. The picture URL goes to a
 * RequestImageView, and the title, supplier, departure city and creation time are set as text. The
 * price is first passed through StringUtil.getFormatPrice and then into the R.string.price format.
 * setInfoModel marks bit 0x1 and asks for a rebind; executeBindings takes and clears the bits
 * under the lock and rewrites all six views whenever 0x1 or 0x2 is set.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnetor.common.string.StringUtil;
import com.selnetor.common.view.image.RequestImageView;
import com.selnetor.domain.model.user.SubscribeInfoModel;

/**
 * Binds item_my_subscribe_list to a SubscribeInfoModel: picture, title, supplier, price,
 * departure city and the time of the subscription. Dirty bits: 0x1 infoModel, 0x2 full rebind.
 */
public class BindingMySubscribeItem extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    public final RequestImageView image;
    public final TextView title;
    public final TextView supplierTitle;
    public final TextView price;
    public final TextView departureCity;
    public final TextView createTime;
    private SubscribeInfoModel mInfoModel;
    private long mDirtyFlags = -1L;

    public BindingMySubscribeItem(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, one per tagged view from the root to createTime; each tag is cleared once
        // the view is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (RequestImageView) bindings[1];
        this.image.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.supplierTitle = (TextView) bindings[3];
        this.supplierTitle.setTag(null);
        this.price = (TextView) bindings[4];
        this.price.setTag(null);
        this.departureCity = (TextView) bindings[5];
        this.departureCity.setTag(null);
        this.createTime = (TextView) bindings[6];
        this.createTime.setTag(null);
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
            case BR.infoModel:
                setInfoModel((SubscribeInfoModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Called for each row bind. A recycled row gets its new model here, and bit 0x1 makes the next
     * pass overwrite every view.
     */
    public void setInfoModel(SubscribeInfoModel infoModel) {
        this.mInfoModel = infoModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
            // Reading and zeroing the bits in one locked step keeps a setInfoModel that arrives
            // during the pass from being lost: it sets a fresh bit and requests another pass.
            mDirtyFlags = 0;
        }
        SubscribeInfoModel infoModel = mInfoModel;
        String infoModelImgUrl = null;
        String infoModelTitle = null;
        String infoModelSupplierTitle = null;
        String infoModelPrice = null;
        String infoModelDepartureCityName = null;
        String infoModelCreateTime = null;

        // A null model leaves all six values null, so the views are set to null rather than
        // keeping an older row's data. The price text is built on every such pass, even with a
        // null model. It gives StringUtil.getFormatPrice the raw price string and puts the result
        // into the R.string.price format, read from the root view's resources.
        if ((dirtyFlags & 0x3L) != 0) {
            if (infoModel != null) {
                infoModelImgUrl = infoModel.getImgUrl();
                infoModelTitle = infoModel.getTitle();
                infoModelSupplierTitle = infoModel.getSupplierTitle();
                infoModelPrice = infoModel.getPrice();
                infoModelDepartureCityName = infoModel.getDepartureCityName();
                infoModelCreateTime = infoModel.getCreateTime();
            }
            // read String.format(@string/price, StringUtil.getFormatPrice(infoModel.price))
            String priceText = String.format(getRoot().getResources().getString(R.string.price), StringUtil.getFormatPrice(infoModelPrice));
            this.image.setImageUrl(infoModelImgUrl);
            this.title.setText(infoModelTitle);
            this.supplierTitle.setText(infoModelSupplierTitle);
            this.price.setText(priceText);
            this.departureCity.setText(infoModelDepartureCityName);
            this.createTime.setText(infoModelCreateTime);
        }
    }

    public static BindingMySubscribeItem bind(View view, DataBindingComponent bindingComponent) {
        return new BindingMySubscribeItem(bindingComponent, view);
    }
}
