/*
 * Binds the subscription-list page layout to a MySubscribeListViewModel: the view model's click
 * handler goes to the browse button, its adapter to the list, and its blank flag to the blank
 * layout's visibility. A long bitmask in mDirtyFlags records which inputs changed. setViewModel
 * and the observable change callbacks set bits and request a rebind. executeBindings then reads
 * and clears the mask under the instance lock and updates only the views whose inputs are dirty.
 * Observers live in three slots: 0 for the view model, 1 for its adapter field and 2 for its blank
 * flag.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.viewmodel.user.MySubscribeListViewModel;

public class BindingMySubscribeList extends ViewDataBinding {
    /**
     * This layout has no included layouts, so null is what mapBindings receives for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag: page goes to slot 4 and refresh to slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page, 4);
        sViewsWithIds.put(R.id.refresh, 5);
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerlayout;
    public final android.widget.TextView goBrowse;
    public final android.widget.LinearLayout layoutBlank;
    public final com.selnetor.common.view.swipe.SwipeMenuRecyclerView listSubscribe;
    public final android.widget.LinearLayout page;
    public final com.selnetor.common.view.refreshview.XRefreshView refresh;
    // variables
    private MySubscribeListViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BindingMySubscribeList(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observer slots, 0 to 2, later used with updateRegistration.
        super(bindingComponent, root, 3);
        // Fills a 6-slot array: slots 0 to 3 hold the tagged views and slots 4 and 5 the views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.drawerlayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Tagged views have their tag reset to null once found; page and refresh, found by id,
        // keep theirs.
        this.drawerlayout.setTag(null);
        this.goBrowse = (android.widget.TextView) bindings[3];
        this.goBrowse.setTag(null);
        this.layoutBlank = (android.widget.LinearLayout) bindings[2];
        this.layoutBlank.setTag(null);
        this.listSubscribe = (com.selnetor.common.view.swipe.SwipeMenuRecyclerView) bindings[1];
        this.listSubscribe.setTag(null);
        this.page = (android.widget.LinearLayout) bindings[4];
        this.refresh = (com.selnetor.common.view.refreshview.XRefreshView) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings pass has all
        // views available.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask that executeBindings tests (0xf, 0x9, 0xb, 0xd), so
                // a full invalidate refreshes all three bound views.
                mDirtyFlags = 0x8L;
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
     * Returns false for any id other than BR.viewModel, which tells the caller this layout has no
     * such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
            
            case BR.viewModel:
                setViewModel((MySubscribeListViewModel) variable);
                break;
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setViewModel(MySubscribeListViewModel ViewModel) {
        // Moves the slot-0 observer from the old view model to the new one, or drops it on null,
        // before the field is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of the masks 0x9, 0xb and 0xd, so a new view model refreshes the
            // listener, the adapter and the visibility.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public MySubscribeListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a true result asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MySubscribeListViewModel) object, fieldId);
            case 1 :
                return onChangeAdapterObservable((android.databinding.ObservableField<cn.taldatec.mobile.view.user.adapter.MySubscribeListAdapter>) object, fieldId);
            case 2 :
                return onChangeIsBlank((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MySubscribeListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the view model dirty; a notification for
            // a single property returns false and changes nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdapterObservable(android.databinding.ObservableField<cn.taldatec.mobile.view.user.adapter.MySubscribeListAdapter> AdapterObservableViewModel, int fieldId) {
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
    private boolean onChangeIsBlank(android.databinding.ObservableBoolean IsBlankViewModel, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int IsBlankViewModelViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<cn.taldatec.mobile.view.user.adapter.MySubscribeListAdapter> AdapterObservableViewModel = null;
        cn.taldatec.mobile.viewmodel.user.MySubscribeListViewModel ViewModel = mViewModel;
        android.databinding.ObservableBoolean IsBlankViewModel = null;
        android.view.View.OnClickListener onClickBtnViewModel = null;
        cn.taldatec.mobile.view.user.adapter.MySubscribeListAdapter AdapterObservableViewModelGet = null;
        boolean IsBlankViewModelGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Re-registers slot 0 on the current view model on every pass that has any dirty bit.
            updateRegistration(0, ViewModel);

            // 0x9 is the view model bit plus the full-refresh bit; the click handler depends on
            // nothing else.
            if ((dirtyFlags & 0x9L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.onClickBtn
                    onClickBtnViewModel = ViewModel.onClickBtn();
                }
            }
            // 0xb adds the adapter bit 0x2. For example, setting a new adapter on
            // adapterObservable fires slot 1 and sets 0x2; 0x2 & 0xb is nonzero while 0x2 & 0x9
            // and 0x2 & 0xd are zero, so only the list's adapter is updated.
            if ((dirtyFlags & 0xbL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.adapterObservable
                    AdapterObservableViewModel = ViewModel.adapterObservable;
                }
                    // Runs even when the field is null, so the old slot-1 observer is dropped
                    // rather than left attached.
                    updateRegistration(1, AdapterObservableViewModel);


                if (AdapterObservableViewModel != null) {
                    // read ViewModel.adapterObservable.get()
                    AdapterObservableViewModelGet = AdapterObservableViewModel.get();
                }
            }
            // 0xd combines the view model bit, the blank-flag bit 0x4 and the full-refresh bit.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isBlank
                    IsBlankViewModel = ViewModel.isBlank;
                }
                    updateRegistration(2, IsBlankViewModel);


                if (IsBlankViewModel != null) {
                    // read ViewModel.isBlank.get()
                    IsBlankViewModelGet = IsBlankViewModel.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(IsBlankViewModelGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // When the flag is false, or the view model or its isBlank is null, the blank
                // layout is set to GONE and takes no space.
                IsBlankViewModelViewVISIBLEViewGONE = IsBlankViewModelGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // View updates run outside the lock and reuse the same masks as the reads above, so a
        // default local is never written to a view. With only 0x2 set, onClickBtnViewModel stays
        // null, but goBrowse is not touched.
        if ((dirtyFlags & 0x9L) != 0) {

            this.goBrowse.setOnClickListener(onClickBtnViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutBlank.setVisibility(IsBlankViewModelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives a null adapter when the view model or its adapterObservable field is null.
            this.listSubscribe.setAdapter(AdapterObservableViewModelGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): AdapterObservableViewModel
        flag 2 (0x4L): IsBlankViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): IsBlankViewModel.get() ? VISIBLE : GONE
        flag 5 (0x20L): IsBlankViewModel.get() ? VISIBLE : GONE
    flag mapping end*/
    public static BindingMySubscribeList inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindingMySubscribeList inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates page_my_subscribe_list under the given root and returns its binding.
        return android.databinding.DataBindingUtil.<BindingMySubscribeList>inflate(inflater, cn.taldatec.mobile.R.layout.page_my_subscribe_list, root, attachToRoot, bindingComponent);
    }
    public static BindingMySubscribeList inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindingMySubscribeList inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root's tag.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.page_my_subscribe_list, null, false), bindingComponent);
    }
    public static BindingMySubscribeList bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindingMySubscribeList bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout; any other tag, including a null one, throws
        // a RuntimeException.
        if (!"layout/page_my_subscribe_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingMySubscribeList(bindingComponent, view);
    }
}
