// Stand-in for the Umeng social SDK (not served): the WeChat sign-in/share callback page; the
// stand-in answers in-process, so this page has nothing to receive and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
