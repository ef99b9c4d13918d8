/*
 * Handles phone and password login. onClickBtn validates the values from the UserLogInPhone set
 * through setUserLogInPhone and posts them, or it opens the reset screen for a forgotten password.
 * On a successful login the phone is stored as the user name in a cached UserInfo, and the screen
 * goes back. A loading indicator is shown when the request starts and dismissed on completion or
 * error.
 */
package cn.taldatec.mobile.viewmodel.user;

import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.view.user.MyRegistModifActivity;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.cache.ACache;
import com.selnetor.common.dialog.MToast;
import com.selnetor.common.string.StringUtil;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.model.user.LogInModel;
import com.selnetor.domain.model.user.UserInfo;
import com.selnetor.domain.repository.UserRepository;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * 功    能:登录
 */
public class LoginViewModel extends ViewModel {

    /**
     * Provides the current phone and password entries.
     */
    public        interface UserLogInPhone {
        String getPhone();

        String getPassword();
    }

    public final UserCase          userCase = new UserRepository(SpringApplication.getContext());
    private UserLogInPhone         userLogInPhone;

    public LoginViewModel() {
    }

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
                    case R.id.btn_login:
                        // Without a UserLogInPhone the login click does nothing. The phone is
                        // checked before the password, and each empty value stops the login with a
                        // toast.
                        if (userLogInPhone != null) {
                            if (StringUtil.isEmpty(userLogInPhone.getPhone())) {
                                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "手机号码不能为空。");
                                return;
                            }
                            if (StringUtil.isEmpty(userLogInPhone.getPassword())) {
                                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "请填写密码。");
                                return;
                            }
                            userLogInPhone(userLogInPhone.getPhone(), userLogInPhone.getPassword());
                        }
                        break;
                    case R.id.btn_forgot_password:
                        Bundle bundle = new Bundle();
                        // Opens MyRegistModifActivity on its retrieve-password page, chosen by the
                        // enum's name under the key "page".
                        bundle.putString("page", MyRegistModifActivity.PageTypeEnum.RETRIEVE_PASSWORD.getName());
                        ActivityNavigator.navigator().navigateTo(MyRegistModifActivity.class,bundle);
                        break;
                }
            }
        };
    }

    /**
     * One instance is reused for every login, so each success overwrites its user name.
     */
    private UserInfo userInfo = new UserInfo();
    private SHARE_MEDIA platform = null;

    /**
     * 普通登录
     */
    private void userLogInPhone(String phone, String password) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("phone", phone);
        fields.put("password", password);
        userCase.postUserLogInPhone(new DefaultSubscriber<LogInModel>() {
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
            public void onNext(LogInModel model) {
                super.onNext(model);
                // Only the phone is put into the cached record, which is stored under the key
                // "userInfo" in ACache.
                userInfo.setUserName(phone);
                ACache.get(SpringApplication.getContext()).put("userInfo", userInfo);
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "登录成功。");
                // Leaves the login screen through the navigator's back action.
                ActivityNavigator.navigator().onBackPressed();
            }
        }, fields);
    }

    public void setUserLogInPhone(UserLogInPhone userLogInPhone) {
        this.userLogInPhone = userLogInPhone;
    }
}
