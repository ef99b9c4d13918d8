/*
 * Shows the login form: it creates a LoginViewModel, binds it to the page_login layout and
 * restyles the toolbar with a transparent background, a close icon and a visible right-hand text
 * button that opens registration. The activity registers itself as the view model's UserLogInPhone
 * source, so the view model reads the phone and password fields back through getPhone and
 * getPassword.
 */
package cn.taldatec.mobile.view.user;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.BindingLogin;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.user.LoginViewModel;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginViewModel,BindingLogin> implements LoginViewModel.UserLogInPhone{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setViewModel(new LoginViewModel());
		setBinding(DataBindingUtil.setContentView(this, R.layout.page_login));
		getBinding().setViewModel(getViewModel());
		mToolBarHelper.setToolbarTitle("");
		mToolBarHelper.getToolbarBack().setImageResource(R.mipmap.ic_close);
		mToolBarHelper.getToolBar().setBackgroundColor(Color.TRANSPARENT);
		mToolBarHelper.setToolbarTextRightVisibility(View.VISIBLE);
		mToolBarHelper.setToolbarTextRightOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The "page" extra carries the enum's display name, not its constant name, because
				// MyRegistModifActivity maps it back with getPageTypeEnum.
				bundle.putString("page", MyRegistModifActivity.PageTypeEnum.REGISTERED.getName());
				ActivityNavigator.navigator().navigateTo(MyRegistModifActivity.class, bundle);
			}
		});
		initView();
	}

	private void initView(){
		// The callback is set before the view model's initView runs, so anything initView does can
		// already read the input fields.
		getViewModel().setUserLogInPhone(this);
		getViewModel().initView();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The transition is set after super.onBackPressed() so that it replaces the default
		// animation of the closing activity.
		overridePendingTransition(R.anim.page_close_enter_login, R.anim.page_close_exit_login);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public String getPhone() {
		// Returns the raw field text; an untouched field gives an empty string.
		return getBinding().textPhone.getText().toString();
	}

	@Override
	public String getPassword() {
		return getBinding().textPassword.getText().toString();
	}
}
