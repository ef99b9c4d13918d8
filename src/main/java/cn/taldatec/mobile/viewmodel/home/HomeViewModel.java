/*
 * Drives the home product list: isTag switches between the buying list and the look-back list, a
 * popup picks the city, and HomeCase pages products into a shared adapter. initView builds the
 * adapter, wires its item clicks and asks the host to refresh through startRefresh. The host is
 * expected to answer that refresh with loadCommand. loadCommand fetches one page for the current
 * city and mode, then appends it or replaces the list, and refills cityList for the popup.
 * Changing mode or city goes through listClear, which resets paging and triggers a new refresh.
 * Subscribing to a product requires login and posts to UserCase.
 */
package cn.taldatec.mobile.viewmodel.home;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.view.home.adapter.HomeProductAdapter;
import cn.taldatec.mobile.view.home.view.HomeTabTypeWindow;
import cn.taldatec.mobile.view.product.ProductInfoActivity;
import cn.taldatec.mobile.view.web.WebActivity;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.view.basepopup.BasePopupWindow;
import com.selnetor.domain.interactor.HomeCase;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.model.base.CitysModel;
import com.selnetor.domain.model.base.PageModel;
import com.selnetor.domain.model.home.HomeDataModel;
import com.selnetor.domain.model.product.ProductInfoModel;
import com.selnetor.domain.repository.HomeRepository;
import com.selnetor.domain.repository.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeViewModel extends ViewModel {

    /**
     * True while the city popup is showing; the popup's dismiss listener sets it back to false.
     */
    public final ObservableBoolean showWindow = new ObservableBoolean(false);

    /**
     * True selects the buying list and false the look-back list; loadCommand passes its negation
     * to getHomeProducts and hands it to the adapter.
     */
    public final ObservableBoolean isTag = new ObservableBoolean(true);
    public final ObservableField<HomeProductAdapter> adapterObservable = new ObservableField<>();
    private HomeTabTypeWindow mSearchTabTypeWindow;
    public final ObservableField<CitysModel> citysModel = new ObservableField<>(new CitysModel("上海", "上海"));
    /**
     * The popup is constructed with this list, and loadCommand clears and refills this same
     * instance rather than assigning a new one.
     */
    private ArrayList<CitysModel> cityList = new ArrayList<>();
    public HomeProductAdapter productAdapter;
    /**
     * Paging info from the last loaded response, null before the first load; listClear resets its
     * current number to 0.
     */
    public PageModel pageModel;

    //领域层
    public final HomeCase homeCase = new HomeRepository(SpringApplication.getContext());
    public final UserCase userCase = new UserRepository(SpringApplication.getContext());

    public View.OnClickListener onClickLoad() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.panic_buying://抢购
                        isTag.set(true);
                        listClear();
                        break;
                    case R.id.look_back://回看
                        isTag.set(false);
                        listClear();
                        break;
                    case R.id.start_sh://选择城市
                        // The popup is created lazily and only once, so its item and dismiss
                        // listeners are attached a single time.
                        if (mSearchTabTypeWindow == null){
                            mSearchTabTypeWindow = new HomeTabTypeWindow(SpringApplication.getContext().getCurrentActivity(),cityList);
                            mSearchTabTypeWindow.setSearchTabTypeItemOnClick(new HomeTabTypeWindow.SearchTabTypeItemOnClick() {
                                @Override
                                public void ItemOnClick(int position, Object o) {
                                    // Choosing a city stores it and resets the list, so the next
                                    // load uses the new city.
                                    citysModel.set((CitysModel) o);
                                    listClear();
                                }
                            });
                            mSearchTabTypeWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    showWindow.set(false);
                                }
                            });
                        }
                        showWindow.set(true);
                        // The current city is passed before each showing so the popup marks the
                        // latest selection.
                        mSearchTabTypeWindow.setCitysModel(citysModel.get());
                        mSearchTabTypeWindow.showAsDropDown(v);
                        break;
                    case R.id.due_to_that://打开声明页面
                        Bundle bundle = new Bundle();
                        bundle.putString("URL","http://app.example/declaration.html");
                        ActivityNavigator.navigator().navigateTo(WebActivity.class,bundle);
                        break;
                }

            }
        };
    }

    /**
     * Resets paging to 0, empties and redraws the adapter, then asks the host to refresh; the null
     * checks let it run before any page has loaded.
     */
    private void listClear(){
        if (pageModel != null) {
            pageModel.setCurrentNumber(0);
        }
        if (productAdapter != null && productAdapter.getProductList() != null) {
            productAdapter.getProductList().clear();
            productAdapter.notifyDataSetChanged();
        }
        if (startRefresh != null){
            startRefresh.startRefresh();
        }
    }

    public void initView() {
        isTag.set(true);
        if (productAdapter == null){
            productAdapter = new HomeProductAdapter();
            productAdapter.setIsBuyIngPage(true);
        }

        adapterObservable.set(productAdapter);

        onClick();

        // Unlike listClear, this call has no null check, so setStartRefresh must be called before
        // initView.
        startRefresh.startRefresh();
    }

    /**
     * Needs productAdapter, which initView creates before calling this.
     */
    public void onClick(){
        productAdapter.setOnItemClickListener(new HomeProductAdapter.onItemClickListener() {
            @Override
            public void onSubscribe(View view, ProductInfoModel o) {
                // 判断是否登录
                if (isLogIn()){
                    addSubscribe(o);
                }
            }

            @Override
            public void onItem(View view, ProductInfoModel o) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("product",o);
                ActivityNavigator.navigator().navigateTo(ProductInfoActivity.class,bundle);
            }
        });
    }

    /**
     * Sends the product id and the selected city; loading shows on start and is dismissed on error
     * or completion.
     */
    private void addSubscribe(final ProductInfoModel infoModel){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", infoModel.getId());
        map.put("city", citysModel.get().getCity());
        userCase.postCreateSubscribe(new DefaultSubscriber<Object>(){
            @Override
            public void onStart() {
                super.onStart();
                loading.showLoading("");
            }

            @Override
            public void onNext(Object o) {
                // The product is marked subscribed and redrawn only when an onSubscribeView
                // listener is registered.
                if (onSubscribeView != null){
                    onSubscribeView.onSubscribeView();
                    infoModel.setSubscribed(true);
                    productAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.dismissLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading.dismissLoading();
            }
        }, map);
    }


    public void loadCommand(int currentNumber) {

        // For page 0 the old items are cleared first, so a fresh load does not stack on the
        // previous city or mode.
        if (currentNumber == 0 && productAdapter.getProductList() != null){
            productAdapter.getProductList().clear();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", currentNumber);
        // Fixed page size of 20 items.
        map.put("size", 20);
        map.put("city", citysModel.get().getCity());
        // The third argument is !isTag: false for the buying list and true for the look-back list.
        homeCase.getHomeProducts(new DefaultSubscriber<HomeDataModel>(){

            @Override
            public void onNext(HomeDataModel mode) {
                if (mode!=null){
                    productAdapter.setIsBuyIngPage(isTag.get());
                    pageModel = mode.getPage();
                    if (cityList != null){
                        cityList.clear();
                    }
                    cityList.addAll(mode.getCitys());
                    // Appends when the server reports a non-zero page and a list exists, otherwise
                    // replaces it. For example, page 0 calls setProductListModel, while page 2
                    // adds its 20 items to those already shown.
                    if (productAdapter.getProductList() != null && pageModel.getCurrentNumber() != 0){
                        productAdapter.getProductList().addAll(mode.getProducts());
                    }else {
                        productAdapter.setProductListModel(mode.getProducts());
                    }
                }
                // The adapter is redrawn even when the response model is null.
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.dismissLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading.dismissLoading();
            }
        },map,!isTag.get());
    }

    public interface onSubscribeView{
        void onSubscribeView();
    }

    public interface onStartRefresh{
        void startRefresh();
    }

    /**
     * Both callbacks stay null until their setters run.
     */
    private onSubscribeView onSubscribeView;
    private onStartRefresh startRefresh;

    public void setOnSubscribeView(onSubscribeView onSubscribeView) {
        this.onSubscribeView = onSubscribeView;
    }

    public void setStartRefresh(onStartRefresh startRefresh) {
        this.startRefresh = startRefresh;
    }
}
