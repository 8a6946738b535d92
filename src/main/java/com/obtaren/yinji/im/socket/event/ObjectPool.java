package com.obtaren.yinji.im.socket.event;

/**
 * Keeps up to the initial size of returned objects for reuse; get() creates a new one when empty.
 */
public abstract class ObjectPool<T extends PoolableObject> {

    private final T[] mFree;
    private int mFreeCount;

    public ObjectPool(int initialSize) {
        mFree = createObjPool(initialSize);
    }

    protected abstract T[] createObjPool(int threshold);

    protected abstract T createNewObj();

    public synchronized T get() {
        if (mFreeCount == 0) {
            return createNewObj();
        }
        T obj = mFree[--mFreeCount];
        mFree[mFreeCount] = null;
        return obj;
    }

    public synchronized void returnObj(T obj) {
        obj.reset();
        if (mFreeCount < mFree.length) {
            mFree[mFreeCount++] = obj;
        }
    }
}
