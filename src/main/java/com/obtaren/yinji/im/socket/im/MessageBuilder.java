/*
 * Converts between the app-level BaseMessage and the protobuf Msg in both directions, copying the
 * same eight fields each way, and builds new BaseMessages from separate values. Ids are strings on
 * the app side and longs in protobuf.
 */
package com.obtaren.yinji.im.socket.im;

import com.belletor.im.protobuf.MessageProtobuf;
import com.obtaren.yinji.im.socket.bean.BaseMessage;

public class MessageBuilder{

    public static MessageProtobuf.Msg.Builder getProtoBufMessageBuilderByAppMessage(BaseMessage message) {
        MessageProtobuf.Msg.Builder builder = MessageProtobuf.Msg.newBuilder();
        builder.setType(message.getType());
        builder.setStatus(message.getStatus());
        builder.setReqMsg(message.getReqMsg());
        builder.setRequestNo(message.getRequestNo());
        // Long.valueOf throws NumberFormatException if requestId or receiveId is null or not a
        // decimal number such as "abc"; "42" becomes 42L.
        builder.setRequestId(Long.valueOf(message.getRequestId()));
        builder.setReceiveId(Long.valueOf(message.getReceiveId()));
        builder.setTime(message.getTime());
        builder.setMesgType(message.getMesgType());
        return builder;
    }

    public static BaseMessage getMessageByProtobuf(MessageProtobuf.Msg msg) {
        BaseMessage message = new BaseMessage();
        message.setMesgType(msg.getMesgType());
        // The reverse conversion turns the long ids back into decimal strings, so 42L becomes
        // "42".
        message.setReceiveId(String.valueOf(msg.getReceiveId()));
        message.setReqMsg(msg.getReqMsg());
        message.setRequestId(String.valueOf(msg.getRequestId()));
        message.setTime(msg.getTime());
        message.setStatus(msg.getStatus());
        message.setRequestNo(msg.getRequestNo());
        message.setType(msg.getType());
        return message;
    }

    /**
     * Returns the same instance unchanged; no copy is made.
     */
    public static BaseMessage buildAppMessage(BaseMessage baseMessage) {
        return baseMessage;
    }

    /**
     * 构建应用层消息
     */
    public static BaseMessage buildAppMessage(String requestNo, int msgType, int mesgType, String requestId,
                                              String receiveId, int status, String reqMsg) {
        // This overload sets no time value on the new message.
        BaseMessage message = new BaseMessage();
        message.setRequestNo(requestNo);
        message.setType(msgType);
        message.setReqMsg(reqMsg);
        message.setMesgType(mesgType);
        message.setStatus(status);
        message.setRequestId(requestId);
        message.setReceiveId(receiveId);
        return message;
    }
}
