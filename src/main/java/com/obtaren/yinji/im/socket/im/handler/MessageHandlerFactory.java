/*
 * Maps each int message type to one shared handler instance, registered once in the static block,
 * and looks handlers up by that type.
 */
package com.obtaren.yinji.im.socket.im.handler;

import android.util.SparseArray;

import com.obtaren.yinji.im.socket.im.MessageType;

/**
 * 消息处理器工厂类
 */
public class MessageHandlerFactory {

    private static final SparseArray<IMessageHandler> HANDLERS = new SparseArray<>();

    static {
        HANDLERS.put(MessageType.SINGLE_CHAT.getMsgType(), new SingleChatMessageHandler());
        HANDLERS.put(MessageType.GROUP_CHAT.getMsgType(), new GroupChatMessageHandler());
        HANDLERS.put(MessageType.SERVER_MSG_SENT_STATUS_REPORT.getMsgType(), new ServerReportMessageHandler());
    }

    private MessageHandlerFactory() {
    }

    public static IMessageHandler getHandlerByMsgType(int msgType) {
        // Returns null for a type with no registered handler, so callers must check before calling
        // execute.
        return HANDLERS.get(msgType);
    }
}
