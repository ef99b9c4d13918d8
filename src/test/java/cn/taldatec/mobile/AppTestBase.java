/*
 * Each test class gets one StubServer, started before its first test and stopped after its last,
 * so server state such as registered members lasts across the class's tests. Subclasses log
 * members in over plain HTTP, wait on the main looper, read the latest toast and open what the app
 * started.
 */
package cn.taldatec.mobile;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.selnetor.common.cache.ACache;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stub server for a test class and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so the class-level hooks and the static helpers share one server.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = new StubServer();
        server.start(0);
        System.setProperty("app.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Registers a new member on the server and stores its token where the app keeps it. */
    protected static String logIn(String phone, String password) throws Exception {
        // Order matters: the code must be requested before lastCode can return it for registering,
        // and login then uses the phone and password just registered.
        call("GET", "/m/account/regverificationCode?phone=" + phone, null);
        call("POST", "/m/account/regist", "{\"phone\":\"" + phone + "\",\"yzmCode\":\"" + server.lastCode(phone) + "\",\"password\":\"" + password + "\"}");
        // The token comes back in the Authorization response header, not in the body.
        String token = call("POST", "/m/account/login", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getHeaderField("Authorization");
        ACache.get(RuntimeEnvironment.getApplication()).put("Authorization", token);
        return token;
    }

    private static HttpURLConnection call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // getResponseCode sends the request and waits for the answer; any status but 200 fails the
        // test. The open connection is returned so callers can read its headers.
        assertEquals(200, c.getResponseCode());
        return c;
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        AppHost.waitFor(condition);
    }

    /** The text of the last toast, or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Expects the toast's view to be a TextView.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Waits until the toast shows this text. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return text.equals(lastToast()); }
        });
    }

    /** Opens the activity that the app started next, which must be of the given class. */
    protected static <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity takes the oldest unread start off the application's list, so
        // earlier starts must be consumed before a later one can be checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
