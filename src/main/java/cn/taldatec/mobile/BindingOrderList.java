/*
 * Binds the order-list page to a MyOrderListViewModel. The constructor finds the page's views by
 * slot index, and each rebind pushes the view model's click listener, blank-state visibility and
 * list adapter into those views. The view model and two of its observables (adapterObservable and
 * isBlank) are watched as local fields 0, 1 and 2. Setters and change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only the views whose masks match. The static inflate and bind methods build
 * an instance from the page_order_list layout, and bind rejects a view whose tag does not match.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.taldatec.mobile.view.user.adapter.MyOrderListAdapter;
import cn.taldatec.mobile.viewmodel.user.MyOrderListViewModel;

import com.selnetor.common.view.refreshview.XRefreshView;

public class BindingOrderList extends ViewDataBinding {
    /**
     * Null here means the layout embeds no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * tag, so page and refresh land in slots 4 and 5 after the tagged slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static{
        sViewsWithIds.put(R.id.page, 4);
        sViewsWithIds.put(R.id.refresh, 5);
    }
    // views
    public final DrawerLayout drawerlayout;
    public final TextView goBrowse;
    public final LinearLayout layoutBlank;
    /**
     * Receives the adapter held in the view model's adapterObservable, and is cleared to null when
     * there is no view model or the observable is empty.
     */
    public final RecyclerView orderList;
    public final LinearLayout page;
    public final XRefreshView refresh;

    // variables
    private MyOrderListViewModel mViewModel;

    // runtime
    private long mDirtyFlags = -1L;

    public BindingOrderList(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of local observed fields: the view model (0), adapterObservable (1)
        // and isBlank (2), matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // The 6 must cover every slot: 0 to 3 come from tagged views in the layout and 4 to 5 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.drawerlayout = ((DrawerLayout) bindings[0]);
        // Views located by tag have that tag cleared once found; page and refresh are located by
        // id and keep their tags.
        this.drawerlayout.setTag(null);
        this.goBrowse = ((TextView) bindings[3]);
        this.goBrowse.setTag(null);
        this.layoutBlank = ((LinearLayout) bindings[2]);
        this.layoutBlank.setTag(null);

        this.orderList = ((RecyclerView) bindings[1]);
        this.orderList.setTag(null);
        this.page = ((LinearLayout) bindings[4]);
        this.refresh = ((XRefreshView) bindings[5]);

        // Stores this binding on the root view so that a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Sets only flag 0x8, which falls inside every mask in executeBindings (0xf, 0x9, 0xb and
        // 0xd), so the first pass computes and applies all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x8 already forces every expression to be
            // recomputed, which makes any other pending bit redundant.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than viewModel, which lets the caller tell that
        // this layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((cn.taldatec.mobile.viewmodel.user.MyOrderListViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MyOrderListViewModel ViewModel) {
        // Registers a listener on the new view model as local field 0, which replaces any listener
        // on the previous one, so later notifications arrive through onFieldChange with id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies inside masks 0x9, 0xb and 0xd, so a new view model refreshes the click
            // listener, the adapter and the blank visibility together.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public MyOrderListViewModel getViewModel() {
        return mViewModel;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration, and returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.taldatec.mobile.viewmodel.user.MyOrderListViewModel) object, fieldId);
            case 1 :
                return onChangeAdapterObservable((android.databinding.ObservableField<cn.taldatec.mobile.view.user.adapter.MyOrderListAdapter>) object, fieldId);
            case 2 :
                return onChangeIsBlank((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the view model dirty; a notification about
     * a single property is ignored and returns false.
     */
    private boolean onChangeViewModel(MyOrderListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in mask 0xb, so a change to the adapter observable re-reads and re-sets
     * only the RecyclerView adapter.
     */
    private boolean onChangeAdapterObservable(ObservableField<MyOrderListAdapter> AdapterObservable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 lies only in mask 0xd, so toggling isBlank recomputes only the blank layout's
     * visibility.
     */
    private boolean onChangeIsBlank(ObservableBoolean IsBlank, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the same lock means a change that arrives
            // while views are being set marks fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        cn.taldatec.mobile.viewmodel.user.MyOrderListViewModel viewModel = mViewModel;
        android.databinding.ObservableField<cn.taldatec.mobile.view.user.adapter.MyOrderListAdapter> viewModelAdapterObservable = null;
        cn.taldatec.mobile.view.user.adapter.MyOrderListAdapter viewModelAdapterObservableGet = null;
        boolean viewModelIsBlank = false;
        android.databinding.ObservableBoolean viewModelIsBlankObservable = null;
        android.view.View.OnClickListener viewModelOnClickBtn = null;
        int viewModelIsBlankViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                // Registers field 0 again, so the listener follows whichever view model is current
                // at bind time.
                updateRegistration(0, viewModel);

                // Mask 0x9 means a new view model or full invalidation, the only events that can
                // change the listener returned by onClickBtn.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onClickBtn()
                        viewModelOnClickBtn = viewModel.onClickBtn();
                    }
                }

                // Mask 0xb is the view model, the adapter observable or full invalidation; with a
                // null view model the observable stays null and the adapter set below becomes
                // null.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapterObservable
                        viewModelAdapterObservable = viewModel.adapterObservable;
                    }
                    // Registering null drops the listener on field 1, so an old observable no
                    // longer triggers rebinds.
                    updateRegistration(1, viewModelAdapterObservable);

                    if (viewModelAdapterObservable != null) {
                        // read viewModel.adapterObservable.get()
                        viewModelAdapterObservableGet = viewModelAdapterObservable.get();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBlank
                        viewModelIsBlankObservable = viewModel.isBlank;
                    }
                    // Registers isBlank as field 2, so a later toggle of that flag sets bit 0x4
                    // through onChangeIsBlank.
                    updateRegistration(2, viewModelIsBlankObservable);

                    if (viewModelIsBlankObservable != null) {
                        // read viewModel.isBlank.get()
                        viewModelIsBlank = viewModelIsBlankObservable.get();
                    }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsBlank) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                    // read viewModel.isBlank.get() ? View.VISIBLE : View.GONE
                    viewModelIsBlankViewVISIBLEViewGONE = ((viewModelIsBlank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // A null view model leaves viewModelOnClickBtn null, which removes any click listener
            // from the browse button.
            this.goBrowse.setOnClickListener(viewModelOnClickBtn);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // For example, isBlank set to true gives VISIBLE, while false, a null observable or a
            // null view model gives GONE, because viewModelIsBlank defaults to false.
            this.layoutBlank.setVisibility(viewModelIsBlankViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Setting a null adapter detaches the list's current adapter.
            this.orderList.setAdapter(viewModelAdapterObservableGet);
        }
    }

    public static BindingOrderList inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderList inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates page_order_list through DataBindingUtil, which returns the binding created for
        // that layout's root.
        return DataBindingUtil.<BindingOrderList>inflate(inflater, cn.taldatec.mobile.R.layout.page_order_list, root, attachToRoot, bindingComponent);
    }
    public static BindingOrderList inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderList inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout's own root is the view handed to bind and checked
        // for the expected tag.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.page_order_list, null, false), bindingComponent);
    }
    public static BindingOrderList bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindingOrderList bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks the root of page_order_list; any other view, including one with a null
        // tag, throws a RuntimeException that reports the tag it found.
        if (!"layout/page_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingOrderList(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.adapterObservable
        flag 2 (0x4L): viewModel.isBlank
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isBlank.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isBlank.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
