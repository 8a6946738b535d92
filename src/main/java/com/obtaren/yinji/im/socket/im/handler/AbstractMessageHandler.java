/*
 * Template for message handlers: execute simply forwards each message to the subclass's action,
 * where the real handling happens.
 */
package com.obtaren.yinji.im.socket.im.handler;

import com.obtaren.yinji.im.socket.bean.BaseMessage;

public abstract class AbstractMessageHandler implements IMessageHandler {
    @Override
    public void execute(BaseMessage message) {
        this.action(message);
    }

    /**
     * 实际消息处理
     */
    protected abstract void action(BaseMessage message);
}
