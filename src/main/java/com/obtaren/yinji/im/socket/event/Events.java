/*
 * String event names for group chat and single chat messages.
 */
package com.obtaren.yinji.im.socket.event;

public class Events {
    public static final String CHAT_GROUP_MESSAGE = "chat_group_message";
    public static final String CHAT_SINGLE_MESSAGE = "chat_single_message";
}
