/*
 * Runs a two-step password reset screen whose step is held in isNextStep. The first btn_ok press
 * only moves to the second step and retitles the toolbar; the next press validates the inputs and
 * posts the reset. btn_code requests a verification code for the entered phone. The FindResetPwd
 * supplied through setFindResetPwd provides the field values, and without it the code and submit
 * actions do nothing. backEvent returns to the first step, and backEventFragment reports whether
 * the screen is on that first step.
 */
package cn.taldatec.mobile.viewmodel.user;

import android.databinding.ObservableBoolean;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.view.user.MyRegistModifActivity;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.string.StringUtil;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.repository.UserRepository;

import java.util.HashMap;

public class FindResetPwdViewModel extends ViewModel {

    /**
     * Supplies the current input values. getPasswordH is the repeated password, which must equal
     * getPassword.
     */
    public        interface FindResetPwd {
        String getPhone();

        String getCode();

        String getPassword();

        String getPasswordH();

    }

    /**
     * True on the first step and false on the second; it is public and observable so the layout
     * can follow the step.
     */
    public final ObservableBoolean                 isNextStep = new ObservableBoolean(true);
    public final UserCase userCase  = new UserRepository(SpringApplication.getContext());
    private FindResetPwd                           findResetPwd;


    public void initView() {
    }

    /**
     * 事件执行命令
     */
    public View.OnClickListener onClickBtn() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_ok:
                        // The first press only changes the step. The toolbar is retitled only when
                        // the current activity is a MyRegistModifActivity.
                        if (isNextStep.get()) {
                            isNextStep.set(false);
                            if (SpringApplication.getInstance().getCurrentActivity() instanceof MyRegistModifActivity) {
                                ((MyRegistModifActivity) SpringApplication.getInstance().getCurrentActivity()).setToolbarTitle("重置密码");
                            }
                        } else {
                            retrievePassword();
                        }
                        break;
                    case R.id.btn_code:
                        if (findResetPwd != null) {
                            // A code is requested only for a non-empty phone; otherwise a toast is
                            // shown.
                            if (!StringUtil.isEmpty(findResetPwd.getPhone())) {
                                getCode(findResetPwd.getPhone());
                            } else {
                                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "手机号码不能为空。");
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * 找回密码
     */
    private void retrievePassword() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // phone, code, password, repeated password, equality, then length.
        if (findResetPwd != null) {
            if (StringUtil.isEmpty(findResetPwd.getPhone())) {
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "手机号码不能为空。");
                return;
            }
            if (StringUtil.isEmpty(findResetPwd.getCode())) {
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "验证码不能为空。");
                return;
            }
            if (StringUtil.isEmpty(findResetPwd.getPassword())) {
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "密码不能为空。");
                return;
            }
            if (StringUtil.isEmpty(findResetPwd.getPasswordH())) {
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "密码不能为空。");
                return;
            }
            if (!findResetPwd.getPasswordH().equals(findResetPwd.getPassword())) {
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "两次密码输入不匹配。");
                return;
            }
            // Length is checked on the already matched password: 8 characters pass and 7 are
            // rejected.
            if (findResetPwd.getPassword().length() < 8) {
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "密码不能少于8位。");
                return;
            }
            HashMap<String, Object> fields = new HashMap<>();
            fields.put("phone", findResetPwd.getPhone());
            fields.put("password", findResetPwd.getPassword());
            // The verification code is sent under the key yzmCode.
            fields.put("yzmCode", findResetPwd.getCode());

            userCase.postRetrievePassword(new DefaultSubscriber<Object>() {
                @Override
                public void onStart() {
                    super.onStart();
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
                public void onNext(Object obj) {
                    super.onNext(obj);
                    MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "密码重置成功,请重新登录。");
                    // On success a toast is shown and the current screen is finished through the
                    // navigator.
                    ActivityNavigator.navigator().finish();
                }
            }, fields);

        }
    }

    /**
     * 修改密码 获取验证码
     */
    private void getCode(String phone) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("phone", phone);
        // No loading indicator is shown here; the only visible result is the toast on success.
        userCase.getPwdCode(new DefaultSubscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "验证码已发送,请查收。");
            }
        }, fields);
    }

    @Override
    public void backEvent() {
        super.backEvent();
        // Going back resets to the first step and restores the first-step toolbar title on a
        // MyRegistModifActivity.
        isNextStep.set(true);
        if (SpringApplication.getInstance().getCurrentActivity() instanceof MyRegistModifActivity) {
            ((MyRegistModifActivity) SpringApplication.getInstance().getCurrentActivity()).setToolbarTitle("找回密码");
        }
    }

    @Override
    public boolean backEventFragment() {
        // Returns true on the first step and false on the second; the base class decides what that
        // means for back handling.
        return isNextStep.get();
    }

    public void setFindResetPwd(FindResetPwd findResetPwd) {
        this.findResetPwd = findResetPwd;
    }
}
