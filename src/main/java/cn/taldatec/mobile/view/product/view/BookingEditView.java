/*
 * A full-screen popup where the user sets adult and children counts for one departure timetable,
 * sees the total and makeup price, and confirms, after which the counts go to the subclass through
 * btnNextStep. setModel seeds the limits and the adult count from the timetable. Each change of
 * the adult counter recalculates the children limit, and both counters refresh the prices. The
 * counter listeners keep the count fields in step with the widgets, and getMakeupPrice reads the
 * group flag that setModel writes into the binding. bindEvent runs straight after the superclass
 * constructor and uses the binding assigned in getPopupView, so the base constructor has to have
 * called getPopupView by then.
 */
package cn.taldatec.mobile.view.product.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import cn.taldatec.mobile.BindingBookingEditView;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.listener.OkListener;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.string.StringUtil;
import com.selnetor.common.view.AddAndSubView;
import com.selnetor.common.view.basepopup.BasePopupWindow;
import com.selnetor.domain.business.UnitEnum;
import com.selnetor.domain.model.product.ProductTimetablesModel;

/**
 * 预订信息修改页面
 */


public abstract class BookingEditView extends BasePopupWindow {
    /**
     * Assigned in getPopupView and null until then.
     */
    public BindingBookingEditView bindingBookingEditView;
    private int mMaxAmount = 0;//可定最大人数
    private int mMinAmount = 0;//可定最小人数

    private int mHasAllCount = 0; //已定人总数
    private int mHasAdultCount = 0; //已定成人数
    private int mHasChildrenCount = 0; // 已定儿童数

    /**
     * Set by setModel; while it is null both price getters return an empty string.
     */
    public ProductTimetablesModel timetablesModel;//当前出团信息对应实体类
    public BookingEditView(Activity context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        bindEvent();
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        return bindingBookingEditView.maskView;
    }

    @Override
    public View getPopupView() {
        // Inflated with no parent, so layout parameters on the root of view_booking_edit are not
        // applied by the inflater.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.view_booking_edit, null);
        bindingBookingEditView = DataBindingUtil.bind(popupView);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return bindingBookingEditView.viewContent;
    }
    /**
     * Passing null only stores it and leaves every displayed value as it was.
     */
    public void setModel(ProductTimetablesModel timetablesModel) {
        this.timetablesModel = timetablesModel;
        if (timetablesModel != null) {
            String title = "";
            if (!StringUtil.isEmpty(timetablesModel.getDepartureDate())) {
                // The departure date prefixes the title only when it is present; otherwise the
                // title is shown alone.
                title = timetablesModel.getDepartureDate() + "出发 ";
            }
            title = title + timetablesModel.getTitle();
            bindingBookingEditView.textTitle.setText(title);
            //是否是拼团
            bindingBookingEditView.setIsPart(UnitEnum.isPart(timetablesModel.getUnitType()));

            //最少预定人数
            mMinAmount = timetablesModel.getBookMinAmount();
            //最大预定人数
            mMaxAmount = timetablesModel.getBookMaxAmount();
            //保存成人数量
            mHasAdultCount = mMinAmount;
            // Adults start at the minimum, raised to at least 2 when the minimum is positive: a
            // minimum of 1 gives 2, a minimum of 3 stays 3, and a minimum of 0 leaves 0 adults.
            if(mHasAdultCount>0){
                mHasAdultCount = mHasAdultCount > 2 ? mHasAdultCount : 2;
            }
            // The children count is not reset here, so a value from an earlier timetable carries
            // over until childrenRulesCompute trims it.
            allCount();

            bindingBookingEditView.adultNumber.setNum(mHasAdultCount,mMaxAmount,1);
            childrenRulesCompute();
            // The group flag was set just above, and getMakeupPrice reads it from the binding, so
            // it must be set before the prices.
            bindingBookingEditView.setTotalPrice(getTotalPrice());
            bindingBookingEditView.setMakeupPrice(getMakeupPrice());

        }
    }
    //人数
    private int allCount(){
        mHasAllCount = mHasAdultCount + mHasChildrenCount;
        return mHasAllCount;
    }

