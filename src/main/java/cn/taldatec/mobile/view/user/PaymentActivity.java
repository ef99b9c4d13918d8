/*
 * Shows the payment page: it binds a PaymentViewModel to page_payment, sets the toolbar title and
 * passes the whole intent extras bundle to the view model's initView.
 */
package cn.taldatec.mobile.view.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.taldatec.mobile.BindingPayment;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.viewmodel.user.PaymentViewModel;

/**
 * 支付页面
 * */
public class PaymentActivity extends BaseActivity<PaymentViewModel,BindingPayment> {

	/**
	 * Keys for the extras a caller puts in this activity's intent; the activity reads none of them
	 * itself and passes the bundle on to the view model.
	 */
	public static final String ORDER_ID="ORDER_ID";
	public static final String TOTAL_PRICE="TOTAL_PRICE";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setViewModel(new PaymentViewModel());
		setBinding(DataBindingUtil.setContentView(this, R.layout.page_payment));
		getBinding().setViewModel(getViewModel());
		setDrawerLayout(getBinding().drawerlayout);
		mToolBarHelper.setToolbarTitle("支付");
		initView();
	}

	private void initView(){
		getViewModel().initView(getIntent().getExtras());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
