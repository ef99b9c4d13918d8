/*
 * Runs the password change screen. onCreateView builds the view model and the binding, and
 * onViewCreated registers this fragment as the view model's ModifyPassword source before initView.
 * The view model reads the old password through getPassword and the new one through
 * getNewPassWord. The match check between the two new entries and its warning toast happen inside
 * that getter, at the moment the view model asks for the value.
 */
package cn.taldatec.mobile.view.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.BindingPasswordModify;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseFragment;
import cn.taldatec.mobile.viewmodel.user.PasswordModifyViewModel;

import com.selnetor.common.dialog.MToast;

/**
 * 修改密码: the old password and the new one twice. The view model reads them through
 * ModifyPassword.
 */
public class PasswordModifyFragment extends BaseFragment<PasswordModifyViewModel, BindingPasswordModify>
        implements PasswordModifyViewModel.ModifyPassword {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewModel(new PasswordModifyViewModel());
        setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_password_modify, container, false));
        getBinding().setViewModel(getViewModel());
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The source is set first, so any later call into the getters finds the fragment in place.
        getViewModel().setModifyPassword(this);
        getViewModel().initView();
    }

    @Override
    public String getPassword() {
        // The old password from eidtOldPwd, untrimmed.
        return getBinding().eidtOldPwd.getText().toString();
    }

    /**
     * "-1" (after a toast) when the two new passwords differ; the view model then stops silently.
     */
    @Override
    public String getNewPassWord() {
        String newPassWord = getBinding().eidtNewPwd.getText().toString();
        // An exact comparison, in which case and blanks count: "abc " and "abc" differ. Two empty
        // fields count as a match, and the getter returns "".
        if (!newPassWord.equals(getBinding().eidtNewPwdAgain.getText().toString())) {
            MToast.showToast(getActivity(), "两次密码输入不匹配。");
            return "-1";
        }
        return newPassWord;
    }
}
