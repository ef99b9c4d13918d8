/*
 * Hosts one account screen (registration, password change or password retrieval), chosen from the
 * "page" intent extra. The extra holds a PageTypeEnum display name, which becomes the toolbar
 * title and picks the fragment placed in layout_fragment. Back presses are routed through
 * FindResetPwdFragment when that fragment is shown.
 */
package cn.taldatec.mobile.view.user;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.BindingMyRegistModif;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.view.user.fragment.FindResetPwdFragment;
import cn.taldatec.mobile.view.user.fragment.MyRegisteredFragment;
import cn.taldatec.mobile.view.user.fragment.PasswordModifyFragment;
import cn.taldatec.mobile.viewmodel.user.MyRegistModifViewModel;

import com.selnetor.common.string.StringUtil;

/**
 * 注册修改密码
 */
public class MyRegistModifActivity extends BaseActivity<MyRegistModifViewModel,BindingMyRegistModif> {

	private Fragment fragment;
	private String pageName;
	private Bundle bundle;

	/**
	 * Each constant's display name is used both as the value of the "page" extra and as the
	 * toolbar title.
	 */
	public enum PageTypeEnum{
		REGISTERED("注册"),
		CHANGE_PASSWORD("修改密码"),
		RETRIEVE_PASSWORD("找回密码"),
		RESET_PASSWORD("重置密码"),
		;

		private String name;

		PageTypeEnum(String name){
			this.name = name;
		}
		public String getName() {
			return name;
		}
		/**
		 *通过pageName来获取枚举类型
		 * */
		public static PageTypeEnum getPageTypeEnum(String name){
			// Matches by display name. "修改密码" gives CHANGE_PASSWORD; a null, empty or unknown name
			// such as "abc" falls back to REGISTERED.
			if (! StringUtil.isEmpty(name)) {
				for (PageTypeEnum pte: PageTypeEnum.values()) {
					if (name.equals(pte.getName()))
						return pte;
				}
			}
			return REGISTERED;
		}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setViewModel(new MyRegistModifViewModel());
		setBinding(DataBindingUtil.setContentView(this, R.layout.page_my_regist_modif));
		getBinding().setViewModel(getViewModel());
		applySelectedColor(Color.BLACK);
		bundle = getIntent().getExtras();
		// The title is set from this raw string, so an unknown name still appears as the title
		// even though initView falls back to the registration fragment.
		pageName = bundle.getString("page");
		setToolbarTitle(pageName);
		mToolBarHelper.getToolbarBack().setImageResource(R.mipmap.ic_back_red);
		mToolBarHelper.setIsShownDividerLine(true);
		mToolBarHelper.getToolbarTitle().setTextColor(getResources().getColor(R.color.text_colors_grey_deep));
		mToolBarHelper.getToolBar().setBackgroundColor(Color.WHITE);
		mToolBarHelper.setToolbarRightAllVisibility(View.GONE);

		initView();
	}

	public void setToolbarTitle(String name){
		mToolBarHelper.setToolbarTitle(name);
	}

	/**
	 * 初始化相对应的视图
	 * */
	private void initView(){
		switch (PageTypeEnum.getPageTypeEnum(pageName)){
			case REGISTERED:
				fragment=new MyRegisteredFragment();
				break;
			case CHANGE_PASSWORD:
				fragment=new PasswordModifyFragment();
				break;
			case RETRIEVE_PASSWORD:
				fragment=new FindResetPwdFragment();
				break;
		}
		// The tag is the constant's name, for example "CHANGE_PASSWORD", not its display name.
		addFragment(R.id.layout_fragment, fragment,PageTypeEnum.getPageTypeEnum(pageName).toString());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// If backEventFragment() returns false, the fragment handles the press through backEvent()
		// and the activity stays open; if it returns true, normal back handling closes the
		// activity.
		if(fragment instanceof FindResetPwdFragment) {
			if(!((FindResetPwdFragment) fragment).backEventFragment()) {
                ((FindResetPwdFragment)fragment).backEvent();
			}else {
                super.onBackPressed();
            }
		}else {
            super.onBackPressed();
        }
	}
}
