/*
 * Fills a product detail page from a ProductInfoViewModel. It sets the title, departure city,
 * supplier line, product type and the current and original price texts, puts one click listener on
 * the share button, the snap-up button and the banner, and sets the adapter of the other-info
 * list. Three observables are watched: the view model, its infoModel field and its
 * adapterObservable field. Each change ORs its own bit into mDirtyFlags, and executeBindings then
 * refreshes only the groups of views whose inputs those bits cover. The inflate and bind factories
 * build instances and check the root's layout tag.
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
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.view.product.adapter.ProductOtherInfoListAdapter;
import cn.taldatec.mobile.viewmodel.product.ProductInfoViewModel;

import com.selnetor.common.string.StringUtil;
import com.selnetor.common.view.ExpandableTextView;
import com.selnetor.common.view.convenientbanner.ConvenientBanner;
import com.selnetor.domain.business.ProductTypeEnum;
import com.selnetor.domain.business.util.McommonUtil;
import com.selnetor.domain.model.product.ProductInfoModel;

public class BindingProductInfo extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts; the five ids below map unbound views into slots 11 to 15 of
    // the 16-entry binding array.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.page, 11);
    sViewsWithIds.put(R.id.color, 12);
    sViewsWithIds.put(R.id.expandable_text, 13);
    sViewsWithIds.put(R.id.expand_collapse, 14);
    sViewsWithIds.put(R.id.product_info_data, 15);
  }
  
  // views
  @NonNull
  public final ImageView btnShare;
  @NonNull
  public final TextView btnSnapUp;
  @NonNull
  public final LinearLayout color;
  @NonNull
  public final ConvenientBanner convenientBanner;
  @NonNull
  public final DrawerLayout drawerlayout;
  @NonNull
  public final LinearLayout expandCollapse;
  @NonNull
  public final ExpandableTextView expandProductName;
  @NonNull
  public final TextView expandableText;
  @NonNull
  public final RecyclerView listProductOtherInfo;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  public final LinearLayout page;
  @NonNull
  public final FrameLayout productInfoData;
  @NonNull
  public final TextView textOriginalPrice;
  @NonNull
  public final TextView textPrice;
  @NonNull
  public final TextView textProductType;
  @NonNull
  public final TextView tvProvider;
  // variables
  private ProductInfoViewModel mViewModel;
  /**
   * Bit 0x1 marks a new view model, 0x2 a new infoModel value, 0x4 a new adapterObservable value
   * and 0x8 a full invalidation; the value is -1 until the constructor's invalidateAll assigns it.
   */
  private long mDirtyFlags = -1;

  public BindingProductInfo(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
    // Three observable slots: 0 for the view model, 1 for infoModel and 2 for adapterObservable,
    // the same ids onFieldChange dispatches on.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.btnShare = (ImageView) bindings[3];
    this.btnShare.setTag(null);
    this.btnSnapUp = (TextView) bindings[10];
    this.btnSnapUp.setTag(null);
    // Id-only views such as this one are fetched but not bound, so unlike the bound views their
    // tags are left in place.
    this.color = (LinearLayout) bindings[12];
    this.convenientBanner = (ConvenientBanner) bindings[1];
    this.convenientBanner.setTag(null);
    this.drawerlayout = (DrawerLayout) bindings[0];
    this.drawerlayout.setTag(null);
    this.expandCollapse = (LinearLayout) bindings[14];
    this.expandProductName = (ExpandableTextView) bindings[4];
    this.expandProductName.setTag(null);
    this.expandableText = (TextView) bindings[13];
    this.listProductOtherInfo = (RecyclerView) bindings[9];
    this.listProductOtherInfo.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.page = (LinearLayout) bindings[11];
    this.productInfoData = (FrameLayout) bindings[15];
    this.textOriginalPrice = (TextView) bindings[7];
    this.textOriginalPrice.setTag(null);
    this.textPrice = (TextView) bindings[8];
    this.textPrice.setTag(null);
    this.textProductType = (TextView) bindings[5];
    this.textProductType.setTag(null);
    this.tvProvider = (TextView) bindings[2];
    this.tvProvider.setTag(null);
    setRootTag(root);
    // A full invalidation ensures the first pass sets every text, listener and adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs; the 0x8 bit alone satisfies every mask tested in
        // executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // With no included layouts, only this binding's own flags decide the answer.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts only BR.viewModel; any other id returns false.
    boolean variableSet = true;
      switch(variableId) {
        case BR.viewModel:
          setViewModel((ProductInfoViewModel) variable);
          return true;
        default:
          variableSet = false;
          break;
      }
    if (variableSet) {
      return true;
    } else {
      return false;
    }
  }

  public void setViewModel(@Nullable ProductInfoViewModel ViewModel) {
    // Moves the slot 0 listener to the new model; the infoModel and adapter slots are re-pointed
    // on the next executeBindings pass.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  @Nullable
  public ProductInfoViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ProductInfoViewModel) object, fieldId);
      case 1 :
        // Slot 1 is only ever registered with viewModel.infoModel and slot 2 with
        // viewModel.adapterObservable, which is what makes these casts hold.
        return onChangeInfoModel((ObservableField<ProductInfoModel>) object, fieldId);
      case 2 :
        return onChangeAdapter((ObservableField<ProductOtherInfoListAdapter>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ProductInfoViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only the BR._all notification marks the binding dirty; a notification for a single
      // property id returns false and triggers nothing.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeInfoModel(ObservableField<ProductInfoModel> InfoModel, int fieldId) {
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
  private boolean onChangeAdapter(ObservableField<ProductOtherInfoListAdapter> Adapter, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so changes made during this pass are kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelInfoModelTitle = null;
    String viewModelInfoModelMarketPrice = null;
    String viewModelInfoModelPrice = null;
    String viewModelInfoModelDepartureCityName = null;
    String viewModelInfoModelSupplierTitle = null;
    ProductOtherInfoListAdapter viewModelAdapterGet = null;
    String viewModelInfoModelType = null;
    ProductInfoViewModel viewModel = mViewModel;
    SpannableString viewModelInfoModelGetRedPriceInfoModelPriceGetResourcesGetDimensionR_dimenText_size_22 = null;
    View.OnClickListener viewModelOnClick = null;
    String viewModelInfoModelGetFormatPriceInfoModelMarketPrice = null;
    ObservableField<ProductInfoModel> viewModelInfoModel = null;
    ProductInfoModel viewModelInfoModelGet = null;
    String viewModelInfoModelGetNameInfoModelType = null;
    String getRootGetResourcesGetStringR_stringPriceViewModelInfoModelGetFormatPriceInfoModelMarketPrice = null;
    ObservableField<ProductOtherInfoListAdapter> viewModelAdapter = null;
    String getRootGetResourcesGetStringR_stringSupplier_title = null;

    // 0xf covers every bit, so the view model registration is refreshed whenever anything changed.
    if ((dirtyFlags & 0xfL) != 0) {


        updateRegistration(0, viewModel);

      // 0xb covers a new view model, a new infoModel value or a full invalidation; a change to the
      // adapter alone skips all text work.
      if((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
          // read viewModel.infoModel
          viewModelInfoModel = viewModel.infoModel;
        }
        // Re-registers slot 1 on the current observable, dropping the listener on a previous
        // model's field.
        updateRegistration(1, viewModelInfoModel);

        if (viewModelInfoModel != null) {
          // read viewModel.infoModel.get()
          viewModelInfoModelGet = viewModelInfoModel.get();
        }

        // With no product model these fields stay null, yet the formatting calls below still run
        // with null arguments, and their results are set on the views.
        if (viewModelInfoModelGet != null) {
          // read viewModel.infoModel.title
          viewModelInfoModelTitle = viewModelInfoModelGet.getTitle();
          // read viewModel.infoModel.marketPrice
          viewModelInfoModelMarketPrice = viewModelInfoModelGet.getMarketPrice();
          // read viewModel.infoModel.price
          viewModelInfoModelPrice = viewModelInfoModelGet.getPrice();
          // read viewModel.infoModel.departureCityName
          viewModelInfoModelDepartureCityName = viewModelInfoModelGet.getDepartureCityName();
          // read viewModel.infoModel.supplierTitle
          viewModelInfoModelSupplierTitle = viewModelInfoModelGet.getSupplierTitle();
          // read viewModel.infoModel.type
          viewModelInfoModelType = viewModelInfoModelGet.getType();
        }

                // read StringUtil.getFormatPrice(viewModel.infoModel.marketPrice)
                viewModelInfoModelGetFormatPriceInfoModelMarketPrice = StringUtil.getFormatPrice(viewModelInfoModelMarketPrice);
                // read McommonUtil.getRedPrice(viewModel.infoModel.price, getRoot().getResources().getDimension(R.dimen.text_size_22))
                viewModelInfoModelGetRedPriceInfoModelPriceGetResourcesGetDimensionR_dimenText_size_22 = McommonUtil.getRedPrice(viewModelInfoModelPrice, getRoot().getResources().getDimension(R.dimen.text_size_22));
                // read String.format(getRoot().getResources().getString(R.string.supplier_title), viewModel.infoModel.supplierTitle)
                getRootGetResourcesGetStringR_stringSupplier_title = String.format(getRoot().getResources().getString(R.string.supplier_title), viewModelInfoModelSupplierTitle);
                // read ProductTypeEnum.getName(viewModel.infoModel.type)
                viewModelInfoModelGetNameInfoModelType = ProductTypeEnum.getName(viewModelInfoModelType);
                // read String.format(getRoot().getResources().getString(R.string.price), StringUtil.getFormatPrice(viewModel.infoModel.marketPrice))
                getRootGetResourcesGetStringR_stringPriceViewModelInfoModelGetFormatPriceInfoModelMarketPrice = String.format(getRoot().getResources().getString(R.string.price), viewModelInfoModelGetFormatPriceInfoModelMarketPrice);
            }

      // 0xd covers a new view model, a new adapter value or a full invalidation.
      if((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.adapterObservable
          viewModelAdapter = viewModel.adapterObservable;
        }
        // Re-registers slot 2 on the current adapter observable, so a replaced model's field stops
        // dirtying this binding.
        updateRegistration(2, viewModelAdapter);

        if (viewModelAdapter != null) {
          // read viewModel.adapterObservable.get()
          viewModelAdapterGet = viewModelAdapter.get();
        }
      }

      // onClick() is not observed, so the listener is fetched again only when the model is
      // replaced or everything is invalidated; a null model yields a null listener.
      if((dirtyFlags & 0x9L) != 0) {

        if (viewModel != null) {
          // read viewModel.onClick()
          viewModelOnClick = viewModel.onClick();
        }
      }
    }
    // One listener, taken from a single onClick() call, is shared by the share button, the snap-up
    // button and the banner.
    if ((dirtyFlags & 0x9L) != 0) {

      this.btnShare.setOnClickListener(viewModelOnClick);
      this.btnSnapUp.setOnClickListener(viewModelOnClick);
      this.convenientBanner.setOnClickListener(viewModelOnClick);
    }
    // Example: flags 0x2 from an infoModel change pass 0xb but fail both 0xd (0x2 & 0xd = 0) and
    // 0x9, so the six texts are reset while the list adapter and the listeners keep their current
    // values.
    if ((dirtyFlags & 0xbL) != 0) {

      this.expandProductName.setText(viewModelInfoModelTitle);
      this.mboundView6.setText(viewModelInfoModelDepartureCityName);
      // The market price goes through StringUtil.getFormatPrice and then into the R.string.price
      // template via String.format.
      this.textOriginalPrice.setText(getRootGetResourcesGetStringR_stringPriceViewModelInfoModelGetFormatPriceInfoModelMarketPrice);
      // Takes the SpannableString from McommonUtil.getRedPrice, which is built from the price
      // string and the text_size_22 dimension in pixels.
      this.textPrice.setText(viewModelInfoModelGetRedPriceInfoModelPriceGetResourcesGetDimensionR_dimenText_size_22);
      // Shows the type name returned by ProductTypeEnum.getName for the model's type string.
      this.textProductType.setText(viewModelInfoModelGetNameInfoModelType);
      // Shows the supplier title formatted into the R.string.supplier_title template.
      this.tvProvider.setText(getRootGetResourcesGetStringR_stringSupplier_title);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // A null view model, observable or adapter value sets a null adapter on the list.
      this.listProductOtherInfo.setAdapter(viewModelAdapterGet);
    }
  }

  @NonNull
  public static BindingProductInfo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BindingProductInfo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil with the page_product_info layout id.
    return DataBindingUtil.<BindingProductInfo>inflate(inflater, R.layout.page_product_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BindingProductInfo inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BindingProductInfo inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and binds the new root directly.
    return bind(inflater.inflate(R.layout.page_product_info, null, false), bindingComponent);
  }
  @NonNull
  public static BindingProductInfo bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BindingProductInfo bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the page_product_info layout tag; any other view, or one with no tag,
    // throws a RuntimeException that shows the tag found.
    if (!"layout/page_product_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BindingProductInfo(bindingComponent, view);
  }
}
