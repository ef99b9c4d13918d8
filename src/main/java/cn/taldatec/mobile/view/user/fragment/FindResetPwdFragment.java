/*
 * Runs the password recovery screen. onCreateView builds the view model and the binding.
 * onViewCreated hands the fragment to the view model as its FindResetPwd source, runs initView and
 * wires the code button. The view model then reads the phone, the code and both new-password
 * entries through the four getters. Each getter reads its edit field at the moment of the call, so
 * it always returns the current text.
 */
package cn.taldatec.mobile.view.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.BindingFindResetPwd;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseFragment;
import cn.taldatec.mobile.viewmodel.user.FindResetPwdViewModel;

/**
 * 找回密码: phone and code, then the new password twice. The view model reads the fields through
 * FindResetPwd.
 */
public class FindResetPwdFragment extends BaseFragment<FindResetPwdViewModel, BindingFindResetPwd>
        implements FindResetPwdViewModel.FindResetPwd {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewModel(new FindResetPwdViewModel());
        setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_find_reset_pwd, container, false));
        getBinding().setViewModel(getViewModel());
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is registered as the field source before initView and the button wiring
        // run.
        getViewModel().setFindResetPwd(this);
        getViewModel().initView();
        // The code button counts down once a code is asked for a typed phone number.
        getBinding().executePendingBindings();
        // The view model's listener runs on every click. The countdown starts afterwards, and only
        // when editPhone holds at least one character, even if that character is a blank.
        getBinding().btnCode.countDownOnClick(getViewModel().onClickBtn(), getBinding().editPhone);
    }

    @Override
    public String getPhone() {
        // Returned as typed and untrimmed; an empty field gives an empty string.
        return getBinding().editPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return getBinding().editCode.getText().toString();
    }

    @Override
    public String getPassword() {
        return getBinding().editResetPwd.getText().toString();
    }

    @Override
    public String getPasswordH() {
        // The second entry of the new password, read from eidtResetPwdAgain and returned with no
        // check here.
        return getBinding().eidtResetPwdAgain.getText().toString();
    }
}
