/*
 * Builds the passenger list for an order. Adult and child counts and stystemType come from the
 * Bundle, and one placeholder PedestriansModel is created per passenger, adults first, shown
 * through an adapter. Tapping a row remembers its position and opens EditPassengerActivity with
 * that row's model. The edited model comes back as an EventBus event and replaces the row at that
 * position, keeping the placeholder's type and hint name. initView registers with EventBus and
 * onDestroy unregisters.
 */
package cn.taldatec.mobile.viewmodel.order;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.listener.ItemClickListener;
import cn.taldatec.mobile.log.Log;
import cn.taldatec.mobile.view.order.EditPassengerActivity;
import cn.taldatec.mobile.view.order.adapter.DisplayPassengerListAdapter;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.domain.model.order.PedestriansModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加乘客  界面
 * <p/>
 * 乘客列表
 */
public class DisplayPassengerModel extends ViewModel {

    public final ObservableField<DisplayPassengerListAdapter> adapterObservable = new ObservableField<>();

    // 传入的值
    public int adultNumber , childerenNumber;  //成人孩子数量
    /**
     * Forwarded unchanged to the edit screen.
     */
    public int stystemType;

    public List<PedestriansModel> pedestriansModels = new ArrayList<>();   //乘客列表
    private DisplayPassengerListAdapter passengerListAdapter;

    /**
     * Key names for passenger fields; of these, only PEDMODEL is used in this class.
     */
    public static final String CARDTYPE = "cardType";
    public static final String MOBILE = "mobile";
    public static final String PEDMODEL = "pedModel";
    public static final String NATIONALITY = "nationality";
    public static final String IDCARDNUMBER = "idcardNumber";
    public static final String CHINA_NAME = "chinaName";
    public static final String EN_NAME = "enName";
    public static final String BIRTH_DAY = "birthDay";
    public static final String GENDER = "gender";
    public static final String IS_CHILDREN = "isChildren";

    private PedestriansModel mPedestriansModel;
    /**
     * -1 until a row is tapped; the event handler indexes the list with it, so an edit result is
     * expected only after a tap.
     */
    private int mPosition = -1;


    /**
     * Missing keys default to 0; a null bundle leaves the counts at 0, which gives an empty list.
     */
    private void initBundle(Bundle bundle) {
        if (bundle != null) {
            adultNumber = bundle.getInt("adultNumber", 0);
            childerenNumber = bundle.getInt("childerenNumber", 0);
            stystemType = bundle.getInt("stystemType", 0);
        }
    }

    public void initView(Bundle bundle) {
        initBundle(bundle);

        //添加乘客
        int total = adultNumber + childerenNumber;

        // With 2 adults and 1 child, total is 3: i=0 and i=1 give type 1 named 成人1 and 成人2, and
        // i=2 gives type 2 named 儿童 plus (2-2+1), which is 儿童1.
        for (int i = 0; i < total; i++) {
            PedestriansModel pedModel = new PedestriansModel();
            if (i<adultNumber){
                //成人
                pedModel.setType(1);
                pedModel.setHintName("成人" + (i + 1));
            }else {
                //儿童
                pedModel.setType(2);
                pedModel.setHintName("儿童" + (i - adultNumber + 1));
            }
            pedestriansModels.add(pedModel);
        }
        //新建乘客 Adapter
        if (passengerListAdapter == null) {
            // The adapter wraps pedestriansModels itself, so calling initView again appends more
            // placeholders to the same list.
            passengerListAdapter = new DisplayPassengerListAdapter(pedestriansModels);
        }
        adapterObservable.set(passengerListAdapter);

        onClick();

        // Registration must be paired with the unregister in onDestroy so this instance stops
        // receiving events.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick() {
        passengerListAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, Object o,int i) {
                //跳转到输入个人信息界面
                PedestriansModel pedestriansModel = (PedestriansModel) o;
                // Stored so the returned edit result replaces this same row.
                mPosition = i;
                Bundle bundle = new Bundle();
                bundle.putInt("stystemType",stystemType);
                bundle.putSerializable(PEDMODEL, pedestriansModel);
                ActivityNavigator.navigator().navigateTo(EditPassengerActivity.class,bundle);
            }
        });
    }


    /**
     * MAIN thread delivery lets notifyDataSetChanged run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPedestriansModel(PedestriansModel pedestriansModel) {
        Log.e("-----onEventPedestriansModel---");
        mPedestriansModel = pedestriansModel;
        // The placeholder's type and hint name are copied onto the incoming model so the adult or
        // child label survives the replacement at the same index.
        PedestriansModel oldModel = pedestriansModels.get(mPosition);
        int type = oldModel.getType();
        String hintName = oldModel.getHintName();
        pedestriansModel.setType(type);
        pedestriansModel.setHintName(hintName);
        pedestriansModels.remove(mPosition);
        pedestriansModels.add(mPosition, pedestriansModel);
        passengerListAdapter.notifyDataSetChanged();
    }

}
