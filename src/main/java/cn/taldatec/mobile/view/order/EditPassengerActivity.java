/*
 * Collects one passenger's details from an edit form and validates them before returning them as a
 * PedestriansModel. On creation the activity sets up its view model and data binding, passes the
 * intent extras to the view model, and registers itself as the view model's OnPedestriansModel
 * callback. The view model can then call getPedestriansModel whenever it needs the form contents.
 * Validation stops at the first failing check, shows a toast and returns null. The view model's
 * isStystem and isFemale flags decide which checks apply and which gender and card type are
 * stored.
 */
package cn.taldatec.mobile.view.order;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;

import cn.taldatec.mobile.BindingEditPassenger;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.order.EditPassengerViewModel;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.string.StringUtil;
import com.selnetor.common.sys.AndroidBugWorkaround;
import com.selnetor.common.util.CardUtil;
import com.selnetor.domain.model.order.PedestriansModel;

public class EditPassengerActivity extends BaseActivity<EditPassengerViewModel,BindingEditPassenger> implements EditPassengerViewModel.OnPedestriansModel {
    private PedestriansModel pedModel ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new EditPassengerViewModel());
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_edit_passenger));
        getBinding().setViewModel(getViewModel());

        setDrawerLayout(getBinding().drawerlayout);
        this.mToolBarHelper.setToolbarTitle("出行人信息");
        // The workaround is applied only on KitKat (API 19) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AndroidBugWorkaround.assistActivity(this);
        }
        initView();
    }

    private void initView() {
        // The view model loads its commands and receives the extras before this activity is
        // registered as its callback.
        getViewModel().loadCommand();
        getViewModel().initView(getIntent().getExtras());
        getViewModel().setOnPedestriansModel(this);
    }

    @Override
    public PedestriansModel getPedestriansModel(){
        // Free text comes from the text fields, while nationality and card type contribute the
        // codes kept in their view tags; their visible text is stored separately as display names.
        String name =  getBinding().name.getText().toString();
        String engName =  getBinding().engName.getText().toString();
        String birthday =  getBinding().birthday.getText().toString();
        String cardNumber =  getBinding().cardNumber.getText().toString();
        String mobile =  getBinding().mobile.getText().toString();
        String nationality = (String) getBinding().nationality.getTag();
        String cardType = (String) getBinding().cardType.getTag();
        PedestriansModel pedestriansModel = new PedestriansModel();
        if (StringUtil.isEmpty(name)){

            MToast.showToast(this,"姓名不能为空");
           return  null;
        }else if (getViewModel().isStystem.get()&&StringUtil.isEmpty(engName)){
            MToast.showToast(this,"出境英文姓名不能为空");
            return  null;
        }else if (getViewModel().isStystem.get()&&!StringUtil.isOverseaRightNameEn(engName)){
            MToast.showToast(this,"请输入英文名称");
           return  null;
        }else if (StringUtil.isEmpty(birthday)){
            MToast.showToast(this,"出生日期不能为空");
           return  null;
        }else if (StringUtil.isEmpty(cardNumber)){
            MToast.showToast(this,"证件号码不能为空");
            return  null;
        }else if (StringUtil.isEmpty(mobile)){
            MToast.showToast(this,"手机号码不能为空");
          return  null;
        }else if (!StringUtil.isPhoneNumber(mobile)){
            MToast.showToast(this,"请输入正确的手机号");
           return  null;
        }else if (StringUtil.isEmpty(nationality)){
            MToast.showToast(this,"国籍不能为空");
            return  null;
        }else if (!getViewModel().isStystem.get()&&StringUtil.isEmpty(cardType)){
            MToast.showToast(this,"请选择证件类型");
            return  null;
        }else if (!getViewModel().isStystem.get()&&"1".equals(cardType)&&!CardUtil.validateCard(cardNumber)){
            MToast.showToast(this, "请输入正确的证件号码");
            return null;
        }else {
            pedestriansModel.setName(name);
            pedestriansModel.setEngName(engName);
            // isFemale true gives gender 2, otherwise 1.
            pedestriansModel.setGender(getViewModel().isFemale.get() ? 2 :1);
            if (!StringUtil.isEmpty(cardType)){
                // The tag is parsed only when present; a non-numeric tag would throw
                // NumberFormatException here.
                pedestriansModel.setCardType(Integer.parseInt(cardType));
            }
            // This overrides any parsed card type: with isStystem set, a tag of "1" still ends up
            // stored as 2.
            if (getViewModel().isStystem.get()){
                pedestriansModel.setCardType(2);
            }
            pedestriansModel.setIdcardNumber(cardNumber);
            pedestriansModel.setBirthday(birthday);
            pedestriansModel.setNationality(nationality);
            pedestriansModel.setCardTypeName(getBinding().cardType.getText().toString());
            pedestriansModel.setNationalityName(getBinding().nationality.getText().toString());
            pedestriansModel.setMobile(mobile);
        }
        return  pedestriansModel;
    }
}
