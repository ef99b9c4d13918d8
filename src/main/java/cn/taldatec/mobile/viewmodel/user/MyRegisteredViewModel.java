/*
 * Drives the sign-up screen. The view supplies a Registered implementation through setRegistered,
 * and button clicks read phone, code and password from it on demand. The code button requests a
 * verification code for the phone. The register button validates the fields in a fixed order and
 * posts them through UserRepository, showing loading during the request and going back one screen
 * on success. The forgot-password button opens MyRegistModifActivity with the RETRIEVE_PASSWORD
 * page name. Until setRegistered is called, the code and register buttons do nothing.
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

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.string.StringUtil;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.repository.UserRepository;

import java.util.HashMap;

/**
 * 注册ViewModel
 */
public class MyRegisteredViewModel extends ViewModel {

    public final UserCase userCase;
    /**
     * Live source of the form fields; values are read at click time, not cached.
     */
    private Registered registered;

    /**
     * 构造方法
     */
    public MyRegisteredViewModel() {
        this.userCase = new UserRepository(SpringApplication.getContext());
    }

    public void initView() {

    }

    public View.OnClickListener onClickBtn() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_code:
                        if (registered != null) {
                            // Only a non-empty phone sends a request; an empty one shows a toast
                            // instead.
                            if (!StringUtil.isEmpty(registered.getPhone()))
                                getCode(registered.getPhone());
                            else
                                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "手机号码不能为空。");
                        }
                        break;
                    case R.id.btn_registered:
                        registered();
                        break;
                    case R.id.btn_forgot_password:
                        Bundle bundle = new Bundle();
                        // The "page" extra carries the RETRIEVE_PASSWORD name to
                        // MyRegistModifActivity.
                        bundle.putString("page", MyRegistModifActivity.PageTypeEnum.RETRIEVE_PASSWORD.getName());
                        ActivityNavigator.navigator().navigateTo(MyRegistModifActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 注册
     */
    private void registered() {
        // Checks stop at the first failure, each with its own toast, in this order: phone, code,
        // password, then length. A 7-character password such as abc1234 passes every check but the
        // length one.
        if (this.registered != null) {
            if (StringUtil.isEmpty(this.registered.getPhone()))
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "手机号码不能为空。");
            else if (StringUtil.isEmpty(this.registered.getCode()))
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "验证码不能为空。");
            else if (StringUtil.isEmpty(this.registered.getPassword()))
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "密码不能为空。");
            else if (this.registered.getPassword().length() < 8)
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "密码不能少于8位。");
            else {
                registered(this.registered.getPhone(), this.registered.getCode(), this.registered.getPassword());
            }
        }
    }

    /**
     * Sends the three fields under the keys phone, yzmCode and password.
     */
    private void registered(String phone, String yzmCode, String password) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("yzmCode", yzmCode);
        hashMap.put("password", password);
        userCase.postMyRegistered(new DefaultSubscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                // Loading opens on start and closes in both onCompleted and onError, so it is
                // dismissed on success and on failure.
                MyRegisteredViewModel.this.loading.showLoading("");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                MyRegisteredViewModel.this.loading.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyRegisteredViewModel.this.loading.dismissLoading();
            }

            @Override
            public void onNext(Object model) {
                super.onNext(model);
                // After success the user is told to log in, and the screen is popped through the
                // navigator.
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "注册成功,请登录.");
                ActivityNavigator.navigator().onBackPressed();
            }
        }, hashMap);
    }

    private void getCode(String phone) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        // No loading indicator is shown here; the only feedback is a toast from onNext saying the
        // code was sent.
        userCase.getCode(new DefaultSubscriber<Object>() {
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
            public void onNext(Object model) {
                super.onNext(model);
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "验证码已发送,请查收。");
            }
        }, hashMap);
    }

    public void setRegistered(Registered registered) {
        this.registered = registered;
    }

    /**
     * Implemented by the view to expose the current form inputs.
     */
    public interface Registered {
        String getPhone();

        String getCode();

        String getPassword();

    }

}
