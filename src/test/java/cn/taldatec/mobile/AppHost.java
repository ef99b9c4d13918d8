package cn.taldatec.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import cn.taldatec.mobile.view.home.AppStartActivity;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here (README's start command): starts the stub server and the launcher under
 * Robolectric, lets the app run and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        StubServer server = new StubServer();
        server.start(Integer.getInteger("port", 0));
        System.setProperty("app.server", server.url());
        final Activity screen = launch();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return texts(screen.getWindow().getDecorView()).contains("¥"); }
        });
        System.out.println("Screen of " + screen.getClass().getSimpleName() + ":\n" + texts(screen.getWindow().getDecorView()));
        server.stop();
    }

    /** Starts the launcher and follows the activities it starts; returns the last one. */
    public static Activity launch() throws Exception {
        Activity activity = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(c, next).setup().get();
            }
        }
        return activity;
    }

    /** Idles the main looper until the condition holds, ten seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** The texts of the shown TextViews, one a line, in tree order. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            String t = ((TextView) view).getText().toString().trim();
            return t.isEmpty() ? "" : t + "\n";
        }
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }
}
