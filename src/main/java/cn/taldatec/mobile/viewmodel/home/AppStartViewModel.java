package cn.taldatec.mobile.viewmodel.home;

import android.os.Handler;
import android.widget.ImageView;

import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.view.home.HomeActivity;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

/**
 * Splash: after a short delay, opens HomeActivity and closes the splash.
 */
public class AppStartViewModel extends ViewModel {
    private static final long DELAY = 2000;
    private final Handler handler = new Handler();

    public void initView(ImageView image) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.navigator().navigateTo(HomeActivity.class);
                ActivityNavigator.navigator().finish();
            }
        }, DELAY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash early cancels the hand-over.
        handler.removeCallbacksAndMessages(null);
    }
}
