package com.belletor.im.listener;

/**
 * Connection state of the IM client, reported by NettyTcpClient.
 */
public interface IMSConnectStatusCallback {

    void onConnecting();

    void onConnected();

    void onConnectFailed();
}
