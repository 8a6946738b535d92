package com.obtaren.yinji.im.socket.im.handler;

import android.util.Log;

import com.obtaren.yinji.im.socket.bean.BaseMessage;
import com.obtaren.yinji.im.socket.event.CEventCenter;

/**
 * The server has taken a message this client sent: arg 1 tells ChatActivity to mark the bubble
 * whose uuid equals requestNo as SENT.
 */
public class ServerReportMessageHandler extends AbstractMessageHandler {

    private static final String TAG = ServerReportMessageHandler.class.getSimpleName();

    @Override
    protected void action(BaseMessage message) {
        Log.d(TAG, "消息发送成功，requestNo=" + message.getRequestNo());
        CEventCenter.dispatchEvent("chat_single_message", 0, 1, message);
    }
}
