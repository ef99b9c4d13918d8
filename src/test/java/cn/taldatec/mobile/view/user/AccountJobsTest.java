/*
 * Robolectric tests of logging in, registering, resetting a forgotten password and changing a
 * password, driven through each form's binding against the test server. member creates an account
 * with AppTestBase.logIn and then drops the stored "Authorization" entry, so every test starts
 * logged out. toastOf clears the recorded toasts, clicks and waits for a toast, so each assertion
 * reads the message of exactly that click. Screens that open one another are chained by next and
 * back, which move two ActivityControllers through pause, resume and stop by hand and never
 * destroy them.
 */
package cn.taldatec.mobile.view.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.taldatec.BindingFindResetPwd;
import cn.taldatec.BindingPasswordModify;
import cn.taldatec.mobile.AppTestBase;
import cn.taldatec.mobile.BindingLogin;
import cn.taldatec.mobile.BindingMyRegistered;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.view.user.fragment.FindResetPwdFragment;
import cn.taldatec.mobile.view.user.fragment.MyRegisteredFragment;
import cn.taldatec.mobile.view.user.fragment.PasswordModifyFragment;

import com.selnetor.common.cache.ACache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 to 16 (log in, register, reset the password) and the checks of the account forms (17's too). */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void logInKeepsTheTokenToastsAndGoesBack() throws Exception {
        member("13900000101", "password1");
        LoginActivity login = logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000101", "password1");
        assertEquals("登录成功。", lastToast());
        // Logging in leaves the app logged in, with the phone number as the user name.
        assertTrue(SpringApplication.isLogIn());
        assertEquals("13900000101", SpringApplication.getUserInfo().getUserName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInFormChecksAndTheServersRefusal() throws Exception {
        member("13900000102", "password2");
        member("13900000103", "password3");
        BindingLogin b = Robolectric.buildActivity(LoginActivity.class).setup().get().getBinding();
        // The local checks fire in this order: phone, then password. Only when both are filled
        // does the server answer.
        assertEquals("手机号码不能为空。", toastOf(b.btnLogin));
        b.textPhone.setText("13900000102");
        assertEquals("请填写密码。", toastOf(b.btnLogin));
        b.textPassword.setText("password3");
        // password3 belongs to the other member, so this phone-and-password pair is wrong and the
        // app stays logged out.
        assertEquals("手机号或密码错误", toastOf(b.btnLogin));
        assertFalse(SpringApplication.isLogIn());
    }

    @Test
    public void registerSendsACodeRegistersAndTheNewAccountLogsIn() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The toolbar's right-hand text opens the registration page.
        login.get().findViewById(R.id.toolbar_text_right).performClick();
        ActivityController<MyRegistModifActivity> next = next(MyRegistModifActivity.class, login);
        MyRegistModifActivity page = next.get();
        assertEquals("注册", title(page));
        BindingMyRegistered b = ((MyRegisteredFragment) page.getFragment("REGISTERED")).getBinding();
        b.editPhone.setText("13900000201");
        assertEquals("验证码已发送,请查收。", toastOf(b.btnCode));
        // The code the server issued for this phone is read back and typed in, as a user would
        // from the SMS.
        b.editCode.setText(server.lastCode("13900000201"));
        b.editPassword.setText("register1");
        assertEquals("注册成功,请登录.", toastOf(b.btnRegistered));
        // The registration page finishes on success, and login comes back to the front.
        back(next, login);
        logIn(login.get(), "13900000201", "register1");
        assertEquals("登录成功。", lastToast());
    }

    @Test
    public void registerFormChecksAndTheServersRefusal() throws Exception {
        member("13900000202", "password2");
        BindingMyRegistered b = ((MyRegisteredFragment) page("注册").getFragment("REGISTERED")).getBinding();
        assertEquals("手机号码不能为空。", toastOf(b.btnCode));
        assertEquals("手机号码不能为空。", toastOf(b.btnRegistered));
        b.editPhone.setText("13900000203");
        // The checks run phone, code, password, then length, with the server consulted last.
        assertEquals("验证码不能为空。", toastOf(b.btnRegistered));
        b.editCode.setText("000000");
        assertEquals("密码不能为空。", toastOf(b.btnRegistered));
        b.editPassword.setText("short12");
        // "short12" is seven characters, one under the eight-character minimum. "longer12" passes
        // it.
        assertEquals("密码不能少于8位。", toastOf(b.btnRegistered));
        b.editPassword.setText("longer12");
        // "000000" is a code the server did not issue for this phone, so it is refused.
        assertEquals("验证码错误或已过期", toastOf(b.btnRegistered));
        b.editPhone.setText("13900000202");
        // Asking for a code for a phone that is already registered is refused before any SMS is
        // sent.
        assertEquals("该手机号已注册", toastOf(b.btnCode));
    }

    @Test
    public void resetPasswordInTwoStepsAndTheNewPasswordLogsIn() throws Exception {
        member("13900000301", "password1");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().getBinding().btnForgotPassword.performClick();
        ActivityController<MyRegistModifActivity> next = next(MyRegistModifActivity.class, login);
        MyRegistModifActivity page = next.get();
        assertEquals("找回密码", title(page));
        BindingFindResetPwd b = ((FindResetPwdFragment) page.getFragment("RETRIEVE_PASSWORD")).getBinding();
        b.editPhone.setText("13900000301");
        assertEquals("验证码已发送,请查收。", toastOf(b.btnCode));
        b.editCode.setText(server.lastCode("13900000301"));
        b.btnOk.performClick();
        // With a valid code, the first tap of ok moves to the second step, changing the title and
        // the shown layout.
        assertEquals("重置密码", title(page));
        waitFor(() -> b.llResetPwd.getVisibility() == View.VISIBLE);
        // Back on the second step returns to the first step instead of closing the page.
        page.onBackPressed();
        assertEquals("找回密码", title(page));
        waitFor(() -> b.llFindPwd.getVisibility() == View.VISIBLE);
        assertFalse(page.isFinishing());
        b.btnOk.performClick();
        b.editResetPwd.setText("newpass12");
        b.eidtResetPwdAgain.setText("newpass12");
        assertEquals("密码重置成功,请重新登录。", toastOf(b.btnOk));
        back(next, login);
        logIn(login.get(), "13900000301", "newpass12");
        assertEquals("登录成功。", lastToast());
    }

    @Test
    public void resetPasswordFormChecksAndTheServersRefusal() throws Exception {
        member("13900000302", "password2");
        BindingFindResetPwd b = ((FindResetPwdFragment) page("找回密码").getFragment("RETRIEVE_PASSWORD")).getBinding();
        assertEquals("手机号码不能为空。", toastOf(b.btnCode));
        b.btnOk.performClick(); // to the second step, the phone still empty
        assertEquals("手机号码不能为空。", toastOf(b.btnOk));
        b.editPhone.setText("13900000399");
        assertEquals("该手机号未注册", toastOf(b.btnCode));
        b.editPhone.setText("13900000302");
        assertEquals("验证码不能为空。", toastOf(b.btnOk));
        b.editCode.setText("000000");
        assertEquals("密码不能为空。", toastOf(b.btnOk));
        b.editResetPwd.setText("newpass12");
        // Filling only the first password box still counts as empty.
        assertEquals("密码不能为空。", toastOf(b.btnOk));
        b.eidtResetPwdAgain.setText("newpass13");
        // Two different passwords fail on matching before the length check is reached.
        assertEquals("两次密码输入不匹配。", toastOf(b.btnOk));
        b.editResetPwd.setText("short12");
        b.eidtResetPwdAgain.setText("short12");
        assertEquals("密码不能少于8位。", toastOf(b.btnOk));
        b.editResetPwd.setText("newpass12");
        b.eidtResetPwdAgain.setText("newpass12");
        // All local checks pass, so the server refuses the code "000000".
        assertEquals("验证码错误或已过期", toastOf(b.btnOk));
    }

    @Test
    public void changePasswordFormChecksAndTheServersRefusal() throws Exception {
        member("13900000402", "password2");
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000402", "password2");
        BindingPasswordModify b = ((PasswordModifyFragment) page("修改密码").getFragment("CHANGE_PASSWORD")).getBinding();
        assertEquals("旧密码不能为空。", toastOf(b.btnOk));
        b.eidtOldPwd.setText("password2");
        b.eidtNewPwd.setText("changed12");
        assertEquals("两次密码输入不匹配。", toastOf(b.btnOk));
        // The click showed exactly one toast, the mismatch message, and nothing else.
        assertEquals(1, ShadowToast.shownToastCount());
        b.eidtNewPwd.setText("");
        assertEquals("密码不能为空。", toastOf(b.btnOk));
        b.eidtNewPwd.setText("short12");
        b.eidtNewPwdAgain.setText("short12");
        assertEquals("密码不能少于8位。", toastOf(b.btnOk));
        // A wrong old password is refused by the server only after the new pair passes the local
        // checks.
        b.eidtOldPwd.setText("password9");
        b.eidtNewPwd.setText("changed12");
        b.eidtNewPwdAgain.setText("changed12");
        assertEquals("原密码错误", toastOf(b.btnOk));
    }

    /** A member on the server, logged out here; answers a token of the member's for the server. */
    static String member(String phone, String password) throws Exception {
        String token = AppTestBase.logIn(phone, password);
        // Removing the cached "Authorization" entry logs out on the device while the account stays
        // on the server.
        ACache.get(RuntimeEnvironment.getApplication()).remove("Authorization");
        return token;
    }

    /** Logs in through the login form and waits for its answer. */
    static LoginActivity logIn(LoginActivity login, String phone, String password) throws Exception {
        login.getBinding().textPhone.setText(phone);
        login.getBinding().textPassword.setText(password);
        // The toast itself is ignored; it only marks that the server has answered the login.
        toastOf(login.getBinding().btnLogin);
        return login;
    }

    /** Opens the activity that the app started next over the given one, which pauses. */
    static <T extends Activity> ActivityController<T> next(Class<T> type, ActivityController<?> under) {
        // Robolectric hands each started intent out once, so a second call returns the next
        // started activity or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity underneath pauses, as it would when a new one covers it.
        under.pause();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The top activity, which has finished, goes and the one under it comes back (not destroyed:
     * BaseActivity.onDestroy's Debug.stopMethodTracing throws under Robolectric). */
    static void back(ActivityController<?> top, ActivityController<?> under) {
        assertTrue(top.get().isFinishing());
        // The order follows the system's: the top pauses, the one under it resumes, then the top
        // stops.
        top.pause();
        under.resume();
        top.stop();
    }

    /** MyRegistModifActivity on the given page. */
    private static MyRegistModifActivity page(String name) {
        // The "page" extra chooses which form the activity shows.
        return Robolectric.buildActivity(MyRegistModifActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRegistModifActivity.class).putExtra("page", name)).setup().get();
    }

    private static String title(MyRegistModifActivity page) {
        return ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** Clicks and returns the toast that the click brings, waiting for the server's answer if need be. */
    static String toastOf(View button) throws Exception {
        // Clearing Robolectric's toast record first means the wait below ends on a toast from this
        // click, not an earlier one.
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> lastToast() != null);
        return lastToast();
    }
}
