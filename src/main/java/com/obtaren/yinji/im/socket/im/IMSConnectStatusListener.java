/*
 * Implements the connection status callback with empty bodies, so connecting, connected and failed
 * notifications do nothing.
 */
package com.obtaren.yinji.im.socket.im;

import com.belletor.im.listener.IMSConnectStatusCallback;

public class IMSConnectStatusListener implements IMSConnectStatusCallback {

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectFailed() {
    }

}
