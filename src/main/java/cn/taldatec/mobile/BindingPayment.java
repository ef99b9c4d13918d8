/*
 * Binds the payment page layout to a PaymentViewModel and switches between two included
 * sub-layouts, a payment view and a success view, based on the model's isSuccess flag. Setting the
 * model, or a change to isSuccess, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits under the instance lock, recomputes the two
 * container visibilities, passes the model to both included bindings and flushes their own pending
 * work. Instances come from the inflate and bind factories, which require the root view to carry
 * this layout's tag.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.taldatec.mobile.databinding.IncludePaymentSuccessViewBinding;
import cn.taldatec.mobile.databinding.IncludePaymentViewBinding;
import cn.taldatec.mobile.viewmodel.user.PaymentViewModel;

public class BindingPayment extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six binding slots in all: view slot 1 hosts include_payment_view and view slot 2 hosts
    // include_payment_success_view, and their bindings land in slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"include_payment_view"},
        new int[] {3},
        new int[] {R.layout.include_payment_view});
    sIncludes.setIncludes(2, 
        new String[] {"include_payment_success_view"},
        new int[] {4},
        new int[] {R.layout.include_payment_success_view});
    // The page view is only looked up by id into slot 5 and receives no bound values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.page, 5);
  }
  
  // views
  @NonNull
  public final DrawerLayout drawerlayout;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final IncludePaymentViewBinding mboundView11;
  @NonNull
  private final LinearLayout mboundView2;
  @NonNull
  private final IncludePaymentSuccessViewBinding mboundView21;
  @NonNull
  public final LinearLayout page;
  // variables
  private PaymentViewModel mViewModel;
  /**
   * Bit 0x1 marks a new view model, 0x2 a change in the isSuccess observable and 0x4 a full
   * invalidation; the value is -1 until the constructor's invalidateAll assigns it.
   */
  private long mDirtyFlags = -1;

  public BindingPayment(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
    // Reserves two observable slots: 0 for the view model and 1 for its isSuccess field, the same
    // ids onFieldChange dispatches on.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.drawerlayout = (DrawerLayout) bindings[0];
    this.drawerlayout.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (IncludePaymentViewBinding) bindings[3];
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (IncludePaymentSuccessViewBinding) bindings[4];
    this.page = (LinearLayout) bindings[5];
    setRootTag(root);
    // Marks everything dirty, so the first pass sets both visibilities and hands the model to both
    // includes even if setViewModel is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any partial bits with the full-invalidation bit.
        mDirtyFlags = 0x4L;
    }
    // The included bindings keep their own dirty state, so they are invalidated separately.
    mboundView11.invalidateAll();
    mboundView21.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in either included binding also counts, because executeBindings is what
    // flushes them.
    if (mboundView11.hasPendingBindings()) {
    return true;
    }
    if (mboundView21.hasPendingBindings()) {
    return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for BR.viewModel; any other variable id is ignored and reported as not
    // set.
    boolean variableSet = true;
      switch(variableId) {
        case BR.viewModel:
          setViewModel((PaymentViewModel) variable);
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

  public void setViewModel(@Nullable PaymentViewModel ViewModel) {
    // Moves the slot 0 listener from the previous model to this one, so the old model's
    // notifications no longer dirty this binding.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The return value tells the base class whether this binding became dirty; an unknown slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PaymentViewModel) object, fieldId);
      case 1 :
        return onChangeIsSuccess((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PaymentViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only the BR._all notification sets the bit; a notification for any specific field id
      // returns false and leaves the flags untouched.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIsSuccess(ObservableBoolean IsSuccess, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags inside the lock, so a change that arrives while bindings
      // run sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsSuccess = false;
    int viewModelIsSuccessGoneViewVISIBLEViewGONE = 0;
    PaymentViewModel viewModel = mViewModel;
    int viewModelIsSuccessViewGONEViewVISIBLE = 0;
    ObservableBoolean viewModelIsSuccess1 = null;

    // Any of the three bits triggers a re-read of isSuccess; with a null model or a null
    // observable the value stays false.
    if ((dirtyFlags & 0x7L) != 0) {


        updateRegistration(0, viewModel);
        if (viewModel != null) {
          // read viewModel.isSuccess
          viewModelIsSuccess1 = viewModel.isSuccess;
        }
        // Re-registers slot 1 on the current observable, so replacing the model or its isSuccess
        // field moves the listener to the new instance.
        updateRegistration(1, viewModelIsSuccess1);

        if (viewModelIsSuccess1 != null) {
          // read viewModel.isSuccess.get()
          viewModelIsSuccess = viewModelIsSuccess1.get();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsSuccess) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


        // read !viewModel.isSuccess
        viewModelIsSuccess = !viewModelIsSuccess;
      // read !viewModel.isSuccess ? View.VISIBLE : View.GONE
      viewModelIsSuccessGoneViewVISIBLEViewGONE = ((viewModelIsSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    if((dirtyFlags & 0x7L) != 0) {
      if(viewModelIsSuccess) {
          dirtyFlags |= 0x10L;
      }
      else {
          dirtyFlags |= 0x8L;
      }
    }

        // read !viewModel.isSuccess ? View.GONE : View.VISIBLE
        viewModelIsSuccessViewGONEViewVISIBLE = ((viewModelIsSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: isSuccess true is negated to false, so mboundView1 (the payment include) becomes
    // GONE and mboundView2 (the success include) becomes VISIBLE; a null model leaves isSuccess
    // false, which shows the payment view and hides the success view.
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView1.setVisibility(viewModelIsSuccessGoneViewVISIBLEViewGONE);
      this.mboundView2.setVisibility(viewModelIsSuccessViewGONEViewVISIBLE);
    }
    // Mask 0x5 excludes a change to isSuccess alone, so the includes receive the model only when
    // it is replaced or everything is invalidated.
    if ((dirtyFlags & 0x5L) != 0) {

      this.mboundView11.setViewModel(viewModel);
      this.mboundView21.setViewModel(viewModel);
    }
    // Runs on every pass regardless of the flags and flushes whatever the included bindings have
    // pending.
    mboundView11.executePendingBindings();
    mboundView21.executePendingBindings();
  }

  @NonNull
  public static BindingPayment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BindingPayment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil with the page_payment layout id.
    return DataBindingUtil.<BindingPayment>inflate(inflater, R.layout.page_payment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BindingPayment inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BindingPayment inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and binds the new root directly.
    return bind(inflater.inflate(R.layout.page_payment, null, false), bindingComponent);
  }
  @NonNull
  public static BindingPayment bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BindingPayment bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry exactly the page_payment layout tag; any other view, or one with no tag,
    // throws a RuntimeException that shows the tag found.
    if (!"layout/page_payment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BindingPayment(bindingComponent, view);
  }
}
