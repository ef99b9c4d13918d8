package cn.taldatec.mobile.view.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingUserMenu;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseFragment;
import cn.taldatec.mobile.viewmodel.user.UserMenuViewModel;

/**
 * The user menu, carried by the pages with a drawer as their right-hand drawer. The view model's
 * initView runs whenever the menu is shown: when the page resumes and when the drawer opens.
 */
public class UserMenuFragment extends BaseFragment<UserMenuViewModel, BindingUserMenu> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewModel(new UserMenuViewModel());
        setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_user_menu, container, false));
        getBinding().setViewModel(getViewModel());
        return getBinding().getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DrawerLayout drawerLayout = (DrawerLayout) getView().getParent();
        getViewModel().setDrawerLayout(drawerLayout);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                getViewModel().initView();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().initView();
    }
}
