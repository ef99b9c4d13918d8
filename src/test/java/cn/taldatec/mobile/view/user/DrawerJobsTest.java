/*
 * Drives the home page's right-hand drawer (the user menu) under Robolectric against the test
 * server from AppTestBase. Each test either logs in through the login page that the toolbar's
 * right icon opens (loggedIn) or opens the drawer itself, then clicks menu buttons and checks the
 * next started activity, toasts and SpringApplication's login state. Server-side fixtures such as
 * orders and social sign-ins are made with raw HTTP posts (post, order), sending a token as the
 * Authorization header. The home controller is kept in a field so that leave can pause it after
 * each test; leave also clears the social.* properties a test set.
 */
package cn.taldatec.mobile.view.user;

import android.app.Dialog;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.taldatec.BindingPasswordModify;
import cn.taldatec.mobile.AppTestBase;
import cn.taldatec.mobile.BindingUserMenu;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.view.home.HomeActivity;
import cn.taldatec.mobile.view.user.fragment.PasswordModifyFragment;
import cn.taldatec.mobile.view.user.fragment.UserMenuFragment;

import com.selnetor.common.cache.ACache;

import static cn.taldatec.mobile.view.user.AccountJobsTest.back;
import static cn.taldatec.mobile.view.user.AccountJobsTest.member;
import static cn.taldatec.mobile.view.user.AccountJobsTest.next;
import static cn.taldatec.mobile.view.user.AccountJobsTest.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 to 20 and 23, which start from the drawer (the user menu) of the home page. */
public class DrawerJobsTest extends AppTestBase {

    /**
     * Set by loggedIn or by a test that builds the home page itself; it stays null in a test that
     * never built one, which leave checks.
     */
    private ActivityController<HomeActivity> home;

    /** Leaves the home page (its user menu then stops hearing EventLogIn) and the profiles. */
    @After
    public void leave() {
        if (home != null) home.pause();
        // System properties are process-wide, so a social identity set by one test would otherwise
        // still be there in the next.
        System.clearProperty("social.WEIXIN");
        System.clearProperty("social.QQ");
    }

    @Test
    public void drawerOpensWhenLoggedInWithNameAndOrderCountAndOpensTheMembersPages() throws Exception {
        // member answers the new member's token, so one order is booked on the server before the
        // app logs in, and the drawer should then count it.
        order(member("13900000501", "password1"));
        BindingUserMenu m = openDrawer(loggedIn("13900000501", "password1"));
        // The order count arrives asynchronously, so the test polls until the label reads one
        // order instead of asserting at once.
        waitFor(() -> "共1个订单".equals(count(m).getText().toString()));
        // After a phone login the hint shows the phone number.
        assertEquals("13900000501", m.tvLoginHint.getText().toString());
        m.btnMyOrder.performClick();
        // nextStarted takes the intent off Robolectric's started queue, so each click is checked
        // against the one activity it started.
        assertEquals(MyOrderListActivity.class.getName(), nextStarted());
        m.btnMyReservation.performClick();
        assertEquals(MySubscribeListActivity.class.getName(), nextStarted());
        m.btnMyPassword.performClick();
        assertEquals(MyRegistModifActivity.class.getName(), nextStarted());
    }

    @Test
    public void changePasswordFromTheDrawerAndTheNewPasswordLogsIn() throws Exception {
        member("13900000502", "password2");
        openDrawer(loggedIn("13900000502", "password2")).btnMyPassword.performClick();
        ActivityController<MyRegistModifActivity> page = next(MyRegistModifActivity.class, home);
        assertEquals("修改密码", ((TextView) page.get().findViewById(R.id.toolbar_title)).getText().toString());
        // The password form is the fragment tagged CHANGE_PASSWORD; its binding gives direct
        // access to the old, new and repeated fields.
        BindingPasswordModify b = ((PasswordModifyFragment) page.get().getFragment("CHANGE_PASSWORD")).getBinding();
        b.eidtOldPwd.setText("password2");
        b.eidtNewPwd.setText("changed12");
        b.eidtNewPwdAgain.setText("changed12");
        assertEquals("密码修改成功。", toastOf(b.btnOk));
        // A fresh login page then logs in with the new password, which succeeds only if the server
        // stored the change.
        back(page, home);
        AccountJobsTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000502", "changed12");
        assertEquals("登录成功。", lastToast());
    }

