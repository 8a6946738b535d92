package com.obtaren.yinji.im.chat.bean;

/**
 * Content of a chat bubble; the subclass matches Message.getMsgType().
 */
public abstract class MsgBody {
}
