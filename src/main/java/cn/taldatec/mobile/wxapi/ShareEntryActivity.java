/*
 * Uses the share SDK's Weibo share callback activity unchanged.
 */
package cn.taldatec.mobile.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class ShareEntryActivity extends WBShareCallBackActivity{

}
