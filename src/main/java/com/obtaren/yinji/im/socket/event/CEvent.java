/*
 * Holds one event's topic, message code, result code and payload, so the event centre can fill,
 * pass on and reuse the same object.
 */
package com.obtaren.yinji.im.socket.event;

/**
 * One dispatched event; instances are pooled by CEvenObjPool.
 */
public class CEvent implements PoolableObject {
    private String topic;
    private int msgCode;
    private int resultCode;
    private Object obj;

    public String getTopic() {
        return topic;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Object getObj() {
        return obj;
    }

    /**
     * Package-private, so only classes in the event package can fill an event.
     */
    void set(String topic, int msgCode, int resultCode, Object obj) {
        this.topic = topic;
        this.msgCode = msgCode;
        this.resultCode = resultCode;
        this.obj = obj;
    }

    /**
     * Drops the payload reference, so an idle pooled event keeps no message alive.
     */
    @Override
    public void reset() {
        set(null, 0, 0, null);
    }
}
