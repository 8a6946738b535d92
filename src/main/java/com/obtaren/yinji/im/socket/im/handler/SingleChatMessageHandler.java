/*
 * Handles single chat messages: logs each one and dispatches it through CEventCenter under the
 * event name chat_single_message, with both int arguments set to 0.
 */
package com.obtaren.yinji.im.socket.im.handler;

import android.util.Log;

import com.obtaren.yinji.im.socket.bean.BaseMessage;
import com.obtaren.yinji.im.socket.event.CEventCenter;

public class SingleChatMessageHandler extends AbstractMessageHandler {

    private static final String TAG = SingleChatMessageHandler.class.getSimpleName();

    @Override
    protected void action(BaseMessage message) {
        Log.d(TAG, "收到单聊消息，message=" + message);
        CEventCenter.dispatchEvent("chat_single_message", 0, 0, message);
    }
}
