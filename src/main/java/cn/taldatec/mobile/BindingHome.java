/*
 * Connects the home page layout to a HomeViewModel. The constructor pulls seventeen views out of
 * the inflated tree. After that, setViewModel and the observable callbacks record which inputs
 * changed as bits in mDirtyFlags, and executeBindings later reads those bits and pushes only the
 * affected values onto the views. Each observable the view model exposes (showWindow, isTag,
 * adapterObservable, citysModel) is registered under its own local slot, so a change reaches the
 * matching bit through onFieldChange. Instances are built through the static inflate and bind
 * helpers, which check the layout tag before calling the constructor.
 */
package cn.taldatec.mobile;

import android.databinding.ViewDataBinding;

public class BindingHome extends ViewDataBinding {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression but are exposed as fields are found by id. The value
     * is their index in the bindings array, after indices 0 to 10, which are used by tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.page, 11);
        sViewsWithIds.put(R.id.tab_title, 12);
        sViewsWithIds.put(R.id.color, 13);
        sViewsWithIds.put(R.id.refresh, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.layout_hint, 16);
    }
    // views
    public final android.widget.ImageView centerArrows;
    public final android.widget.LinearLayout color;
    public final android.support.v4.widget.DrawerLayout drawerlayout;
    public final android.widget.TextView dueToThat;
    public final android.widget.RelativeLayout layoutHint;
    public final android.widget.ImageView leftArrows;
    public final android.support.v7.widget.RecyclerView listProduct;
    public final android.widget.TextView lookBack;
    /**
     * Only executeBindings writes to this view, setting the hint text chosen from isTag.
     */
    private final android.widget.TextView hintView;
    public final android.widget.LinearLayout page;
    public final android.widget.ImageView panicBuying;
    public final com.selnetor.common.view.refreshview.XRefreshView refresh;
    public final com.selnetor.common.view.refreshview.XNestedScrollView scrollView;
    public final android.widget.ImageView searchTabIamge;
    public final android.widget.TextView start;
    public final android.widget.RelativeLayout startSh;
    public final android.widget.LinearLayout tabTitle;
    /**
     * Copied into a local at the start of each executeBindings pass. It may be null, in which case
     * every bound value falls back to its default.
     */
    private cn.taldatec.mobile.viewmodel.home.HomeViewModel mViewModel;
    /**
     * One bit per input: 0x1 view model replaced, 0x2 showWindow, 0x4 isTag, 0x8
     * adapterObservable, 0x10 citysModel, 0x20 full invalidation. It starts with all bits set, and
     * the constructor's invalidateAll narrows it to 0x20. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public BindingHome(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 5 is the number of observable slots used by updateRegistration, ids 0 through 4,
        // which onFieldChange matches.
        super(bindingComponent, root, 5);
        // 17 is the size of the bindings array: indices 0 to 10 are views located by their binding
        // tags, and 11 to 16 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.centerArrows = (android.widget.ImageView) bindings[9];
        // Once the view has been located, its binding tag is no longer needed, so it is cleared.
        this.centerArrows.setTag(null);
        this.color = (android.widget.LinearLayout) bindings[13];
        this.drawerlayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerlayout.setTag(null);
        this.dueToThat = (android.widget.TextView) bindings[7];
        this.dueToThat.setTag(null);
        this.layoutHint = (android.widget.RelativeLayout) bindings[16];
        this.leftArrows = (android.widget.ImageView) bindings[8];
        this.leftArrows.setTag(null);
        this.listProduct = (android.support.v7.widget.RecyclerView) bindings[10];
        this.listProduct.setTag(null);
        this.lookBack = (android.widget.TextView) bindings[2];
        this.lookBack.setTag(null);
        this.hintView = (android.widget.TextView) bindings[6];
        this.hintView.setTag(null);
        this.page = (android.widget.LinearLayout) bindings[11];
        this.panicBuying = (android.widget.ImageView) bindings[1];
        this.panicBuying.setTag(null);
        this.refresh = (com.selnetor.common.view.refreshview.XRefreshView) bindings[14];
        this.scrollView = (com.selnetor.common.view.refreshview.XNestedScrollView) bindings[15];
        this.searchTabIamge = (android.widget.ImageView) bindings[5];
        this.searchTabIamge.setTag(null);
        this.start = (android.widget.TextView) bindings[4];
        this.start.setTag(null);
        this.startSh = (android.widget.RelativeLayout) bindings[3];
        this.startSh.setTag(null);
        this.tabTitle = (android.widget.LinearLayout) bindings[12];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Makes the first executeBindings pass fill every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x20 is part of every mask in executeBindings, so this bit
            // alone refreshes all views.
            mDirtyFlags = 0x20L;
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
            // Only the viewModel variable exists in this layout. Any other id returns false, so
            // the caller learns the value was not applied.
            case BR.viewModel:
                setViewModel((cn.taldatec.mobile.viewmodel.home.HomeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.taldatec.mobile.viewmodel.home.HomeViewModel ViewModel) {
        // Moves the slot-0 listener from the previous view model to the new one, or drops it when
        // the argument is null, before the field is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask, so a new view model causes all its observables to be
            // re-read and slots 1 to 4 to be re-registered on the new instances.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public cn.taldatec.mobile.viewmodel.home.HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. fieldId tells which
        // property of that observable changed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((cn.taldatec.mobile.viewmodel.home.HomeViewModel) object, fieldId);
            case 1:
                return onChangeShowWindow((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIsTag((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeAdapterObservable((android.databinding.ObservableField<cn.taldatec.mobile.view.home.adapter.HomeProductAdapter>) object, fieldId);
            case 4:
                return onChangeCitysModel((android.databinding.ObservableField<com.selnetor.domain.model.base.CitysModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(cn.taldatec.mobile.viewmodel.home.HomeViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty. A notification for a
        // single property id returns false and triggers no rebind; the four handlers below follow
        // the same rule.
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

    private boolean onChangeShowWindow(android.databinding.ObservableBoolean ShowWindowViewModel, int fieldId) {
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

    private boolean onChangeIsTag(android.databinding.ObservableBoolean IsTagViewModel, int fieldId) {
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

    private boolean onChangeAdapterObservable(android.databinding.ObservableField<cn.taldatec.mobile.view.home.adapter.HomeProductAdapter> AdapterObservableViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCitysModel(android.databinding.ObservableField<com.selnetor.domain.model.base.CitysModel> CitysModelViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            // Reading and clearing under one lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.taldatec.mobile.viewmodel.home.HomeViewModel viewModel = mViewModel;
        java.lang.String viewModelIsTagstring = null;
        boolean viewModelIsTag = false;
        cn.taldatec.mobile.view.home.adapter.HomeProductAdapter viewModelAdapterObservable = null;
        android.databinding.ObservableBoolean showWindowViewModel = null;
        boolean showWindowViewModelGet = false;
        java.lang.String startCityText = null;
        android.databinding.ObservableBoolean isTagViewModel = null;
        android.view.View.OnClickListener viewModelOnClickLoad = null;
        com.selnetor.domain.model.base.CitysModel viewModelCitysModel = null;
        android.databinding.ObservableField<cn.taldatec.mobile.view.home.adapter.HomeProductAdapter> adapterObservableViewModel = null;
        java.lang.String viewModelCitysModelCity = null;
        int notIsTagVisibility = 0;
        boolean viewModelIsTagNot = false;
        android.databinding.ObservableField<com.selnetor.domain.model.base.CitysModel> citysModelViewModel = null;
        int isTagVisibility = 0;

        // Each block below reads its input only when its own bit, 0x1 or 0x20 is set. Example:
        // toggling isTag alone gives dirtyFlags = 0x4, so 0x3f matches, 0x25 matches, and the
        // 0x23, 0x21, 0x29 and 0x31 blocks are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            updateRegistration(0, viewModel);

            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showWindow
                    showWindowViewModel = viewModel.showWindow;
                }
                // When there is no view model, passing null releases whatever listener slot 1 held
                // before.
                updateRegistration(1, showWindowViewModel);
                if (showWindowViewModel != null) {
                    showWindowViewModelGet = showWindowViewModel.get();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTag
                    isTagViewModel = viewModel.isTag;
                }
                updateRegistration(2, isTagViewModel);
                if (isTagViewModel != null) {
                    viewModelIsTag = isTagViewModel.get();
                }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(viewModelIsTag) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                // Picks snap_up_hint when isTag is true, otherwise review_past_hint. With no view
                // model, isTag stays false, so the review hint is shown.
                viewModelIsTagstring = viewModelIsTag
                        ? getRoot().getResources().getString(cn.taldatec.mobile.R.string.snap_up_hint)
                        : getRoot().getResources().getString(cn.taldatec.mobile.R.string.review_past_hint);
                viewModelIsTagNot = !viewModelIsTag;
                // INVISIBLE rather than GONE keeps these views' space in the layout.
                isTagVisibility = viewModelIsTag ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    if((dirtyFlags & 0x25L) != 0) {
                        if(viewModelIsTagNot) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                // The two visibilities are opposites: true shows dueToThat and leftArrows and
                // hides centerArrows, and false does the reverse.
                notIsTagVisibility = viewModelIsTagNot ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClickLoad()
                    viewModelOnClickLoad = viewModel.onClickLoad();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    adapterObservableViewModel = viewModel.adapterObservable;
                }
                updateRegistration(3, adapterObservableViewModel);
                if (adapterObservableViewModel != null) {
                    // read viewModel.adapterObservable.get()
                    viewModelAdapterObservable = adapterObservableViewModel.get();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    citysModelViewModel = viewModel.citysModel;
                }
                updateRegistration(4, citysModelViewModel);
                if (citysModelViewModel != null) {
                    viewModelCitysModel = citysModelViewModel.get();
                }
                if (viewModelCitysModel != null) {
                    viewModelCitysModelCity = viewModelCitysModel.getCity();
                }
                // When there is no view model, no CitysModel or no city, the null city is passed
                // to format unchanged.
                startCityText = java.lang.String.format(getRoot().getResources().getString(cn.taldatec.mobile.R.string.start_city), viewModelCitysModelCity);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            // Views are written only after all values are computed. Each group is guarded by the
            // same mask that produced its values, so groups that did not change keep their current
            // state.
            this.centerArrows.setVisibility(notIsTagVisibility);
            this.dueToThat.setVisibility(isTagVisibility);
            this.leftArrows.setVisibility(isTagVisibility);
            // lookBack and panicBuying receive opposite selected states, so exactly one of the two
            // is selected.
            this.lookBack.setSelected(viewModelIsTagNot);
            this.hintView.setText(viewModelIsTagstring);
            this.panicBuying.setSelected(viewModelIsTag);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.dueToThat.setOnClickListener(viewModelOnClickLoad);
            this.lookBack.setOnClickListener(viewModelOnClickLoad);
            this.panicBuying.setOnClickListener(viewModelOnClickLoad);
            this.startSh.setOnClickListener(viewModelOnClickLoad);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A null adapter from the observable, or from a missing view model, is passed on as
            // null.
            this.listProduct.setAdapter(viewModelAdapterObservable);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The showWindow value drives only the selected state of searchTabIamge.
            this.searchTabIamge.setSelected(showWindowViewModelGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.start.setText(startCityText);
        }
    }

    public static cn.taldatec.mobile.BindingHome inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static cn.taldatec.mobile.BindingHome inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates page_home and builds this binding from the layout tag,
        // attaching to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<cn.taldatec.mobile.BindingHome>inflate(inflater, cn.taldatec.mobile.R.layout.page_home, root, attachToRoot, bindingComponent);
    }

    public static cn.taldatec.mobile.BindingHome inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static cn.taldatec.mobile.BindingHome inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.page_home, null, false), bindingComponent);
    }

    public static cn.taldatec.mobile.BindingHome bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static cn.taldatec.mobile.BindingHome bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag written for page_home. This rejects views from other layouts
        // before any cast in the constructor can fail.
        if (!"layout/page_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.taldatec.mobile.BindingHome(bindingComponent, view);
    }
}
