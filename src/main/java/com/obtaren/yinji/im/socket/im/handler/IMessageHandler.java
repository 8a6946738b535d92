package com.obtaren.yinji.im.socket.im.handler;

import com.obtaren.yinji.im.socket.bean.BaseMessage;

/**
 * 消息处理
 */
public interface IMessageHandler {
    /**
     * 消息处理
     */
    void execute(BaseMessage message);
}
