/*
 * Handles messages registered for the group chat type by only writing them to the debug log;
 * nothing is dispatched further.
 */
package com.obtaren.yinji.im.socket.im.handler;

import android.util.Log;

import com.obtaren.yinji.im.socket.bean.BaseMessage;

public class GroupChatMessageHandler extends AbstractMessageHandler {
    private static final String TAG = GroupChatMessageHandler.class.getSimpleName();

    @Override
    protected void action(BaseMessage message) {
        Log.d(TAG, "收到群聊消息，message=" + message);
    }
}
