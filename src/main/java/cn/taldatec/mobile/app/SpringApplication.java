/*
 * Application subclass that keeps itself in a static field during onCreate, so the static helpers
 * work only after onCreate has run. It tracks the current activity through a setter. Login state
 * is derived from an "Authorization" token in ACache, and user info from a cached "userInfo"
 * object. Logging out clears both cache entries.
 */
package cn.taldatec.mobile.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.support.annotation.NonNull;

import cn.taldatec.mobile.log.Log;

import com.selnetor.common.cache.ACache;
import com.selnetor.common.string.StringUtil;
import com.selnetor.common.sys.RuleUtils;
import com.selnetor.domain.model.user.UserInfo;
import com.umeng.socialize.PlatformConfig;

public class SpringApplication extends Application{
	private static SpringApplication instance;
	private Activity mCurrentActivity;
	private static boolean isLogIn;// 是否登录
	private static UserInfo userInfo;// 用户信息

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// instance is assigned first because the log setup and every static helper read it.
		Log.setLogConfiguration(instance);

		initUmengsdk();
	}

	private void initUmengsdk() {
		// Registers the app's WeChat and QQ Zone credentials with the social-sharing
		// PlatformConfig.
		PlatformConfig .setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
		/* 设置微信公众号的appid和appkey,自己的weixin.appid和weixin.appkey*/
		PlatformConfig .setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");// 自己的QQ
	}


	public Activity getCurrentActivity() {
		return mCurrentActivity;
	}

	public void setCurrentActivity(@NonNull Activity currentActivity) {
		mCurrentActivity = currentActivity;
	}

	/**
	 * Returns the same instance as getInstance.
	 */
	public static SpringApplication getContext() {
		return instance;
	}

	public static SpringApplication getInstance() {
		return instance;
	}

	/**
	 * 获取系统状态栏高度
	 */
	public int getSDKStatusBarHeight() {
		int height = 0;
		// Below KITKAT the height stays 0.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			height = RuleUtils.getStatusBarHeight(instance);
		}

		return height;
	}

	/**
	 * 获取是否已登录
	 */
	public static boolean isLogIn() {
		// Recomputed from the cache on each call, so the stored flag follows the token's presence
		// rather than setIsLogIn.
		String token = ACache.get(instance).getAsString("Authorization");
		if (!StringUtil.isEmpty(token)) {
			isLogIn = true;
		} else {
			isLogIn = false;
		}
		return isLogIn;
	}

	/**
	 * 获取用户信息
	 */
	public static UserInfo getUserInfo() {
		// Never returns null. A missing cache entry yields a new, empty UserInfo.
		userInfo = (UserInfo) ACache.get(instance).getAsObject("userInfo");
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		return userInfo;
	}

	/**
	 * 设置登录状态
	 */
	public static void setIsLogIn(boolean isLogIn) {
		SpringApplication.isLogIn = isLogIn;
	}

	/**
	 * 退出时，清楚缓存
	 */
	public static void setExitLogIn() {
		setIsLogIn(false);
		ACache.get(instance).remove("Authorization");
		ACache.get(instance).remove("userInfo");
	}
}
