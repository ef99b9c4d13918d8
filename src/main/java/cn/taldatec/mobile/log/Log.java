/*
 * Until setLogConfiguration runs, lines go out under the tag "Log" with debug output on. After it
 * runs, the tag is the package name and the flag follows FLAG_DEBUGGABLE.
 */
package cn.taldatec.mobile.log;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * App log under one tag, the package name. Debug builds log everything; others only errors.
 */
public class Log {
    private static String tag = "Log";
    private static boolean debug = true;

    public static void setLogConfiguration(Application application) {
        tag = application.getPackageName();
        debug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null".
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (debug) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String subTag, String msg) {
        if (debug) android.util.Log.i(tag, subTag + ": " + msg);
    }
}
