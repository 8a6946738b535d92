/*
 * Checks how ApiSubscriber handles each kind of reply. A reply whose code is "200" reaches
 * onNextImpl. Any other code calls onError and toasts the server's message. Code "888" calls
 * neither hook, wipes the stored userid and token and starts LoginActivityNew. A failed connection
 * calls onError and toasts a network message. Each hook appends to the shared calls buffer, so a
 * test reads which hooks ran, and in what order, from one string.
 */
package com.obtaren.yinji.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;

@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberTest {

    /**
     * JUnit builds a new test instance for each test, so this buffer starts empty in every test.
     */
    private final StringBuilder calls = new StringBuilder();

    private final ApiSubscriber<BaseBean<String>> subscriber = new ApiSubscriber<BaseBean<String>>() {
        @Override
        protected void onNextImpl(BaseBean<String> baseBean) {
            calls.append("next:").append(baseBean.getData());
        }

        @Override
        protected void onError() {
            calls.append("error");
        }
    };

    @SuppressWarnings("unchecked")
    private static BaseBean<String> answer(String code, String message) {
        // Parses JSON through the raw BaseBean class, so the data field receives whatever Gson
        // makes of the string "d"; that is why the cast is unchecked. The code and message are
        // pasted in without escaping, so they must not hold a quote or backslash. For example,
        // answer("200", "ok") parses {"code":"200","message":"ok","data":"d"}.
        return new Gson().fromJson("{\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"data\":\"d\"}", BaseBean.class);
    }

    @Test
    public void successReachesTheScreen() {
        subscriber.onNext(answer("200", "ok"));
        assertEquals("next:d", calls.toString());
    }

    @Test
    public void anotherCodeShowsTheServersMessage() {
        subscriber.onNext(answer("400", "手机号或密码错误"));
        assertEquals("error", calls.toString());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code888ClearsTheLoginAndOpensTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Stores a login first, so the later reads show that code "888" actually cleared it.
        SharedUtil.putString(app, "userid", "7");
        SharedUtil.putString(app, "token", "t");
        subscriber.onNext(answer("888", "请重新登录"));
        assertEquals("", calls.toString());
        assertEquals("", SharedUtil.getString(app, "userid", ""));
        assertEquals("", SharedUtil.getString(app, "token", ""));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());
        // The activity is started from the application context rather than an activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aFailedConnectionIsReported() {
        subscriber.onError(new ConnectException("refused"));
        assertEquals("error", calls.toString());
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
