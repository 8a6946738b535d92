/*
 * Drives the login, SMS-code, password-reset, logout and expired-token flows through screen clicks
 * under Robolectric, then checks what SharedUtil saved. loginScreen calls StandIns.start() and
 * taps the mine tab to reach LoginActivityNew; type and tap fill fields and click views, and toast
 * waits for a given text. Login state is kept in the app's SharedUtil keys "userid" and "token"
 * and in the saved LoginRes, which the tests read back through the shared app field. register
 * calls ServiceAccount directly, without the screens, so that a phone has an account before the
 * reset flow starts.
 */
package com.obtaren.yinji;

import static com.obtaren.yinji.StandIns.started;
import static com.obtaren.yinji.StandIns.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.login.FindPwsActivity;
import com.obtaren.yinji.login.FindPwsCodeActivity;
import com.obtaren.yinji.login.FindPwsNewCodeActivity;
import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.login.loginphone.LoginPhoneActivity;
import com.obtaren.yinji.mine.setting.SettingActivity;
import com.obtaren.yinji.mine.setting.WebActivity;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs from the app's start, and the cases the login screens check. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The Robolectric application; SharedUtil reads and writes the login keys against it, so the
     * assertions see what the screens saved.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Not logged in, the mine tab opens the login screen. */
    private LoginActivityNew loginScreen() throws Exception {
        StandIns.start();
        // No login is done before this tap, so the screen that opens next is expected to be
        // LoginActivityNew, which next then returns.
        tap(StartTest.launch(), R.id.rl_mine);
        return next(LoginActivityNew.class);
    }

    /**
     * Sets the text directly instead of typing keys; any TextWatcher on the field still fires from
     * setText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // The condition given to StandIns.until already holds, so the tap does not wait for any
        // screen state after the click.
        StandIns.until(() -> true);
    }

    /** Shown in this test (the start's own update toast may come at any time). */
    private static void toast(String text) {
        // ShadowToast.showedToast matches any toast shown so far, not just the latest, so a
        // start-up toast arriving in between cannot hide the expected one;
        // aBadPhoneOrAWrongPasswordIsRefused resets before each round because it expects the same
        // text twice.
        StandIns.until(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        LoginActivityNew login = loginScreen();
        // tv_right is tapped before the password fields are filled; every password login in this
        // class follows that order.
        tap(login, R.id.tv_right);
        type(login, R.id.edt_login_psw_phone, "13800000001");
        type(login, R.id.edt_login_psw, "123456");
        tap(login, R.id.ll_login);
        started(MainActivityA.class);
        assertTrue(login.isFinishing());
        // The saved LoginRes must agree with the separate "userid" and "token" keys; the non-empty
        // check keeps the token comparison from passing on two empty defaults.
        LoginRes res = SharedUtil.getObject(app, LoginRes.class);
        assertEquals(res.getUserVo().getId(), SharedUtil.getString(app, "userid", ""));
        assertEquals(res.getToken(), SharedUtil.getString(app, "token", ""));
        assertFalse(res.getToken().isEmpty());
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        LoginActivityNew login = loginScreen();
        type(login, R.id.edt_login_phone, "15700000031");
        tap(login, R.id.ll_get_verify);
        LoginPhoneActivity phone = next(LoginPhoneActivity.class);
        // Type "1" is the same code type that register passes to getSmsCode; the reset flow below
        // reads type "2".
        String code = StandIns.backend.smsCode("15700000031", "1");
        // Changes only the first digit to build a wrong code of the same length: "123456" becomes
        // "223456", and "456789" becomes "156789".
        type(phone, R.id.verifcation_edt, (code.startsWith("1") ? "2" : "1") + code.substring(1));
        tap(phone, R.id.btn_next_set_pws);
        toast("验证码错误");
        type(phone, R.id.verifcation_edt, code);
        tap(phone, R.id.btn_next_set_pws);
        started(MainActivityA.class);
        assertEquals(SharedUtil.getObject(app, LoginRes.class).getUserVo().getId(), SharedUtil.getString(app, "userid", ""));
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithIt() throws Exception {
        LoginActivityNew login = loginScreen();
        String phone = "15700000041";
        // register gives this phone an account through the API before the reset screens are used;
        // it runs after loginScreen.
        register(phone);
        tap(login, R.id.tv_right);
        tap(login, R.id.tv_forget_pws);
        FindPwsActivity find = next(FindPwsActivity.class);
        type(find, R.id.edt_phone_number, phone);
        tap(find, R.id.btn_next);
        FindPwsCodeActivity code = next(FindPwsCodeActivity.class);
        // On this screen the code is requested through tv_return; its success toast is awaited
        // before the type "2" code is read and typed.
        tap(code, R.id.tv_return);
        toast("验证码发送成功");
        type(code, R.id.verifcation_edt, StandIns.backend.smsCode(phone, "2"));
        tap(code, R.id.btn_next_set_pws);
        FindPwsNewCodeActivity pws = next(FindPwsNewCodeActivity.class);
        type(pws, R.id.edt_password, "abc12345");
        // The confirmation differs only in its last character and must be refused before the
        // matching pair is accepted.
        type(pws, R.id.edt_psw_2, "abc12346");
        tap(pws, R.id.btn_enter);
        toast("两次密码不一致");
        type(pws, R.id.edt_psw_2, "abc12345");
        tap(pws, R.id.btn_enter);
        toast("密码设置成功");
        assertTrue(pws.isFinishing());

        // The original login screen is still on the password form opened by the earlier tv_right
        // tap, so the new password is entered there directly.
        type(login, R.id.edt_login_psw_phone, phone);
        type(login, R.id.edt_login_psw, "abc12345");
        tap(login, R.id.ll_login);
        started(MainActivityA.class);
    }

    /** A phone that has logged in once by SMS code (and so has no password yet). */
    private static void register(String phone) {
        ServiceAccount api = RetrofitClient.getInstance().createService(ServiceAccount.class);
        // The same time string t goes into both the signature and the request, and each call waits
        // on blockingFirst until the reply arrives.
        String t = CommentUtil.getTime();
        api.getSmsCode(CommentUtil.getGetSign(t), t, phone, "1").blockingFirst();
        UserPwdVo vo = new UserPwdVo();
        vo.setPhone(phone);
        vo.setSmsCode(StandIns.backend.smsCode(phone, "1"));
        // The body signature is computed over the JSON of this same vo, which is already complete;
        // the "200" code confirms that the SMS login went through for this phone.
        assertEquals("200", api.loginSms(CommentUtil.getBodySign(new Gson().toJson(vo), t), t, vo, Contacts.vs).blockingFirst().getCode());
    }

    @Test
    public void openTheTermsPage() throws Exception {
        LoginActivityNew login = loginScreen();
        // The click is repeated inside the condition until a start is recorded;
        // peekNextStartedActivity leaves the intent in place so that next can read it.
        StandIns.until(() -> {
            login.findViewById(R.id.tv_service_xieyi).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        WebActivity web = next(WebActivity.class);
        assertEquals("使用条款", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/api/h5/agreement"));
    }

    @Test
    public void anAnswer888LogsOutAndOpensLogin() throws Exception {
        // Logging in first and then overwriting only the token leaves "userid" set, so an empty
        // "userid" afterwards shows that the refused request cleared it.
        StandIns.login("13800000001", "123456");
        SharedUtil.putString(app, "token", "expired");
        tap(StartTest.launch(), R.id.rl_mine);
        started(LoginActivityNew.class);
        assertEquals("", SharedUtil.getString(app, "userid", ""));
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        StandIns.login("13800000001", "123456");
        MainActivityA main = StartTest.launch();
        tap(main, R.id.rl_mine);
        tap(main, R.id.img_setting);
        SettingActivity setting = next(SettingActivity.class);
        tap(setting, R.id.tv_exit);
        // btn_right of the latest dialog confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        started(LoginActivityNew.class);
        assertTrue(setting.isFinishing());
        assertEquals("", SharedUtil.getString(app, "userid", ""));
        assertEquals("", SharedUtil.getString(app, "token", ""));
    }

    @Test
    public void aBadPhoneOrAWrongPasswordIsRefused() throws Exception {
        LoginActivityNew login = loginScreen();
        // Checks an empty phone and a ten-digit one, which is one digit short of the eleven-digit
        // numbers used elsewhere.
        for (String phone : new String[]{"", "1380000000"}) {
            // Resetting each round makes toast match this round's message and not the one shown
            // for the previous entry.
            ShadowToast.reset();
            type(login, R.id.edt_login_phone, phone);
            tap(login, R.id.ll_get_verify);
            toast("请输入正确的手机号码");
        }
        // Neither refused phone may open another screen; peek does not consume the record.
        assertNull(shadowOf(app).peekNextStartedActivity());
        tap(login, R.id.tv_right);
        type(login, R.id.edt_login_psw_phone, "13800000001");
        type(login, R.id.edt_login_psw, "654321");
        tap(login, R.id.ll_login);
        toast("手机号或密码错误");
        // A refused password must leave no saved user id.
        assertEquals("", SharedUtil.getString(app, "userid", ""));
    }
}
