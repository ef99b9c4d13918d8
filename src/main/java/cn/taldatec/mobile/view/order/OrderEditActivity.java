/*
 * Hosts the order entry page. Intent extras are kept in bundle and passed to the view model, and a
 * DisplayPassengerFragment for the passengers is added unless IS_PART is true. The view model
 * receives a NextSubmit callback through which it pulls the contact fields and the fragment's
 * passenger list when it needs them. The public string constants name intent extras, of which
 * IS_PART is read here.
 */
package cn.taldatec.mobile.view.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.taldatec.mobile.BindingOrderEidit;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.view.order.fragment.DisplayPassengerFragment;
import cn.taldatec.mobile.viewmodel.order.OrderEiditViewModel;

import com.selnetor.domain.model.order.ContactModel;
import com.selnetor.domain.model.order.PedestriansModel;

import java.util.List;

public class OrderEditActivity extends BaseActivity<OrderEiditViewModel,BindingOrderEidit>  {
    private DisplayPassengerFragment passengerFragment;
    private Bundle bundle;
    public static final String PRODUCT_ID ="productId";
    public static final String TIMETABLES_ID ="timetablesId";
    public static final String STYSTEM_TYPE ="stystemType";
    public static final String CHILDEREN_NUMBER ="childerenNumber";
    public static final String ADULT_NUMBER ="adultNumber";
    public static final String MAKEUP_PRICE ="makeupPrice";
    public static final String TOTAL_PRICE ="totalPrice";
    public static final String IS_PART="isPart";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new OrderEiditViewModel());
        setBinding(DataBindingUtil.setContentView(this, R.layout.page_order_edit));
        getBinding().setViewModel(getViewModel());
        // The extras are stored before initializeActivity and initView, because both read bundle.
        bundle =getIntent().getExtras();
        // IS_PART defaults to false, so the fragment is added unless the caller sets the flag to
        // true.
        if (!bundle.getBoolean(IS_PART,false))
            initializeActivity(savedInstanceState);
        setDrawerLayout(getBinding().drawerlayout);
        mToolBarHelper.setToolbarTitle("填写订单");
        getBinding().page.setFocusable(true);
        getBinding().page.setFocusableInTouchMode(true);
        getBinding().page.requestFocus();
        initView();
    }

    private void initView() {
        getViewModel().initView(bundle);
        getViewModel().setNextSubmit(new OrderEiditViewModel.NextSubmit() {
            @Override
            public ContactModel getContactModel() {
              // Each call builds a new ContactModel from the current field text, so the values
              // reflect the form at the moment the view model asks.
              ContactModel contactModel =new ContactModel();
                contactModel.setContactEmail(getBinding().textContactEmail.getText().toString());
                contactModel.setContactName(getBinding().textContactName.getText().toString());
                contactModel.setContactTel(getBinding().textContactTel.getText().toString());
                return contactModel;
            }

            @Override
            public List<PedestriansModel> getPedestriansModel() {
               // Returns null when no fragment was set up, for example when IS_PART was true;
               // otherwise returns the list held by the fragment's view model.
               return passengerFragment==null? null:passengerFragment.getViewModel().pedestriansModels;
            }
        });
    }

    private void initializeActivity(Bundle savedInstanceState) {
        // Adds the fragment only on first creation. After recreation the restored one is looked
        // up by its tag.
        if (savedInstanceState == null) {
            // The new fragment is given the same extras bundle that this activity received.
            if (passengerFragment == null)
                passengerFragment = DisplayPassengerFragment.newInstance(bundle);
            addFragment(R.id.passenger_fragment,passengerFragment,"DisplayPassengerFragment");
        } else
            passengerFragment = getFragment("DisplayPassengerFragment");
    }

}