    private void bindEvent() {
        bindingBookingEditView.adultNumber.setEditTextHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.height_3_5_80));
        bindingBookingEditView.adultNumber.setButtonBgResource(R.drawable.add_number_selector, R.mipmap.bg_middle, R.drawable.subtract_number_selector);
        bindingBookingEditView.childrenNumber.setEditTextHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.height_3_5_80));
        bindingBookingEditView.childrenNumber.setButtonBgResource(R.drawable.add_number_selector, R.mipmap.bg_middle, R.drawable.subtract_number_selector);
        bindingBookingEditView.setListener(new OkListener() {
            @Override
            public void onClickOk(View view) {
                // The check uses the count fields kept by the listeners, while the values passed
                // on are read from the counters themselves.
                if (allCount() < mMinAmount) {
                    MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "最少预定人数" + mMinAmount);
                } else {
                    btnNextStep(bindingBookingEditView.adultNumber.getNum(), bindingBookingEditView.childrenNumber.getNum());
                }
            }
        });

        bindingBookingEditView.adultNumber.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                mHasAdultCount = num;
                allCount();
                // Only an adult change recomputes the children limit, because that limit depends
                // on the adult count and the maximum, not on children.
                childrenRulesCompute();
                bindingBookingEditView.setTotalPrice(getTotalPrice());
                bindingBookingEditView.setMakeupPrice(getMakeupPrice());
            }
        });
        bindingBookingEditView.childrenNumber.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                mHasChildrenCount = num;
                allCount();
                bindingBookingEditView.setTotalPrice(getTotalPrice());
                bindingBookingEditView.setMakeupPrice(getMakeupPrice());
            }
        });
    }

    /**
     * Caps children at twice the adults or at the seats left under the maximum, whichever is
     * smaller, and never below 0. With 2 adults and a maximum of 5 the cap is the smaller of 4 and
     * 3, which is 3. A children count above the cap is cut down to it before the counter is
     * updated.
     */
    private void childrenRulesCompute() {
        int _maxChildren = mHasAdultCount * 2;
        int _Amount = mMaxAmount-mHasAdultCount;
        if (_Amount<0) {
            _Amount = 0;
        }

        if (_maxChildren>_Amount) {
            _maxChildren = _Amount;
        }

        if (_maxChildren < mHasChildrenCount) {
            mHasChildrenCount = _maxChildren;
            bindingBookingEditView.childrenNumber.setNum(mHasChildrenCount,mHasChildrenCount , 0);
        } else {
            bindingBookingEditView.childrenNumber.setNum(mHasChildrenCount,_maxChildren , 0);
        }
    }

    /**
     * 获取总价
     * @return
     */
    public String getTotalPrice() {
        if (timetablesModel == null) {
            return "";
        }
        // Example: a price of 100 with 3 adults, no children and a price difference of 50 on a
        // non-group timetable gives 100 times 3 = 300, plus 50 = 350.
        double allPrice = timetablesModel.getPrice() * allCount();
        // 补差价
        allPrice = allPrice + (StringUtil.isEmpty(getMakeupPrice()) ? 0 : Double
                .parseDouble(getMakeupPrice()));
        // Formatted like the makeup price, so 300 becomes "300".
        return StringUtil.getFormatPrice(allPrice);
    }

    /**
     * 补差价
     * @return
     */
    public String getMakeupPrice() {
        // A makeup amount applies only to an odd adult count on a timetable that is not a group
        // one and has a positive price difference. Any other case gives an empty string, which
        // getTotalPrice counts as 0.
        if (mHasAdultCount % 2 > 0 && timetablesModel != null && !bindingBookingEditView.getIsPart()) {
            if (timetablesModel.getPriceDifference() > 0) {
                return StringUtil.getFormatPrice(timetablesModel.getPriceDifference());
            }
        }
        return "";
    }
    /**
     * Called with the counters' values once the total count reaches the booking minimum.
     */
    public abstract void btnNextStep(int adultCount,int childrendCount);
}
