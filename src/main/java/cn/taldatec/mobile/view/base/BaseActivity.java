/*
 * Base screen that pairs a ViewModel with a data-binding object and forwards the lifecycle
 * callbacks start through destroy to that ViewModel. setViewModel must come before
 * setContentView(int) and setDrawerLayout, because both dereference the ViewModel without a check.
 * Every screen registers with ActivityNavigator and marks itself as SpringApplication's current
 * activity; destroy undoes both. Layouts get a toolbar injected by ToolBarHelper, the ViewModel
 * drives the loading dialog through the Loading callbacks, and back presses go first to the
 * ViewModel, then to an open right drawer, then to the system.
 */
package cn.taldatec.mobile.view.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.log.Log;
import cn.taldatec.mobile.view.user.LoginActivity;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.string.StringUtil;
import com.selnetor.common.sys.SystemBarTintManager;
import com.umeng.socialize.UMShareAPI;

public abstract class BaseActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity implements
    ViewModel.Loading, BackEvent {
    private VM viewModel;
    private B binding;
    protected Dialog mProgressDialog;
    protected UMShareAPI mShareAPI = null;
    private SystemBarTintManager tintManager;
    protected DrawerLayout mDrawerLayout;
    public Toolbar toolbar;
    protected ToolBarHelper mToolBarHelper;
    private BackEvent backEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, which is why this runs
        // even ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
        super.onCreate(savedInstanceState);
        // On KitKat and later the status bar turns translucent with a transparent tint.
        // ToolBarHelper pads the toolbar by the status-bar height under the same version check, so
        // the title is not drawn under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 透明状态栏
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(android.R.color.transparent);
        }

        // Registering here and re-marking in onResume keep the navigator and the current-activity
        // pointer in step; onDestroy removes both.
        ActivityNavigator.navigator().addActivity(this);
        SpringApplication.getInstance().setCurrentActivity(this);
        // Held per activity so onActivityResult can forward share results; it is released in
        // onDestroy.
        mShareAPI = UMShareAPI.get(this);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent-status bit is set or cleared; every other window flag is kept.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Has no effect below KitKat, where tintManager stays null.
     */
    public void applySelectedColor(int color) {
        if (tintManager != null) tintManager.setTintColor(color);
    }

    /**
     * Order matters: the view is inflated, the toolbar is inserted and wired, the ViewModel
     * receives the root, and only then does super attach the view to the window.
     */
    @Override
    public void setContentView(int layoutResID) {
        View view = getLayoutInflater().inflate(layoutResID, null);
        setContentView(view);
        viewModel.setContentView((ViewGroup) view);
        super.setContentView(view);
    }

    /**
     * Does not call super. It only builds the toolbar, which ToolBarHelper inserts into the child
     * with id page, throwing if that child is missing or not a LinearLayout. It also wires the
     * right and back icons, so a view passed here directly is not attached by this method.
     */
    @Override
    public void setContentView(View view) {
        mToolBarHelper = new ToolBarHelper(this, view);
        // Logged in: toggles the right drawer. Otherwise: opens the login screen with the login
        // transition.
        mToolBarHelper.getToolbarRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpringApplication.isLogIn()) {// 判断是否登录
                    showUserCenter();
                } else {
                    ActivityNavigator.navigator().navigateTo(LoginActivity.class);
                    // The animation is applied to whichever activity SpringApplication holds as
                    // current right after navigation.
                    SpringApplication.getInstance().getCurrentActivity().overridePendingTransition(R.anim.page_open_enter_login, R.anim.page_open_exit_login);
                }
            }
        });
        mToolBarHelper.getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through the navigator rather than this activity's
                // onBackPressed.
                ActivityNavigator.navigator().onBackPressed();
            }
        });
    }

    /**
     * Does nothing until setDrawerLayout has supplied a drawer.
     */
    public void showUserCenter() {
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerVisible(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-marked here because returning from another screen does not run onCreate again.
        SpringApplication.getInstance().setCurrentActivity(this);
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }

        ActivityNavigator.navigator().removerActivity(this);

        Activity currActivity = SpringApplication.getInstance().getCurrentActivity();
        // Cleared only when it still points here, since a newer screen may already have set itself
        // as current during its own onCreate or onResume.
        if (this.equals(currActivity)) {
            SpringApplication.getInstance().setCurrentActivity(null);
        }

        mShareAPI = null;

        System.gc();
        System.runFinalization();
        Debug.stopMethodTracing();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Replaces whatever the container holds. commitAllowingStateLoss does not throw after state
     * has been saved, but the change can then be lost if the activity is recreated.
     */
    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Unchecked cast: the caller's T decides the type, and a mismatch surfaces as a
     * ClassCastException at the call site. An unknown tag gives null.
     */
    public <T extends Fragment> T getFragment(String tag) {
        return (T) getFragmentManager().findFragmentByTag(tag);
    }

    public VM getViewModel() {
        if (viewModel == null) {
            throw new NullPointerException("你应该先setViewModel!");
        }
        return viewModel;
    }

    /**
     * Also registers this activity as the ViewModel's loading handler, so the ViewModel can show
     * and dismiss the progress dialog.
     */
    public void setViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
        this.viewModel.setLoading(this);
    }

    public B getBinding() {
        if (binding == null) {
            throw new NullPointerException("你应该先setBinding!");
        }
        return binding;
    }

    /**
     * Needs the ViewModel to be set already. Locking the drawer closed stops swipe-opening, so
     * only showUserCenter opens it.
     */
    public void setDrawerLayout(DrawerLayout mDrawerLayout) {
        this.mDrawerLayout = mDrawerLayout;
        viewModel.setDrawerLayout(mDrawerLayout);
        this.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void setBinding(@NonNull B binding) {
        this.binding = binding;
    }

    /**
     * 进度加载
     */
    @Override
    public void showLoading(String msg) {
        showProgress(msg);
    }

    /**
     * 加载结束dismiss
     */
    @Override
    public void dismissLoading() {
        dismissProgressDialog();
    }

    public void showProgress(String msg) {
        try {
            // An empty message falls back to a default loading text.
            if (StringUtil.isEmpty(msg)) {
                msg = "数据努力加载中";
            }
            // A new dialog is built only when none is showing, so repeated calls while one is
            // visible keep the first message.
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                mProgressDialog = new Dialog(this);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setCancelable(true);
                // The feature is requested before show(), and the content view is set after it;
                // any exception on this path is swallowed.
                mProgressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                mProgressDialog.getWindow().setBackgroundDrawableResource(R.drawable.tran_bg);
                mProgressDialog.show();
                View common = LayoutInflater.from(this).inflate(R.layout.view_progress_dialog_layout, null);
                TextView text = (TextView) common.findViewById(R.id.dialog_message);
                text.setText(msg);
                mProgressDialog.setContentView(common);
            }
        } catch (Exception e) {
        }
    }

    public void dismissProgressDialog() {
        try {
            // Does nothing when no dialog is showing; exceptions are swallowed.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("--------onActivityResult-----------");
        /** attention to this below ,must add this **/
        if (mShareAPI != null && data != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean backEventFragment() {
        // With no ViewModel this returns true, which per BackEvent means "not handed to
        // backEvent", so the drawer or system handling runs.
        return viewModel != null ? viewModel.backEventFragment() : true;
    }

    @Override
    public void backEvent() {
        if (viewModel != null) {
            viewModel.backEvent();
        }
    }

    @Override
    public void onBackPressed() {
        // A false from the ViewModel sends the press to backEvent alone. Otherwise an open right
        // drawer is closed, and only when no drawer is open does the default back behaviour run.
        if (!backEventFragment()) {
            backEvent();
        } else {
            if (mDrawerLayout != null && mDrawerLayout.isDrawerVisible(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawers();
            } else {
                super.onBackPressed();
            }
        }
    }
}
