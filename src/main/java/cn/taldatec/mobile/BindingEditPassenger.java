/*
 * Keeps the edit-passenger page's views in step with an EditPassengerViewModel: text fields, the
 * nationality and card labels and their tags, gender selection, which identity row is shown, and
 * one shared click listener. The view model and each of its six observables are registered under
 * local ids 0 to 6, and a whole-object change on any of them ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears that mask under the lock, reads only the
 * view model parts whose bits are set, and writes only the views those bits cover. Instances come
 * from the static inflate and bind methods, and construction marks everything dirty so the first
 * pass fills every view.
 */
package cn.taldatec.mobile;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

public class BindingEditPassenger extends ViewDataBinding {
    /**
     * Null tells mapBindings there are no included layouts to resolve inside this layout.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by id and given the fixed slots 15
     * to 17, after the tagged views in slots 0 to 14.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page, 15);
        sViewsWithIds.put(R.id.people_type, 16);
        sViewsWithIds.put(R.id.next_step, 17);
    }
    // views
    public final android.widget.TextView birthday;
    public final android.widget.TextView btnDetermine;
    public final android.widget.EditText cardNumber;
    public final android.widget.TextView cardType;
    public final android.support.v4.widget.DrawerLayout drawerlayout;
    public final android.widget.EditText engName;
    private final cn.taldatec.mobile.custom.TextViewMandatory mandatoryLabel;
    private final android.widget.TableRow passportRow;
    private final android.widget.LinearLayout genderLayout;
    private final android.widget.TableRow cardRow;
    public final android.widget.EditText mobile;
    public final android.widget.EditText name;
    public final android.widget.TextView nationality;
    public final android.widget.LinearLayout nextStep;
    public final android.widget.LinearLayout page;
    public final android.widget.TextView peopleType;
    public final android.widget.TextView textFemale;
    public final android.widget.TextView textMale;
    // variables
    private cn.taldatec.mobile.viewmodel.order.EditPassengerViewModel mViewModel;
    /**
     * Starts with all bits set. The constructor's invalidateAll call replaces it with 0x80 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public BindingEditPassenger(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observables this binding can track at once, one for each local
        // field id 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7);
        // Returns 18 slots. Index 0 is the root drawer layout, indices 1 to 14 are views tagged
        // for binding, and 15 to 17 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.birthday = (android.widget.TextView) bindings[7];
        // Clears the binding tag that mapBindings used to locate the view. This matters for
        // cardType and nationality, whose tags are later set to the selected item's code.
        this.birthday.setTag(null);
        this.btnDetermine = (android.widget.TextView) bindings[14];
        this.btnDetermine.setTag(null);
        this.cardNumber = (android.widget.EditText) bindings[12];
        this.cardNumber.setTag(null);
        this.cardType = (android.widget.TextView) bindings[10];
        this.cardType.setTag(null);
        this.drawerlayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerlayout.setTag(null);
        this.engName = (android.widget.EditText) bindings[3];
        this.engName.setTag(null);
        this.mandatoryLabel = (cn.taldatec.mobile.custom.TextViewMandatory) bindings[11];
        this.mandatoryLabel.setTag(null);
        this.passportRow = (android.widget.TableRow) bindings[2];
        this.passportRow.setTag(null);
        this.genderLayout = (android.widget.LinearLayout) bindings[6];
        this.genderLayout.setTag(null);
        this.cardRow = (android.widget.TableRow) bindings[9];
        this.cardRow.setTag(null);
        this.mobile = (android.widget.EditText) bindings[13];
        this.mobile.setTag(null);
        this.name = (android.widget.EditText) bindings[1];
        this.name.setTag(null);
        this.nationality = (android.widget.TextView) bindings[8];
        this.nationality.setTag(null);
        // These three are located by id rather than by binding tag, so they have no tag to clear.
        this.nextStep = (android.widget.LinearLayout) bindings[17];
        this.page = (android.widget.LinearLayout) bindings[15];
        this.peopleType = (android.widget.TextView) bindings[16];
        this.textFemale = (android.widget.TextView) bindings[4];
        this.textFemale.setTag(null);
        this.textMale = (android.widget.TextView) bindings[5];
        this.textMale.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x80 is part of every block mask in
                // executeBindings (0x81, 0x83, 0x85, 0x89, 0x91, 0xb1, 0xc1), so a full invalidate
                // makes every view be written again.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the single 0x80 bit left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // viewModel is the only variable handled. Any other id returns false so the caller
            // knows the value was not taken.
            case BR.viewModel:
                setViewModel((cn.taldatec.mobile.viewmodel.order.EditPassengerViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(cn.taldatec.mobile.viewmodel.order.EditPassengerViewModel ViewModel) {
        // Slot 0 now follows the new view model, replacing the listener on any previous one, so
        // its whole-object changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 also appears in every block mask, so switching view models re-reads and
            // rewrites every bound view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public cn.taldatec.mobile.viewmodel.order.EditPassengerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration for that observable: 0 for the
        // view model, 1 nationalitie, 2 card, 3 isStystem, 4 model, 5 birthday, 6 isFemale.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.taldatec.mobile.viewmodel.order.EditPassengerViewModel) object, fieldId);
            case 1 :
                return onChangeNationalitie((android.databinding.ObservableField<com.selnetor.domain.model.base.BaseDataModel>) object, fieldId);
            case 2 :
                return onChangeCard((android.databinding.ObservableField<com.selnetor.domain.model.base.BaseDataModel>) object, fieldId);
            case 3 :
                return onChangeIsStystem((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModel((android.databinding.ObservableField<com.selnetor.domain.model.order.PedestriansModel>) object, fieldId);
            case 5 :
                return onChangeBirthday((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIsFemale((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.taldatec.mobile.viewmodel.order.EditPassengerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the view model dirty. A notification for a
            // single property id returns false and schedules nothing.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNationalitie(android.databinding.ObservableField<com.selnetor.domain.model.base.BaseDataModel> NationalitieViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x2 is picked up only by mask 0x83, so a nationalitie change refreshes
                    // just the nationality text and tag.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCard(android.databinding.ObservableField<com.selnetor.domain.model.base.BaseDataModel> CardViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x4 is picked up only by mask 0x85, which covers the card type text and
                    // tag.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsStystem(android.databinding.ObservableBoolean IsStystemViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x8 is picked up only by mask 0x89, which covers the mandatory label and
                    // the visibility of both identity rows.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(android.databinding.ObservableField<com.selnetor.domain.model.order.PedestriansModel> ModelViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x10 is picked up by mask 0x91 for the four text fields, and also by
                    // 0xb1 because the birthday text can fall back to the model's value.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBirthday(android.databinding.ObservableField<java.lang.String> BirthdayViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x20 is picked up only by mask 0xb1, which covers the birthday text.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsFemale(android.databinding.ObservableBoolean IsFemaleViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x40 is picked up only by mask 0xc1, which covers the selected state of
                    // the two gender views.
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and zeroed in one locked step. A change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final cn.taldatec.mobile.viewmodel.order.EditPassengerViewModel viewModel = mViewModel;
        java.lang.String viewModelModelBirthday = null;
        java.lang.String viewModelNationalitieViewModelName = null;
        java.lang.String viewModelNationalitieViewModelCode = null;
        java.lang.String viewModelCardViewModelName = null;
        android.databinding.ObservableField<com.selnetor.domain.model.base.BaseDataModel> viewModelNationalitie = null;
        android.view.View.OnClickListener viewModelOnClick = null;
        com.selnetor.domain.model.base.BaseDataModel viewModelNationalitieGet2 = null;
        boolean viewModelIsFemaleGet = false;
        android.databinding.ObservableBoolean viewModelIsStystem = null;
        int viewModelIsStystemBooleanFalseViewGONEViewVISIBLE = 0;
        java.lang.String viewModelModelEngName = null;
        java.lang.String viewModelIsStystemBooleanTrueRscCardNumberRscPassportNumber = null;
        boolean viewModelIsStystemGet = false;
        java.lang.String viewModelModelName = null;
        java.lang.String viewModelModelIdcardNumber = null;
        android.databinding.ObservableField<java.lang.String> viewModelBirthday = null;
        boolean viewModelBirthdayViewModelBirthdayNull = false;
        int viewModelIsStystemBooleanFalseViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCardViewModelCode = null;
        java.lang.String viewModelModelMobile = null;
        android.databinding.ObservableField<com.selnetor.domain.model.order.PedestriansModel> viewModelModel = null;
        com.selnetor.domain.model.base.BaseDataModel viewModelCardViewModelGet2 = null;
        android.databinding.ObservableBoolean viewModelIsFemale = null;
        com.selnetor.domain.model.order.PedestriansModel viewModelModelGet = null;
        android.databinding.ObservableField<com.selnetor.domain.model.base.BaseDataModel> viewModelCardViewModel = null;
        java.lang.String viewModelBirthdayViewModelBirthdayNullViewModelModelBirthdayViewModelBirthdayGet = null;
        java.lang.String viewModelBirthdayGet = null;
        boolean viewModelIsStystemBooleanFalse = false;
        boolean viewModelIsFemaleGetViewModelIsFemaleFalse = false;

        // 0xff covers the seven observable bits plus the 0x80 invalidate bit. Bits 0x100 and above
        // exist only in this local copy.
        if ((dirtyFlags & 0xffL) != 0) {
            // Registers the current view model again, so slot 0 keeps following whatever
            // mViewModel holds, including null.
            updateRegistration(0, viewModel);

            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nationalitie
                        viewModelNationalitie = viewModel.nationalitie;
                    }
                    // Slot 1 follows whichever field object the view model holds now, so a
                    // replaced nationalitie field stops notifying this binding.
                    updateRegistration(1, viewModelNationalitie);


                    if (viewModelNationalitie != null) {
                        // read viewModel.nationalitie.get()
                        viewModelNationalitieGet2 = viewModelNationalitie.get();
                    }


                    // A null selection leaves both name and code null. The nationality view then
                    // shows empty text and carries a null tag.
                    if (viewModelNationalitieGet2 != null) {
                        // read viewModel.nationalitie.get().Name
                        viewModelNationalitieViewModelName = viewModelNationalitieGet2.getName();
                        // read viewModel.nationalitie.get().Code
                        viewModelNationalitieViewModelCode = viewModelNationalitieGet2.getCode();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.card
                        viewModelCardViewModel = viewModel.card;
                    }
                    updateRegistration(2, viewModelCardViewModel);


                    if (viewModelCardViewModel != null) {
                        // read viewModel.card.get()
                        viewModelCardViewModelGet2 = viewModelCardViewModel.get();
                    }


                    // As with nationality, a null card value leaves the card type text empty and
                    // its tag null.
                    if (viewModelCardViewModelGet2 != null) {
                        // read viewModel.card.get().Name
                        viewModelCardViewModelName = viewModelCardViewModelGet2.getName();
                        // read viewModel.card.get().Code
                        viewModelCardViewModelCode = viewModelCardViewModelGet2.getCode();
                    }
            }
            // A null view model or a null isStystem field leaves viewModelIsStystemGet false and
            // takes the card_number branch.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStystem
                        viewModelIsStystem = viewModel.isStystem;
                    }
                    updateRegistration(3, viewModelIsStystem);


                    if (viewModelIsStystem != null) {
                        // read viewModel.isStystem.get()
                        viewModelIsStystemGet = viewModelIsStystem.get();
                    }



                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelIsStystemGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.isStystem.get()?false:true
                    viewModelIsStystemBooleanFalse = !viewModelIsStystemGet;
                    // read viewModel.isStystem.get()?@string/passport_number:@string/card_number
                    viewModelIsStystemBooleanTrueRscCardNumberRscPassportNumber = ((viewModelIsStystemGet) ? (getRoot().getResources().getString(R.string.passport_number)) : (getRoot().getResources().getString(R.string.card_number)));


                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelIsStystemBooleanFalse) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.isStystem.get()?false:true?View.VISIBLE:View.GONE
                    viewModelIsStystemBooleanFalseViewVISIBLEViewGONE = ((viewModelIsStystemBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isStystem.get()?false:true?View.GONE:View.VISIBLE
                    viewModelIsStystemBooleanFalseViewGONEViewVISIBLE = ((viewModelIsStystemBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.model;
                    }
                    updateRegistration(4, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.get()
                        viewModelModelGet = viewModelModel.get();
                    }


                    // When model is null or holds null, all four strings stay null and the name,
                    // English name, card number and mobile fields are cleared.
                    if (viewModelModelGet != null) {
                        // read viewModel.model.get().EngName
                        viewModelModelEngName = viewModelModelGet.getEngName();
                        // read viewModel.model.get().IdcardNumber
                        viewModelModelIdcardNumber = viewModelModelGet.getIdcardNumber();
                        // read viewModel.model.get().Name
                        viewModelModelName = viewModelModelGet.getName();
                        // read viewModel.model.get().Mobile
                        viewModelModelMobile = viewModelModelGet.getMobile();
                    }
            }
            // The listener is fetched only when the view model itself changes or everything is
            // invalidated. Nothing else causes onClick() to be called again.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClick()
                        viewModelOnClick = viewModel.onClick();
                    }
            }
            // 0xb1 joins the view model, model and birthday bits plus the invalidate bit, because
            // the shown birthday depends on both birthday and model.
            if ((dirtyFlags & 0xb1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.birthday;
                    }
                    updateRegistration(5, viewModelBirthday);


                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.get()
                        viewModelBirthdayGet = viewModelBirthday.get();
                    }


                    // read viewModel.birthday.get() == null
                    viewModelBirthdayViewModelBirthdayNull = (viewModelBirthdayGet) == (null);


                if((dirtyFlags & 0xb1L) != 0) {
                    if(viewModelBirthdayViewModelBirthdayNull) {
                            // 0x200 is tested later, outside the 0xff block, to trigger reading
                            // model's Birthday on this same pass.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFemale
                        viewModelIsFemale = viewModel.isFemale;
                    }
                    updateRegistration(6, viewModelIsFemale);


                    if (viewModelIsFemale != null) {
                        // read viewModel.isFemale.get()
                        viewModelIsFemaleGet = viewModelIsFemale.get();
                    }


                    // read !viewModel.isFemale.get()
                    viewModelIsFemaleGetViewModelIsFemaleFalse = !viewModelIsFemaleGet;
            }
        }
        // Runs only when birthday was null on this pass. It reads model again and renews slot 4,
        // which points at the same field the 0x91 block may already have registered.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.model;
                }
                updateRegistration(4, viewModelModel);


                if (viewModelModel != null) {
                    // read viewModel.model.get()
                    viewModelModelGet = viewModelModel.get();
                }


                if (viewModelModelGet != null) {
                    // read viewModel.model.get().Birthday
                    viewModelModelBirthday = viewModelModelGet.getBirthday();
                }
        }

        if ((dirtyFlags & 0xb1L) != 0) {

                // read viewModel.birthday.get() == null ? viewModel.model.get().Birthday : viewModel.birthday.get()
                viewModelBirthdayViewModelBirthdayNullViewModelModelBirthdayViewModelBirthdayGet = (viewModelBirthdayViewModelBirthdayNull) ? (viewModelModelBirthday) : (viewModelBirthdayGet);
        }
        if ((dirtyFlags & 0xb1L) != 0) {

            this.birthday.setText(viewModelBirthdayViewModelBirthdayNullViewModelModelBirthdayViewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The same listener instance is set on all seven views, so it has to tell them apart
            // by the view passed to onClick. A null view model sets a null listener and leaves
            // them without a handler.
            this.birthday.setOnClickListener(viewModelOnClick);
            this.btnDetermine.setOnClickListener(viewModelOnClick);
            this.cardType.setOnClickListener(viewModelOnClick);
            this.genderLayout.setOnClickListener(viewModelOnClick);
            this.nationality.setOnClickListener(viewModelOnClick);
            this.textFemale.setOnClickListener(viewModelOnClick);
            this.textMale.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.cardNumber.setText(viewModelModelIdcardNumber);
            this.engName.setText(viewModelModelEngName);
            this.mobile.setText(viewModelModelMobile);
            this.name.setText(viewModelModelName);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The code is stored as the view's tag next to the displayed name, so it can be read
            // back from the view later.
            this.cardType.setTag(viewModelCardViewModelCode);
            this.cardType.setText(viewModelCardViewModelName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mandatoryLabel.setTextName(viewModelIsStystemBooleanTrueRscCardNumberRscPassportNumber);
            this.passportRow.setVisibility(viewModelIsStystemBooleanFalseViewGONEViewVISIBLE);
            // passportRow and cardRow always get opposite visibilities, so exactly one identity
            // row is shown.
            this.cardRow.setVisibility(viewModelIsStystemBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.nationality.setTag(viewModelNationalitieViewModelCode);
            this.nationality.setText(viewModelNationalitieViewModelName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Exactly one of the two gender views is selected. A null view model or a null
            // isFemale field selects the male view.
            this.textFemale.setSelected(viewModelIsFemaleGet);
            this.textMale.setSelected(viewModelIsFemaleGetViewModelIsFemaleFalse);
        }
    }
    public static BindingEditPassenger inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindingEditPassenger inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates page_edit_passenger into the given parent, attaching it only when attachToRoot
        // is true, and returns the binding created for it.
        return DataBindingUtil.<BindingEditPassenger>inflate(inflater, cn.taldatec.mobile.R.layout.page_edit_passenger, root, attachToRoot, bindingComponent);
    }
    public static BindingEditPassenger inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindingEditPassenger inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, and then binds it through the tag check in bind.
        return bind(inflater.inflate(cn.taldatec.mobile.R.layout.page_edit_passenger, null, false), bindingComponent);
    }
    public static BindingEditPassenger bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindingEditPassenger bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag the layout gives it. Any other view, including one with
        // a null tag, throws a RuntimeException that reports the tag it found.
        if (!"layout/page_edit_passenger_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is created on each call, and its constructor clears the view tags and
        // schedules a full pass.
        return new BindingEditPassenger(bindingComponent, view);
    }
}
