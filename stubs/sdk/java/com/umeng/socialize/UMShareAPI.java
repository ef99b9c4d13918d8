// Stand-in for the Umeng social SDK (not served): sign-in with WeChat or QQ. No outside service
// is reached: doOauthVerify completes, and getPlatformInfo answers with the profile named by the
// Java system property "social.<PLATFORM>" (e.g. -Dsocial.WEIXIN=unionid=u1,nickname=Ann or
// -Dsocial.QQ=openid=o1,screen_name=Bob), or cancels when that property is not set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI api = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return api;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 0, new HashMap<String, String>());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String profile = System.getProperty("social." + platform.name());
        if (profile == null || profile.isEmpty()) {
            listener.onCancel(platform, 2);
            return;
        }
        Map<String, String> data = new HashMap<>();
        for (String pair : profile.split(",")) {
            int i = pair.indexOf('=');
            if (i > 0) data.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
        }
        listener.onComplete(platform, 2, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
