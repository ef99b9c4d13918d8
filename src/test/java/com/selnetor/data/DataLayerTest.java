/*
 * Calls the app's repositories directly, against the AppTestBase server and, for envelope and
 * failure cases, a local HttpServer whose answers the test sets; the app.server property points
 * the repositories at a server and is restored in finally. Each call gets a Rec subscriber that
 * records items, the error and whether the call ended; await polls until it ended, and failure
 * asserts that nothing was emitted, then casts the error to NetworkConnectionException to read its
 * status and message. The tests cover the token kept after login, envelope and HTTP errors, a
 * cached answer served offline and unsubscribe.
 */
package com.selnetor.data;

import android.content.Context;
import android.os.Looper;

import com.selnetor.data.executor.NetworkConnectionException;
import com.selnetor.domain.model.base.BaseDataModel;
import com.selnetor.domain.model.home.HomeDataModel;
import com.selnetor.domain.model.user.LogInModel;
import com.selnetor.domain.model.user.NationalitieCredentialsModel;
import com.selnetor.domain.repository.HomeRepository;
import com.selnetor.domain.repository.UserRepository;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.taldatec.mobile.AppTestBase;
import cn.taldatec.mobile.app.SpringApplication;
import rx.Subscriber;
import rx.functions.Action1;
import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Requests through the app's repositories (as the Cases run them) against a server. */
public class DataLayerTest extends AppTestBase {

    /** Records what reaches the subscriber, as the app's DefaultSubscribers receive it. */
    static class Rec<T> extends Subscriber<T> {
        final List<T> next = new ArrayList<>();
        /**
         * volatile so that the polling in await sees writes made by whichever thread delivers the
         * callbacks.
         */
        volatile Throwable error;
        volatile boolean done;

        public void onNext(T t) { next.add(t); }
        /**
         * Both terminal callbacks set done, so await returns on success and failure alike.
         */
        public void onError(Throwable e) { error = e; done = true; }
        public void onCompleted() { done = true; }

        Rec<T> await() throws Exception {
            waitFor(() -> done);
            return this;
        }