    @Test
    public void socialLogInThroughTheSignInServiceShowsTheNameAndOrderCount() throws Exception {
        // Posting a unionId to /m/login signs the social user in on the server; its Authorization
        // header is the token used to book Ann one order.
        order(post("/m/login", "{\"unionId\":\"u-ann\",\"username\":\"Ann\"}", null).getHeaderField("Authorization"));
        // Logged out, the toolbar's right icon opens the login page (see loggedIn): the drawer is
        // opened here, its sign-in buttons being where this job starts.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // false opens the drawer without animation, so no frames need stepping as in openDrawer.
        home.get().getBinding().drawerlayout.openDrawer(Gravity.RIGHT, false);
        BindingUserMenu m = menu(home);
        // The identity set before the click matches the user posted above, so the drawer is
        // expected to show Ann with her one order.
        System.setProperty("social.WEIXIN", "unionid=u-ann,nickname=Ann");
        m.btnWeixinLogin.performClick();
        waitFor(() -> "Ann".equals(m.tvLoginHint.getText().toString()) && "共1个订单".equals(count(m).getText().toString()));
        assertTrue(SpringApplication.isLogIn());
        assertEquals(View.VISIBLE, m.btnExit.getVisibility());
        // A second sign-in through QQ while still signed in as Ann must replace the shown user;
        // Bob has no orders, so the count drops to zero.
        System.setProperty("social.QQ", "openid=o-bob,screen_name=Bob");
        m.btnQqLogin.performClick();
        waitFor(() -> "Bob".equals(m.tvLoginHint.getText().toString()) && "共0个订单".equals(count(m).getText().toString()));
        assertEquals("Bob", SpringApplication.getUserInfo().getUserName());
    }

    @Test
    public void logOutAfterConfirmingRemovesTokenAndUser() throws Exception {
        member("13900000503", "password3");
        BindingUserMenu m = openDrawer(loggedIn("13900000503", "password3"));
        m.btnExit.performClick();
        // Cancelling the confirmation dialog must leave the login in place; only the confirming
        // button logs out.
        click(ShadowDialog.getLatestDialog(), "取消");
        assertTrue(SpringApplication.isLogIn());
        m.btnExit.performClick();
        click(ShadowDialog.getLatestDialog(), "确定");
        assertFalse(SpringApplication.isLogIn());
        assertNull(SpringApplication.getUserInfo().getUserName());
        // The menu updates asynchronously, so the test waits until both the exit button and the
        // order count are hidden.
        waitFor(() -> m.btnExit.getVisibility() == View.GONE && count(m).getVisibility() == View.GONE);
        // Logged out, the right icon opens the login page instead of the drawer.
        home.get().findViewById(R.id.toolbar_right).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void aMemberCallAnswered401LogsOutWithAToast() throws Exception {
        // A token planted in ACache makes the app start as logged in; the server answers the first
        // member call for it with 401, which must log out and show the timeout toast.
        ACache.get(RuntimeEnvironment.getApplication()).put("Authorization", "0123456789abcdef-stale");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitForToast("登录超时，请重新登陆.");
        assertFalse(SpringApplication.isLogIn());
        home.get().findViewById(R.id.toolbar_right).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    /** The home page, logged in through the login page that its toolbar's right icon opens. */
    private ActivityController<HomeActivity> loggedIn(String phone, String password) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // While logged out this click starts LoginActivity; next builds that page, and back
        // returns to home so the drawer reflects the new login.
        home.get().findViewById(R.id.toolbar_right).performClick();
        ActivityController<LoginActivity> login = next(LoginActivity.class, home);
        AccountJobsTest.logIn(login.get(), phone, password);
        back(login, home);
        return home;
    }

    /** Clicks the toolbar's right icon and waits for the drawer; answers the user menu in it. */
    private static BindingUserMenu openDrawer(ActivityController<HomeActivity> home) throws Exception {
        home.get().findViewById(R.id.toolbar_right).performClick();
        DrawerLayout drawer = home.get().getBinding().drawerlayout;
        // No activity may have started: the click must have opened the drawer, which happens only
        // when logged in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Nothing draws here, so the frames of the drawer's animation are stepped as drawing would.
        waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(Gravity.RIGHT); });
        return menu(home);
    }

    private static BindingUserMenu menu(ActivityController<HomeActivity> home) {
        // The user menu is a framework (not support) fragment placed in R.id.user_menu.
        return ((UserMenuFragment) home.get().getFragmentManager().findFragmentById(R.id.user_menu)).getBinding();
    }

    private static TextView count(BindingUserMenu m) {
        return (TextView) m.getRoot().findViewById(R.id.tv_order_count);
    }

    private static String nextStarted() {
        // If no activity was started, getNextStartedActivity answers null and this throws, failing
        // the test.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the dialog's view that shows this text. */
    private static void click(Dialog dialog, String text) {
        // Searching the whole decor view finds the dialog's buttons by their text; a null result
        // from find makes this throw.
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View view, String text) {
        // Depth-first and pre-order: the first TextView whose text equals text is answered, else
        // null once every child is searched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Books one order for a member straight on the server (booking is another job's). */
    private static void order(String token) throws Exception {
        // Books timetable 101 for one adult; the request carries no other booking details.
        post("/m/bookOrder", "{\"productTimetableId\":101,\"adultAmount\":1}", token);
    }

    private static HttpURLConnection post(String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Authorization", token);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        // Any fixture the server does not answer with 200 stops the test here; the connection is
        // returned so a caller can read its headers.
        assertEquals(200, c.getResponseCode());
        return c;
    }
}
