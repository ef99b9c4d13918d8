/*
 * Uses the share SDK's WeChat callback activity without changes.
 */
package cn.taldatec.mobile.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
