/*
 * Backs the side menu's login state: whether a user is logged in, their name and their order
 * count, plus the menu buttons. Third-party login runs as a chain. A WeChat or QQ button starts
 * the share SDK's OAuth check, and success requests the user's profile. The profile's id and
 * nickname go to a login request, and a successful login caches the user and fetches the order
 * count. initView must run first to load the stored state and register for login events, which
 * arrive only until onPause unregisters.
 */
package cn.taldatec.mobile.viewmodel.user;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.log.Log;
import cn.taldatec.mobile.view.user.MyOrderListActivity;
import cn.taldatec.mobile.view.user.MyRegistModifActivity;
import cn.taldatec.mobile.view.user.MySubscribeListActivity;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.cache.ACache;
import com.selnetor.common.dialog.DialogUtils;
import com.selnetor.common.dialog.MToast;
import com.selnetor.common.view.dialogplus.DialogPlus;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.model.user.EventLogIn;
import com.selnetor.domain.model.user.LogInModel;
import com.selnetor.domain.model.user.UserInfo;
import com.selnetor.domain.repository.UserRepository;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 左侧菜单
 */

public class UserMenuViewModel extends ViewModel {

    /**
     * Bound flag and text for the menu header; isLogin stays false until initLogIn reads the
     * stored login state.
     */
    public final ObservableBoolean isLogin = new ObservableBoolean(false);
    public final ObservableField<String> tvloginhint = new ObservableField<String>();

    /**
     * Order count as text, shown as "0" until a count request succeeds; a failed request leaves
     * the last value in place.
     */
    public final ObservableField<String> orderCount = new ObservableField<String>("0");

