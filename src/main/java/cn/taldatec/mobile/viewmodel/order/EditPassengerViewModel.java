/*
 * Backs a passenger edit screen. initView copies an optional passenger model and a system flag
 * from a Bundle into observable fields that the layout binds to. loadCommand fills two lists in
 * place. The bottom pick dialogs, built lazily, share those same list instances, so data that
 * arrives later appears the next time a dialog opens. Choosing an item writes its code and name
 * back onto the shared model and its matching observable. The confirm button asks the registered
 * OnPedestriansModel for the finished model, posts it on the default EventBus and navigates back.
 */
package cn.taldatec.mobile.viewmodel.order;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.view.order.adapter.BirthdayAdapter;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.date.DateUtil;
import com.selnetor.common.dialog.DateTimeView;
import com.selnetor.common.dialog.DialogUtils;
import com.selnetor.common.dialog.MToast;
import com.selnetor.common.sys.SystemUtils;
import com.selnetor.common.view.dialogplus.DialogPlus;
import com.selnetor.common.view.dialogplus.ListHolder;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.model.base.BaseDataModel;
import com.selnetor.domain.model.order.PedestriansModel;
import com.selnetor.domain.model.user.NationalitieCredentialsModel;
import com.selnetor.domain.repository.UserRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditPassengerViewModel extends ViewModel {

    /**
     * True only when the bundle's "stystemType" int is 1, and false otherwise, including when the
     * key is missing.
     */
    public ObservableBoolean isStystem = new ObservableBoolean(false);

    /**
     * Starts true before initView runs; initView then sets it true only for gender 2.
     */
    public ObservableBoolean isFemale = new ObservableBoolean(true);

    /**
     * Set only from the date dialog, and only after the picked date passes the not-after-today
     * check.
     */
    public ObservableField<String> birthday = new ObservableField<>();

    public ObservableField<BaseDataModel> nationalitie = new ObservableField<>();

    public ObservableField<BaseDataModel> card = new ObservableField<>();

    public ObservableField<PedestriansModel> model = new ObservableField<>();

    private DialogPlus dialogPlusNationalities;
    private DialogPlus dialogPlusCards;

    private OnPedestriansModel onPedestriansModel;

    /**
     * Kept after the first open so later opens call setData on the same adapter instead of
     * building a new dialog.
     */
    private BirthdayAdapter nationalitiesAdapter;
    private BirthdayAdapter cardTypesAdapter;

    /**
     * Filled in place by loadCommand; the adapters hold these same list objects, so new contents
     * show up without rebinding.
     */
    private List<BaseDataModel> nationalities = new ArrayList<>();
    private List<BaseDataModel> cardTypes = new ArrayList<>();

    public final UserCase userCase = new UserRepository(SpringApplication.getContext());

    /**
     * A null bundle leaves every field at its default, and model stays empty.
     */
    public void initView(Bundle bundle) {
        if (bundle != null) {
            int stystemType = bundle.getInt("stystemType", 0);
            PedestriansModel pedModel = (PedestriansModel) bundle.getSerializable("pedModel");

            if (pedModel != null) {
                // For example, gender 2 sets isFemale to true, and 1 or any other value sets it
                // false.
                isFemale.set(pedModel.getGender() == 2);
                nationalitie.set(
                        new BaseDataModel(pedModel.getNationalityName(), pedModel.getNationality()));
                // The model holds the card type as an int. It is stored as a string code so it
                // matches the list codes, e.g. 1 becomes "1"; 0 (none chosen yet) gives no code.
                card.set(new BaseDataModel(pedModel.getCardTypeName(),
                        pedModel.getCardType() == 0 ? null : "" + pedModel.getCardType()));
            }
            // Set even when pedModel is null; the pickers read model.get() later and write into
            // it.
            model.set(pedModel);
            isStystem.set(stystemType == 1);
        }
    }

    public View.OnClickListener onClick() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.text_female:
                        isFemale.set(true);
                        break;
                    case R.id.text_male:
                        isFemale.set(false);
                        break;
                    case R.id.birthday:
                        // Closes the soft keyboard before the picker opens.
                        SystemUtils.hideKeyBoard(
                                SpringApplication.getInstance().getCurrentActivity());
                        setBirthday();
                        break;
                    case R.id.nationality:
                        SystemUtils.hideKeyBoard(
                                SpringApplication.getInstance().getCurrentActivity());
                        setNationality();
                        break;
                    case R.id.card_type:
                        SystemUtils.hideKeyBoard(
                                SpringApplication.getInstance().getCurrentActivity());
                        setCardType();
                        break;
                    case R.id.btn_determine:
                        // Nothing happens unless a provider is registered and returns a non-null
                        // model; only then is the model posted and the screen left.
                        if (onPedestriansModel != null) {
                            PedestriansModel pedestrians = onPedestriansModel.getPedestriansModel();
                            if (pedestrians != null) {
                                // Any subscriber on the default EventBus receives the edited model
                                // before back navigation closes this screen.
                                EventBus.getDefault().post(pedestrians);
                                ActivityNavigator.navigator().onBackPressed();
                            }
                        }
                        break;
                }
            }
        };
    }

    private void setBirthday() {

        final DateTimeView dateTimeView = new DateTimeView(
                SpringApplication.getInstance().getCurrentActivity());

        // The picker starts at the current date and time.
        dateTimeView.init(Calendar.getInstance());

        DialogUtils.Builder(SpringApplication.getInstance().getCurrentActivity())
                .setTitleName("出生日期")
                .setHolder(1003,
                        new com.selnetor.common.view.dialogplus.ViewHolder(
                                dateTimeView))
                .setOnConfirmListener(new DialogUtils.OnConfirmListener() {
                    @Override
                    public void confirmListener(DialogPlus dialog, View view) {

                        String dateTime = dateTimeView.getDateTime();
                        // Compares the picked string with today's date from DateUtil; a failed
                        // check shows a toast and leaves the dialog open so the user can pick
                        // again.
                        boolean isVolidBirth = DateUtil.isBeforeDate(dateTime,
                                DateUtil.getDate(new Date()));
                        if (!isVolidBirth) {
                            MToast.showToast(SpringApplication.getInstance().getCurrentActivity(),
                                    "出生日期不能在当天之后");
                        } else {
                            birthday.set(dateTime);
                            dialog.dismiss();
                        }
                    }
                })
                .setContentBackgroundResource(
                        R.drawable.bg_border_white)
                .showCompleteDialog();
    }

    private void setNationality() {

        // The dialog is built on the first tap only; later taps refresh the adapter with the
        // current lists and code, then show the same dialog again.
        if (dialogPlusNationalities == null) {

            // The adapter receives the model's current nationality code along with the list.
            nationalitiesAdapter = new BirthdayAdapter(nationalities, model.get().getNationality()) {

                @Override
                public void onItemClick(BaseDataModel dataModel, int position) {
                    PedestriansModel pedestriansModel = model.get();
                    // Writes both code and name onto the shared model, then sets the model again
                    // so bound views refresh, and mirrors the choice into nationalitie.
                    pedestriansModel.setNationality(dataModel.getCode());
                    pedestriansModel.setNationalityName(dataModel.getName());
                    model.set(pedestriansModel);
                    nationalitie.set(dataModel);
                    dialogPlusNationalities.dismiss();
                }
            };

            dialogPlusNationalities = DialogUtils
                    .Builder(SpringApplication.getInstance().getCurrentActivity())
                    .setTitleName("选择国籍")
                    .setHolder(1001, new ListHolder())
                    .setAdapter(nationalitiesAdapter)
                    .setIsExpanded(true)
                    .setIsFooter(false)
                    .setGravity(Gravity.BOTTOM)
                    .showCompleteDialog();
        } else {
            nationalitiesAdapter.setData(nationalities, model.get().getNationality());
            dialogPlusNationalities.show();
        }
    }

    private void setCardType() {
        if (dialogPlusCards == null) {

            // The int card type is turned into a string here, e.g. 3 gives "3". Unlike initView, 0
            // gives "0" here, not null.
            cardTypesAdapter = new BirthdayAdapter(cardTypes, model.get().getCardType() + "") {

                @Override
                public void onItemClick(BaseDataModel dataModel, int position) {
                    PedestriansModel pedestriansModel = model.get();
                    // Integer.parseInt needs a numeric code; a non-numeric code such as "A" throws
                    // NumberFormatException.
                    pedestriansModel.setCardType(Integer.parseInt(dataModel.getCode()));
                    pedestriansModel.setCardTypeName(dataModel.getName());
                    model.set(pedestriansModel);
                    card.set(dataModel);
                    dialogPlusCards.dismiss();
                }
            };
            dialogPlusCards = DialogUtils
                    .Builder(SpringApplication.getInstance().getCurrentActivity())
                    .setTitleName("选择证件")
                    .setHolder(1001, new ListHolder())
                    .setAdapter(cardTypesAdapter)
                    .setIsExpanded(true)
                    .setIsFooter(false)
                    .setGravity(Gravity.BOTTOM)
                    .showCompleteDialog();
        } else {
            cardTypesAdapter.setData(cardTypes, model.get().getCardType() + "");
            dialogPlusCards.show();
        }
    }

    public void loadCommand() {
        // No request parameters are needed, so the map stays empty.
        HashMap<String, Object> hashMap = new HashMap<>();

        userCase.getNationalitieCredentials(
                new DefaultSubscriber<NationalitieCredentialsModel>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading indicator is shown at start and closed by either onCompleted
                        // or onError.
                        loading.showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loading.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.dismissLoading();
                    }

                    @Override
                    public void onNext(NationalitieCredentialsModel dataModel) {
                        super.onNext(dataModel);
                        if (dataModel != null) {
                            // Clearing before addAll replaces the old contents rather than adding
                            // to them; a null response leaves the previous lists as they were.
                            nationalities.clear();
                            cardTypes.clear();
                            nationalities.addAll(dataModel.getNationalities());
                            cardTypes.addAll(dataModel.getCardTypes());
                        }
                    }
                }, hashMap);
    }

    /**
     * Must be set before confirm is tapped; otherwise the confirm button does nothing.
     */
    public void setOnPedestriansModel(OnPedestriansModel onPedestriansModel) {
        this.onPedestriansModel = onPedestriansModel;
    }

    /**
     * Supplies the edited model when confirm is tapped; returning null keeps the screen open.
     */
    public interface OnPedestriansModel {
        PedestriansModel getPedestriansModel();
    }
}
