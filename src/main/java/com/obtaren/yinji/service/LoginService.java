package com.obtaren.yinji.service;

import com.belletor.im.netty.NettyTcpClient;
import com.obtaren.yinji.MyApplication;
import com.obtaren.yinji.utils.SharedUtil;

/**
 * Ends the login when the server rejects the session (code 888), as the settings screen's logout
 * does: the stored login goes, the guide stays marked as seen, and the IM connection closes.
 */
public class LoginService {
    private static final LoginService instance = new LoginService();

    public static LoginService getInstance() {
        return instance;
    }

    public void logout() {
        SharedUtil.clean_sp(MyApplication.getInstance());
        SharedUtil.putString(MyApplication.getInstance(), "splash", "ok");
        NettyTcpClient.getInstance().close();
    }
}
