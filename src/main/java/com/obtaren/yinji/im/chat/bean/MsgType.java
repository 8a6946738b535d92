/*
 * Message kinds. ChatAdapter shows VIDEO and FILE as text labels, not media views.
 */
package com.obtaren.yinji.im.chat.bean;

public enum MsgType {
    TEXT, IMAGE, AUDIO, VIDEO, FILE
}
