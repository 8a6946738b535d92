/*
 * Supplies the ObjectPool base with CEvent arrays of the requested size and new CEvent instances,
 * starting from initialSize.
 */
package com.obtaren.yinji.im.socket.event;

/**
 *  event 对象池
 */
public class CEvenObjPool extends ObjectPool<CEvent> {

    public CEvenObjPool(int initialSize) {
        super(initialSize);
    }

    @Override
    protected CEvent[] createObjPool(int threshold) {
        return new CEvent[threshold];
    }

    @Override
    protected CEvent createNewObj() {
        return new CEvent();
    }
}
