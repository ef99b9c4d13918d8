/*
 * Runs the registration screen. onCreateView builds the view model and the binding. onViewCreated
 * gives the view model this fragment as its Registered source, runs initView and wires the code
 * button. After that the view model pulls the phone, the code and the password from the edit
 * fields through the three getters, each read at the moment of the call.
 */
package cn.taldatec.mobile.view.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingMyRegistered;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseFragment;
import cn.taldatec.mobile.viewmodel.user.MyRegisteredViewModel;

/**
 * 注册: phone, code and password. The view model reads the fields through Registered.
 */
public class MyRegisteredFragment extends BaseFragment<MyRegisteredViewModel, BindingMyRegistered>
        implements MyRegisteredViewModel.Registered {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewModel(new MyRegisteredViewModel());
        setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_my_registered, container, false));
        getBinding().setViewModel(getViewModel());
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is set as the source before initView and before the button listener is
        // wired.
        getViewModel().setRegistered(this);
        getViewModel().initView();
        // The code button counts down once a code is asked for a typed phone number.
        getBinding().executePendingBindings();
        // The click always reaches the view model's listener. The countdown follows only when
        // editPhone is non-empty; its content is not checked here.
        getBinding().btnCode.countDownOnClick(getViewModel().onClickBtn(), getBinding().editPhone);
    }

    @Override
    public String getPhone() {
        // Untrimmed text; an empty field yields an empty string.
        return getBinding().editPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return getBinding().editCode.getText().toString();
    }

    @Override
    public String getPassword() {
        // The single password entry; this form has no repeat field to compare against.
        return getBinding().editPassword.getText().toString();
    }
}
