/*
 * Contract for handling incoming and outgoing application-level BaseMessage objects.
 */
package com.obtaren.yinji.im.socket.im;

import com.obtaren.yinji.im.socket.bean.BaseMessage;

public interface IMessageProcessor {

    void receiveMsg(BaseMessage message);

    void sendMsg(BaseMessage message);
}