        NetworkConnectionException failure() {
            assertTrue("onNext called", next.isEmpty());
            // A different error type throws ClassCastException here; with no error it answers
            // null.
            return (NetworkConnectionException) error;
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static HashMap<String, Object> map(String... kv) {
        HashMap<String, Object> m = new HashMap<>();
        // Pairs alternate arguments: map("page", "0", "size", "20") gives {page=0, size=20}; no
        // arguments give an empty map, and an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void phoneLogInKeepsTheTokenThatTheNextMemberCallSends() throws Exception {
        UserRepository users = new UserRepository(app());
        Rec<Integer> before = new Rec<>();
        users.getMyOrderCount(before, map());
        // Before any login no token is held, so the member call fails with 401.
        assertEquals(401, before.await().failure().getStatus());

        String phone = "13900000041";
        Rec<Object> code = new Rec<>();
        users.getCode(code, map("phone", phone));
        assertNull(code.await().error);
        Rec<Object> registered = new Rec<>();
        // server.lastCode answers the code the server issued for this phone in the getCode call
        // above.
        users.postMyRegistered(registered, map("phone", phone, "yzmCode", server.lastCode(phone), "password", "secret123"));
        assertNull(registered.await().error);
        Rec<LogInModel> login = new Rec<>();
        users.postUserLogInPhone(login, map("phone", phone, "password", "secret123"));
        assertNull(login.await().error);
        assertTrue(SpringApplication.isLogIn());

        Rec<Integer> count = new Rec<>();
        users.getMyOrderCount(count, map());
        assertNull(count.await().error);
        // Sending the kept token, the new member's order count comes back as 0.
        assertEquals(Integer.valueOf(0), count.next.get(0));
    }

    @Test
    public void envelopeErrorsFailTheCallWithTheirMessageAndStatus() throws Exception {
        Rec<LogInModel> wrong = new Rec<>();
        new UserRepository(app()).postUserLogInPhone(wrong, map("phone", "13900000042", "password", "nope"));
        NetworkConnectionException e = wrong.await().failure();
        // A wrong password arrives as an envelope with Status 1, whose Msg becomes the exception's
        // message and status.
        assertEquals("手机号或密码错误", e.getMessage());
        assertEquals(1, e.getStatus());
        assertFalse(SpringApplication.isLogIn());

        // One-element arrays let the handler lambda read the body and status that the test
        // changes, and record the request's Cache-Control; status starts at 200.
        final String[] body = new String[1];
        final String[] cacheControl = new String[1];
        final int[] status = {200};
        HttpServer envelopes = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        envelopes.createContext("/", ex -> {
            cacheControl[0] = ex.getRequestHeaders().getFirst("Cache-Control");
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            // An empty body is sent with length -1, meaning the response has no body.
            ex.sendResponseHeaders(status[0], bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        envelopes.start();
        System.setProperty("app.server", "http://127.0.0.1:" + envelopes.getAddress().getPort());
        try {
            // Each case is {body, expected message, expected status}: a nonzero Status fails with
            // it, HasError fails even with Status 0, and an empty body fails with status 0 and the
            // no-data message.
            String[][] cases = {
                    {"{\"Status\":2,\"HasError\":false,\"Msg\":\"库存不足\",\"Response\":{\"page\":{}}}", "库存不足", "2"},
                    {"{\"Status\":0,\"HasError\":true,\"Msg\":\"服务异常\",\"Response\":{\"page\":{}}}", "服务异常", "0"},
                    {"", "沒有数据", "0"}};
            for (String[] c : cases) {
                body[0] = c[0];
                Rec<HomeDataModel> home = new Rec<>();
                new HomeRepository(app()).getHomeProducts(home, map("page", "0", "size", "20"), false);
                e = home.await().failure();
                // The body is the assertion message, so a failing case names itself.
                assertEquals(c[0], c[1], e.getMessage());
                assertEquals(c[0], Integer.parseInt(c[2]), e.getStatus());
            }
            // A cached answer may be at most twenty minutes (1200 s) stale.
            assertEquals("max-stale=1200", cacheControl[0]);

            // A failed HTTP status ends the call once, with its code.
            List<Throwable> dropped = new ArrayList<>();
            Action1<Throwable> handler = RxJavaHooks.getOnError();
            // Any error that RxJava routes to its global hook, such as a second error after the
            // subscriber ended, lands in dropped and fails the check below.
            RxJavaHooks.setOnError(dropped::add);
            try {
                status[0] = 500;
                Rec<HomeDataModel> failed = new Rec<>();
                new HomeRepository(app()).getHomeProducts(failed, map("page", "0", "size", "20"), false);
                assertEquals(500, failed.await().failure().getStatus());
                assertTrue(dropped.toString(), dropped.isEmpty());
            } finally {
                // The previous hook is put back even when the assertions fail, so later tests see
                // the normal handler.
                RxJavaHooks.setOnError(handler);
            }

            // A network failure reports the failure itself.
            int port;
            // Binding port 0 and closing the socket gives a port very likely unused, so the
            // connection is refused.
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            System.setProperty("app.server", "http://127.0.0.1:" + port);
            Rec<HomeDataModel> offline = new Rec<>();
            new HomeRepository(app()).getHomeProducts(offline, map("page", "0", "size", "20"), false);
            e = offline.await().failure();
            // The message must name the port that could not be reached.
            assertTrue(e.getMessage(), e.getMessage().contains(":" + port));
        } finally {
            System.setProperty("app.server", server.url());
            envelopes.stop(0);
        }
    }

    @Test
    public void baseDataIsServedFromTheCacheOnTheSecondCall() throws Exception {
        Rec<NationalitieCredentialsModel> first = new Rec<>();
        // The first call reaches the server and leaves the base data in the cache.
        new UserRepository(app()).getNationalitieCredentials(first, map());
        assertNull(first.await().error);
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("app.server", "http://127.0.0.1:" + port); // nothing listens there
        try {
            Rec<NationalitieCredentialsModel> second = new Rec<>();
            // With no server reachable, this answer can come only from the cache: same number of
            // card types, the first with code "1", and nationalities present.
            new UserRepository(app()).getNationalitieCredentials(second, map());
            assertNull(second.await().error);
            List<BaseDataModel> cards = second.next.get(0).getCardTypes();
            assertEquals(first.next.get(0).getCardTypes().size(), cards.size());
            assertEquals("1", cards.get(0).getCode());
            assertFalse(second.next.get(0).getNationalities().isEmpty());
        } finally {
            System.setProperty("app.server", server.url());
        }
    }

    @Test
    public void unsubscribeCancelsEveryRequestTheCaseStarted() throws Exception {
        UserRepository users = new UserRepository(app());
        Rec<Object> first = new Rec<>();
        Rec<Object> second = new Rec<>();
        users.getCode(first, map("phone", "13900000043"));
        users.getCode(second, map("phone", "13900000044"));
        // Both getCode calls are still in flight when unsubscribe cancels them.
        users.unsubscribe();
        Rec<Object> after = new Rec<>();
        // The repository stays usable after unsubscribe: a new call completes without error.
        users.getCode(after, map("phone", "13900000045"));
        assertNull(after.await().error);
        // The pause and the drained main looper give any late callback for the cancelled calls
        // time to arrive; neither may have ended.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.done);
        assertFalse(second.done);
    }
}
