// Stand-in for the Umeng social SDK (not served): takes the app keys the application sets; the
// stand-in signs in and shares without them.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