    /**
     * Builds one listener that dispatches on the clicked view's id; ids not handled below do
     * nothing.
     */
    public View.OnClickListener onClickBtn() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_weixin_login:
                        // The chosen platform is kept in the field so that a successful login can
                        // later record it in the user info.
                        platform = SHARE_MEDIA.WEIXIN;
                        UMShareAPI.get(SpringApplication.getInstance().getCurrentActivity())
                                .doOauthVerify(SpringApplication.getInstance().getCurrentActivity(),
                                        platform, umAuthListener);
                        break;
                    case R.id.btn_qq_login:
                        platform = SHARE_MEDIA.QQ;
                        UMShareAPI.get(SpringApplication.getInstance().getCurrentActivity())
                                .doOauthVerify(SpringApplication.getInstance().getCurrentActivity(),
                                        platform, umAuthListener);
                        break;
                    case R.id.btn_exit:
                        // Logging out happens only when the user confirms the dialog; dismissing
                        // it some other way keeps the current state.
                        DialogUtils.Builder(SpringApplication.getInstance().getCurrentActivity())
                                .setTitleName("退出")
                                .basisDialogPlus("您确定退出'星途假日‘吗?")
                                .setOnConfirmListener(new DialogUtils.OnConfirmListener() {
                                    @Override
                                    public void confirmListener(DialogPlus dialog, View view) {
                                        isLogin.set(false);
                                        SpringApplication.setExitLogIn();
                                        closeDrawer();
                                        dialog.dismiss();
                                    }
                                }).setContentBackgroundResource(R.drawable.bg_border_white)
                                .showCompleteDialog();
                        break;
                    case R.id.btn_my_order:
                        // The order and reservation pages open only when isLogIn() passes, and the
                        // current-activity check avoids opening a second copy of the page already
                        // shown; the drawer closes in both cases.
                        if (isLogIn()) {
                            if (!(SpringApplication.getInstance().getCurrentActivity() instanceof MyOrderListActivity)) {
                                ActivityNavigator.navigator().navigateTo(MyOrderListActivity.class);
                            }
                            closeDrawer();
                        }
                        break;
                    case R.id.btn_my_reservation:
                        if (isLogIn()) {
                            if (!(SpringApplication.getInstance().getCurrentActivity() instanceof MySubscribeListActivity)) {
                                ActivityNavigator.navigator().navigateTo(MySubscribeListActivity.class);
                            }
                            closeDrawer();
                        }
                        break;
                    // Unlike the two pages above, the password page opens without a login check
                    // and the drawer is not closed.
                    case R.id.btn_my_password:
                        //修改密码
                        Bundle bundle = new Bundle();
                        bundle.putString("page", MyRegistModifActivity.PageTypeEnum.CHANGE_PASSWORD.getName());
                        ActivityNavigator.navigator().navigateTo(MyRegistModifActivity.class, bundle);
                        break;

                }
            }
        };
    }

    /**
     * Platform of the last started login; it is null until a login button is pressed.
     */
    private SHARE_MEDIA platform = null;
    /**
     * Replaced by the stored user info in initLogIn, then updated and cached after a login
     * succeeds.
     */
    private UserInfo userInfo = new UserInfo();

    public void initView() {
        initLogIn();

        // The guard lets initView be called again without error, because EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While unregistered, login events posted during the pause are not received by this menu.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the use case's request subscriptions when the view is torn down.
        userCase.unsubscribe();
    }

    /**
     * Refreshes the bound state from the application's stored login. The order count is requested
     * only when logged in, so a logged-out menu keeps its last count.
     */
    private void initLogIn() {
        isLogin.set(SpringApplication.isLogIn());
        userInfo = SpringApplication.getUserInfo();
        tvloginhint.set(userInfo.getUserName());
        if (SpringApplication.isLogIn()) getMyOrderCount();
    }

    /**
     * Runs on the main thread because it updates bound fields and shows a toast. An EventLogIn
     * clears the stored login, refreshes the menu as logged out and shows the event's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogInModel(EventLogIn eventLogIn) {
        Log.e("--------onEventLogInModel-------");
        SpringApplication.getInstance();
        SpringApplication.setExitLogIn();
        initLogIn();
        MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), eventLogIn.getMsg());
    }

    /**
     * First step of third-party login: a successful OAuth check requests the user's profile, which
     * umAuthInfoListener handles; errors and cancels are only logged.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("-----umAuthListener-onComplete--|=" + platform);
            UMShareAPI.get(SpringApplication.getInstance().getCurrentActivity())
                    .getPlatformInfo(SpringApplication.getInstance().getCurrentActivity(), platform, umAuthInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("-----umAuthListener-onError--" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("-----umAuthListener-onCancel--");
        }
    };

    /**
     * A successful authorization removal logs the user out and refreshes the menu. Every outcome
     * hides the loading indicator, and errors or cancels also show a toast.
     */
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("--umdelAuthListener-onComplete-|=" + platform);
            isLogin.set(false);
            SpringApplication.setExitLogIn();
            initLogIn();
            loading.dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("--umdelAuthListener-onError-|=" + platform);
            loading.dismissLoading();
            MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("--umdelAuthListener-onCancel-|=" + platform);
            loading.dismissLoading();
            MToast.showToast(SpringApplication.getInstance().getCurrentActivity(), "取消注销");
        }
    };

    private UMAuthListener umAuthInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("-----umAuthInfoListener-onComplete--|=");
            // Both values start empty, so a missing key sends an empty value to the login request.
            String unionid = "", nickname = "";
            // For WeChat the unionid and nickname keys are read; for QQ, openid serves as the id
            // and screen_name as the name. For example, QQ data {openid=o1, screen_name=Ann} calls
            // userLogIn("o1", "Ann"). Null data skips the login entirely.
            if (data != null) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        if ("unionid".equals(entry.getKey()))
                            unionid = entry.getValue();
                        if ("nickname".equals(entry.getKey()))
                            nickname = entry.getValue();
                    }
                    if (platform == SHARE_MEDIA.QQ) {
                        if ("openid".equals(entry.getKey()))
                            unionid = entry.getValue();
                        if ("screen_name".equals(entry.getKey()))
                            nickname = entry.getValue();
                    }
                }
                userLogIn(unionid, nickname);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("-----umAuthInfoListener-onError--|=");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("-----umAuthInfoListener-onCancel--|=");
        }
    };

    /**
     * Shared by the login and order-count requests, and unsubscribed in onDestroyView.
     */
    public final UserCase userCase = new UserRepository(SpringApplication.getContext());

    /**
     * Sends a login with the nickname as username, a fixed password value, the platform id as
     * unionId and rememberMe false. The loading indicator shows on start and hides on completion
     * or error.
     */
    private void userLogIn(final String unionid, final String nickname) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("username", nickname);
        hashMap.put("password", "PASSWORD_PLACEHOLDER");
        hashMap.put("unionId", unionid);
        hashMap.put("rememberMe", false);
        userCase.userLogIn(new DefaultSubscriber<LogInModel>() {
            @Override
            public void onStart() {
                super.onStart();
                loading.showLoading("");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.dismissLoading();
            }

            @Override
            public void onNext(LogInModel logInModel) {
                super.onNext(logInModel);
                // A successful login updates the header, stores the user and its platform under
                // the "userInfo" cache key, then fetches the order count.
                isLogin.set(true);
                userInfo.setUserName(nickname);
                // Reads the platform field set by the pressed button, not a callback parameter.
                userInfo.setPlatform(platform.toString());
                tvloginhint.set(nickname);
                ACache.get(SpringApplication.getContext()).put("userInfo", userInfo);
                getMyOrderCount();
            }
        }, hashMap);
    }

    //获取我的订单数
    private void getMyOrderCount() {
        // The count request is sent with an empty parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        userCase.getMyOrderCount(new DefaultSubscriber<Integer>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                // The integer is converted to text because the bound field holds a String.
                orderCount.set(integer.toString());
            }
        }, hashMap);
    }

}
