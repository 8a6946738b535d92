/*
 * Logs in through ServiceAccount, then asks for the user's info twice on the same service object:
 * first with a made-up token, which draws code "888", then with the token the login returned,
 * which draws "200" and the right phone. Because only SharedUtil changes between the calls, the
 * test shows that the token is read when each request is sent.
 */
package com.obtaren.yinji.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.StandIns;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared client reaches the backend stand-in through the test gateway and sends the stored token. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    @Test
    public void signedRequestCarriesTheStoredToken() throws Exception {
        // Runs before any service or request is made.
        StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        ServiceAccount account = RetrofitClient.getInstance().createService(ServiceAccount.class);

        UserPwdVo vo = new UserPwdVo();
        vo.setPhone("13800000001");
        vo.setPassword("123456");
        vo.setDevice("test  ");
        // The body sign is computed from Gson's JSON of the same vo and from t, and t is sent
        // alongside it. Both must therefore come from this one getTime call.
        String t = CommentUtil.getTime();
        BaseBean<LoginRes> login = account.loginPwd(CommentUtil.getBodySign(new Gson().toJson(vo), t), t, vo, Contacts.vs).blockingFirst();
        assertEquals("200", login.getCode());
        // The id from the login reply is reused by both info requests below.
        String id = login.getData().getUserVo().getId();

        SharedUtil.putString(app, "token", "not-a-token");
        t = CommentUtil.getTime();
        // A GET request is signed from the time alone, so a fresh t is taken before each call.
        assertEquals("888", account.getUserInfo(CommentUtil.getGetSign(t), t, id).blockingFirst().getCode());

        // Same service instance as the rejected call, so only the stored token differs.
        SharedUtil.putString(app, "token", login.getData().getToken());
        t = CommentUtil.getTime();
        BaseBean<UserAllRes> user = account.getUserInfo(CommentUtil.getGetSign(t), t, id).blockingFirst();
        assertEquals("200", user.getCode());
        assertEquals("13800000001", user.getData().getPhone());
    }
}
