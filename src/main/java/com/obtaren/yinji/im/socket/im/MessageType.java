package com.obtaren.yinji.im.socket.im;

/**
 * Values of MessageProtobuf.Msg.type. 2 (single chat) is what the chat screens send.
 */
public enum MessageType {
    /** First message on every connection: requestId tells the server who this client is. */
    HANDSHAKE(1),
    SINGLE_CHAT(2),
    GROUP_CHAT(3),
    /** Server's receipt for a message this client sent, carrying its requestNo. */
    SERVER_MSG_SENT_STATUS_REPORT(4);

    private final int msgType;

    MessageType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }
}
