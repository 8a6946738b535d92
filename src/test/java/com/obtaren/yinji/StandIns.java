package com.obtaren.yinji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.ImServer;

/**
 * Starts the backend and IM stand-ins once per test JVM and points the app at them: the stored
 * "env_custom" setting picks the test gateway, the JVM's proxy setting sends it to the backend here.
 */
public final class StandIns {
    public static BackendServer backend;
    public static ImServer im;
    private static Object testApp; // each test gets a new Application, and the backend its seed state

    private StandIns() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (backend == null) {
            im = new ImServer(0);
            im.start();
            backend = new BackendServer(0, "127.0.0.1", im.getPort());
            backend.start();
        } else if (RuntimeEnvironment.getApplication() != testApp) {
            backend.reset();
        }
        testApp = RuntimeEnvironment.getApplication();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "env_custom", "t-");
        return backend;
    }

    /** Logs a seeded user in as the login screens do: stores userid, token and the LoginRes. */
    public static LoginRes login(String phone, String password) throws Exception {
        UserPwdVo vo = new UserPwdVo();
        vo.setPhone(phone);
        vo.setPassword(password);
        return use(vo, true);
    }

    /** Logs a phone in by SMS code (its first SMS login opens the account), stored the same way. */
    public static LoginRes smsLogin(String phone) throws Exception {
        start();
        String t = CommentUtil.getTime();
        RetrofitClient.getInstance().createService(ServiceAccount.class).getSmsCode(CommentUtil.getGetSign(t), t, phone, "1").blockingFirst();
        UserPwdVo vo = new UserPwdVo();
        vo.setPhone(phone);
        vo.setSmsCode(backend.smsCode(phone, "1"));
        return use(vo, false);
    }

    private static LoginRes use(UserPwdVo vo, boolean password) throws Exception {
        start();
        vo.setDevice("test  ");
        String t = CommentUtil.getTime();
        ServiceAccount api = RetrofitClient.getInstance().createService(ServiceAccount.class);
        String sign = CommentUtil.getBodySign(new Gson().toJson(vo), t);
        LoginRes res = (password ? api.loginPwd(sign, t, vo, Contacts.vs) : api.loginSms(sign, t, vo, Contacts.vs)).blockingFirst().getData();
        Application app = RuntimeEnvironment.getApplication();
        SharedUtil.putString(app, "userid", res.getUserVo().getId());
        SharedUtil.putString(app, "token", res.getToken());
        SharedUtil.putObject(app, res);
        return res;
    }

    /** The next screen the app started, which must be of this class. */
    public static Intent started(Class<?> cls) {
        Application app = RuntimeEnvironment.getApplication();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** That next screen, created and shown. */
    public static <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** The app's start, shown once its update check has answered (that toast may come late). */
    public static ActivityController<MainActivityA> main() {
        ActivityController<MainActivityA> ctl = Robolectric.buildActivity(MainActivityA.class).setup();
        until(() -> ShadowToast.showedToast("当前已是最新版本"));
        return ctl;
    }

    /** Runs the main looper until the condition holds (network answers arrive from Rx io threads). */
    public static void until(BooleanSupplier condition) {
        until(condition, 0);
    }

    /** With a period instead of 0, runs the looper that long (for as long as the condition is false). */
    public static void until(BooleanSupplier condition, long period) {
        long deadline = System.currentTimeMillis() + (period > 0 ? period : 30000);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                if (period > 0) {
                    break;
                }
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
