/*
 * Changes the logged-in user's password. The view supplies the old and new values through a
 * ModifyPassword set with setModifyPassword. The OK button validates them and posts phone, old
 * password and new password through UserRepository, where the phone is the user name of the user
 * info held by SpringApplication. A loading dialog covers the request, and success shows a toast
 * and goes back one screen.
 */
package cn.taldatec.mobile.viewmodel.user;

import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.string.StringUtil;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.repository.UserRepository;

import java.util.HashMap;

/**
 * 修改密码ViewModel
 */
public class PasswordModifyViewModel extends ViewModel {

    public final UserCase userCase;
    /**
     * Read at click time; while it is null, the OK button has no effect.
     */
    private ModifyPassword modifyPassword;

    /**
     * 构造方法
     */
    public PasswordModifyViewModel() {
        this.userCase = new UserRepository(SpringApplication.getContext());
    }

    public void initView() {

    }

    public View.OnClickListener onClickBtn() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_ok:
                        modifyPassword();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void modifyPassword() {
        if (this.modifyPassword != null) {
            // Checks run in order and stop at the first failure: empty old password, a new
            // password of "-1", empty new password, then fewer than 8 characters.
            if (StringUtil.isEmpty(this.modifyPassword.getPassword()))
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "旧密码不能为空。");
            else if ("-1".equals((this.modifyPassword.getNewPassWord())))
                return;
            else if (StringUtil.isEmpty(this.modifyPassword.getNewPassWord()))
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "密码不能为空。");
            else if (this.modifyPassword.getNewPassWord().length() < 8)
                MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "密码不能少于8位。");
            else {
                HashMap<String, Object> hashMap = new HashMap<>();
                // The account is named by the stored user name, not by anything the form supplies.
                hashMap.put("phone", SpringApplication.getUserInfo().getUserName());
                hashMap.put("password", this.modifyPassword.getPassword());
                hashMap.put("newPassword", this.modifyPassword.getNewPassWord());
                userCase.postModifyPassword(new DefaultSubscriber<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Loading shows on start and is dismissed in both onCompleted and onError.
                        PasswordModifyViewModel.this.loading.showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        PasswordModifyViewModel.this.loading.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PasswordModifyViewModel.this.loading.dismissLoading();
                    }

                    @Override
                    public void onNext(Object model) {
                        super.onNext(model);
                        MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "密码修改成功。");
                        ActivityNavigator.navigator().onBackPressed();
                    }
                }, hashMap);
            }
        }
    }

    public void setModifyPassword(ModifyPassword modifyPassword) {
        this.modifyPassword = modifyPassword;
    }

    /**
     * Implemented by the view: getPassword returns the old password and getNewPassWord the new
     * one.
     */
    public interface ModifyPassword {
        String getPassword();
        String getNewPassWord();
    }
}
