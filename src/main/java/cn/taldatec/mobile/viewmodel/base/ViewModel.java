/*
 * Base class for data-bound view models: the host screen hands in its content view and drawer
 * layout, and injects Loading and SignInOrOut callbacks through setters. The lifecycle and back
 * hooks are empty defaults that subclasses override. isLogIn gates an action on the app's login
 * state and sends the user to the login screen when logged out. closeDrawer closes the right
 * drawer, or opens the user centre when no drawer was supplied.
 */
package cn.taldatec.mobile.viewmodel.base;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;

import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.view.base.BaseActivity;
import cn.taldatec.mobile.view.user.LoginActivity;

import com.selnetor.common.dialog.MToast;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 封装 viewModel
 */
public abstract class ViewModel extends BaseObservable {

    protected ViewGroup mContentView;
    protected DrawerLayout mDrawerLayout;

    /**
     * Null until setLoading is called, so subclasses that show or dismiss loading rely on the host
     * having set it first.
     */
    protected Loading loading;
    protected SignInOrOut signInOrOut;


    public void setLoading(Loading loading){
        this.loading = loading;

    }
    public void setSignInOrOut(SignInOrOut signInOrOut){
        this.signInOrOut = signInOrOut;

    }
    public void onDestroy() {
    }
    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onResume() {
    }
    public void onStart() {
    }
    public void onStop() {
    }
    public void backEvent() {
    }
    /**
     * Returns true by default; subclasses may override it to return false.
     */
    public boolean backEventFragment() {
        return true;
    }

    public void setContentView(ViewGroup contentView){
        this.mContentView = contentView;
    }

    public void setDrawerLayout(DrawerLayout drawerLayout){
        this.mDrawerLayout = drawerLayout;
    }


    /**
     * Source-retention markers are dropped at compile time and only label methods for readers.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD})
    protected @interface BindView {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD})
    protected @interface Command {
    }


    /**
     * Returns false after opening LoginActivity with a toast on the current activity, so callers
     * simply skip their action when it is false.
     */
    public boolean isLogIn(){
        boolean isLogIn = false;
        if (!SpringApplication.isLogIn()){
            ActivityNavigator.navigator().navigateTo(LoginActivity.class);
            // Called right after navigation starts, so the login-specific enter and exit
            // animations replace the default transition.
            SpringApplication.getInstance().getCurrentActivity().overridePendingTransition(R.anim.page_open_enter_login, R.anim.page_open_exit_login);
            MToast.showToast(SpringApplication.getInstance().getCurrentActivity(),"请先登录。");
        }else {
            isLogIn = true;
        }
        return isLogIn;
    }


    /**
     * 关闭抽屉；没有抽屉时打开用户中心
     */
    public void closeDrawer(){
        // With a drawer, it acts only when the right drawer is visible and otherwise does nothing;
        // without one, only a BaseActivity host is asked to show the user centre.
        if (mDrawerLayout != null){
            if (mDrawerLayout.isDrawerVisible(Gravity.RIGHT)){
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
        }else {
            Activity activity =  SpringApplication.getInstance().getCurrentActivity();
            if (activity instanceof BaseActivity){
                ((BaseActivity)activity).showUserCenter();
            }
        }

    }

    public interface Loading{
        void showLoading(String msg);
        void dismissLoading();
    }

    public interface SignInOrOut{
        void signIn(SHARE_MEDIA share_media);
        void signOut(SHARE_MEDIA share_media);
    }
}
