/*
 * Installs itself as the process-wide default handler for uncaught exceptions as soon as it is
 * constructed, so init needs only one call. On a crash it logs the app version name and code, the
 * device model and SDK, then the full stack trace, and kills its own process.
 */
package cn.taldatec.mobile.exception;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;

import cn.taldatec.mobile.log.Log;

import com.selnetor.common.sys.SystemUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * UncaughtException 处理类, 当程序发生Uncaught异常的时候,由该类来接管程序,记录版本、设备信息和错误堆栈后结束进程. 调用 init()方法进行初始化
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Resources resources;
    private Context context;
    private boolean hasException = false;

    /**
     * 初始化
     *
     * @param context
     */
    public CrashHandler(Context context) {

        this.context = context;
        resources = context.getResources();

        // 获取系统默认的UncaughtException处理器
        Thread.getDefaultUncaughtExceptionHandler();

        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        // The instance is not stored; it stays reachable because Thread holds it as the default
        // handler.
        new CrashHandler(context);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        // A failure while collecting or logging info is caught here, so killProcess below still
        // runs.
        try {

            String VERSION_NAME = SystemUtils.getAppVersion(context);
            int VERSION_CODE = SystemUtils.getVersionCode(context);
            String DEVICE_MODEL = SystemUtils.getDeviceName();
            String DEVICE_SDK = SystemUtils.getDeviceSDK();
            Log.e("App VersionName: " + VERSION_NAME + "[" + VERSION_CODE + "]");
            Log.e("Device model: " + DEVICE_MODEL);
            Log.e("Device sdk : " + DEVICE_SDK);

            Log.e(getErrorInfo(ex));

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(e.getMessage());
        }

        // Runs whether logging succeeded or not; the exception is not handed on to any other
        // handler.
        Process.killProcess(Process.myPid());

        if (!hasException) {
            hasException = true;
        }
    }

    /**
     * 获取错误信息
     *
     * @param ex
     * @return
     */
    private String getErrorInfo(Throwable ex) {

        // printStackTrace writes the trace with its cause chain into the StringWriter; closing the
        // PrintWriter flushes it before toString.
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);

        pw.close();
        return writer.toString();
    }
}
