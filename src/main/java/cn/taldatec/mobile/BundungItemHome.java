/*
 * Binds a ProductInfoModel and an isBuyIngPage flag to the views of the item_home_product layout.
 * Neither variable is observed: there are zero observable slots and onFieldChange returns false.
 * Views therefore change only when a setter runs, with setModel setting bit 0x1 and
 * setIsBuyIngPage bit 0x2, each followed by a rebind request. executeBindings snapshots and clears
 * the flags, recomputes the model-derived text, image and timetables under mask 0x5 and the two
 * visibilities under mask 0x6, and writes only the groups whose bits were set. Instances come from
 * the static inflate and bind methods, which check the root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.taldatec.mobile.view.home.view.HomeTypeTimeView;

import com.selnetor.common.string.StringUtil;
import com.selnetor.common.view.image.RequestImageView;
import com.selnetor.domain.model.home.TimetablesModel;
import com.selnetor.domain.model.product.ProductInfoModel;

import java.util.List;

public class BundungItemHome extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views have ids but no bound values, so they are stored at indices 8 to 11 and
        // keep their own tags.
        sViewsWithIds.put(R.id.rl_now, 8);
        sViewsWithIds.put(R.id.tv_yuan, 9);
        sViewsWithIds.put(R.id.rl_pre, 10);
        sViewsWithIds.put(R.id.yuan, 11);
    }
    // views
    public final TextView btnYuyue;
    public final RequestImageView image;
    private final LinearLayout rootLayout;
    public final HomeTypeTimeView rlLeft;
    public final RelativeLayout rlNow;
    public final RelativeLayout rlPre;
    public final TextView tvNowPrice;
    public final TextView tvPrePrice;
    public final TextView tvProductDes;
    public final TextView tvProvider;
    public final TextView tvYuan;
    public final TextView yuan;
    // variables
    private boolean mIsBuyIngPage;
    private ProductInfoModel mModel;
    private long mDirtyFlags = -1L;

    public BundungItemHome(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing inside the model is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnYuyue = (TextView) bindings[7];
        this.btnYuyue.setTag(null);
        this.image = (RequestImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlLeft = (HomeTypeTimeView) bindings[6];
        this.rlLeft.setTag(null);
        this.rlNow = (RelativeLayout) bindings[8];
        this.rlPre = (RelativeLayout) bindings[10];
        this.tvNowPrice = (TextView) bindings[3];
        this.tvNowPrice.setTag(null);
        this.tvPrePrice = (TextView) bindings[4];
        this.tvPrePrice.setTag(null);
        this.tvProductDes = (TextView) bindings[5];
        this.tvProductDes.setTag(null);
        this.tvProvider = (TextView) bindings[2];
        this.tvProvider.setTag(null);
        this.tvYuan = (TextView) bindings[9];
        this.yuan = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 and lies in both 0x5 and 0x6, so the first pass fills every bound
                // view.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case BR.isBuyIngPage:
                    // The Boolean is unboxed for the primitive setter, so passing null for this id
                    // throws a NullPointerException.
                    setIsBuyIngPage((Boolean) variable);
                    break;
                case BR.model:
                    setModel((ProductInfoModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    /**
     * Because the model is not registered, edits made to it after this call show up only when
     * setModel is called again or the binding is invalidated.
     */
    public void setModel(ProductInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public ProductInfoModel getModel() {
        return mModel;
    }
    public void setIsBuyIngPage(boolean IsBuyIngPage) {
        this.mIsBuyIngPage = IsBuyIngPage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public boolean getIsBuyIngPage() {
        return mIsBuyIngPage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable was ever registered that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String marketPrice = null;
        boolean modelGetSubscribed = false;
        com.selnetor.domain.model.product.ProductInfoModel model = mModel;
        int rlLeftVisibility = 0;
        java.lang.String modelGetTitle = null;
        java.lang.String formatMarketPriceString = null;
        int btnYuyueVisibility = 0;
        java.lang.String modelGetImgUrl = null;
        java.lang.String modelGetSupplierTitle = null;
        java.util.List<TimetablesModel> modelGetTimetables = null;
        java.lang.String modelGetPrice = null;
        boolean isBuyIngPage = mIsBuyIngPage;
        java.lang.String stringFormatModelGetSupplierTitleAndroidStringSupplierTitleModelGetSupplierTitle = null;
        java.lang.String formatPrice = null;

        // Mask 0x5 is the model bit plus the full-invalidate bit, so IsBuyIngPage changes alone
        // skip this block.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every value read below keeps its default (null, or false for
                // subscribed), and the views are cleared accordingly.
                if (model != null) {
                        // read Model.marketPrice
                        marketPrice = model.getMarketPrice();
                        // read Model.subscribed
                        modelGetSubscribed = model.getSubscribed();
                        // read Model.title
                        modelGetTitle = model.getTitle();
                        // read Model.imgUrl
                        modelGetImgUrl = model.getImgUrl();
                        // read Model.supplierTitle
                        modelGetSupplierTitle = model.getSupplierTitle();
                        // read Model.timetables
                        modelGetTimetables = model.getTimetables();
                        // read Model.price
                        modelGetPrice = model.getPrice();
                }
                    // String concatenation turns a null market price into the four-character text
                    // "null", and that is what getFormatPrice receives.
                    java.lang.String marketPriceStr = marketPrice + "";
                    // read String.format(@string/supplier_title, Model.supplierTitle)
                    stringFormatModelGetSupplierTitleAndroidStringSupplierTitleModelGetSupplierTitle = java.lang.String.format(getRoot().getResources().getString(R.string.supplier_title), modelGetSupplierTitle);
                    // The current price is passed through as read, so a null model hands null to
                    // getFormatPrice.
                    formatPrice = StringUtil.getFormatPrice(modelGetPrice);
                    java.lang.String formattedMarketPrice = StringUtil.getFormatPrice(marketPriceStr);
                    // read String.format(@string/price, StringUtil.getFormatPrice(Model.marketPrice))
                    formatMarketPriceString = java.lang.String.format(getRoot().getResources().getString(R.string.price), formattedMarketPrice);
        }
        // Mask 0x6 is the isBuyIngPage bit plus the full-invalidate bit, so a model change alone
        // leaves both visibilities as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                    // The two views always take opposite states: true gives rlLeft VISIBLE and
                    // btnYuyue GONE, while false gives the reverse.
                    if(isBuyIngPage) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read !(IsBuyIngPage)
                boolean notBuyIngPage = !isBuyIngPage;
                // read IsBuyIngPage ? View.VISIBLE : View.GONE
                rlLeftVisibility = ((isBuyIngPage) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(notBuyIngPage) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !(IsBuyIngPage) ? View.VISIBLE : View.GONE
                btnYuyueVisibility = ((notBuyIngPage) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The reserve button's selected state follows the model's subscribed value, so it is
            // false when there is no model.
            this.btnYuyue.setSelected(modelGetSubscribed);
            this.image.setImageUrl(modelGetImgUrl);
            // The timetable list is handed over as returned by the model, including null when
            // there is no model.
            this.rlLeft.setTimetablesModels(modelGetTimetables);
            this.tvNowPrice.setText(formatPrice);
            this.tvPrePrice.setText(formatMarketPriceString);
            this.tvProductDes.setText(modelGetTitle);
            this.tvProvider.setText(stringFormatModelGetSupplierTitleAndroidStringSupplierTitleModelGetSupplierTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // These writes run only for an isBuyIngPage change or a full invalidate, never for a
            // model change.
            this.btnYuyue.setVisibility(btnYuyueVisibility);
            this.rlLeft.setVisibility(rlLeftVisibility);
        }
    }

    public static BundungItemHome inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BundungItemHome inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach flag through DataBindingUtil.
        return DataBindingUtil.<BundungItemHome>inflate(inflater, cn.taldatec.mobile.R.layout.item_home_product, root, attachToRoot, bindingComponent);
    }
    public static BundungItemHome inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BundungItemHome inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.item_home_product, null, false), bindingComponent);
    }
    public static BundungItemHome bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BundungItemHome bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException before a binding is built.
        if (!"layout/item_home_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BundungItemHome(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): IsBuyIngPage
        flag 2 (0x4L): null
        flag 3 (0x8L): IsBuyIngPage false
        flag 4 (0x10L): IsBuyIngPage true
        flag 5 (0x20L): !(IsBuyIngPage) false
        flag 6 (0x40L): !(IsBuyIngPage) true
    flag mapping end*/
}
