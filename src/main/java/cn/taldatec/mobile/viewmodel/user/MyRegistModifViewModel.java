/*
 * Empty view model: its initView does nothing and it adds no behaviour to ViewModel.
 */
package cn.taldatec.mobile.viewmodel.user;

import cn.taldatec.mobile.viewmodel.base.ViewModel;

public class MyRegistModifViewModel extends ViewModel {

    public void initView() {

    }

}
