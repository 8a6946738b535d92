/*
 * Send state of a message. ChatAdapter shows its spinner only for SENDING.
 */
package com.obtaren.yinji.im.chat.bean;

public enum MsgSendStatus {
    SENDING, SENT
}
