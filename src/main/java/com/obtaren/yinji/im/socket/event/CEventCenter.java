/*
 * Routes events by topic string to registered listeners, synchronously on the caller's thread. A
 * concurrent map holds one copy-on-write list per topic, so registering, unregistering and
 * dispatching can run from different threads. Each dispatch borrows a pooled CEvent, fills it,
 * hands its fields to every listener in turn and returns it to the pool.
 */
package com.obtaren.yinji.im.socket.event;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process event centre. Listeners are called on the dispatching thread.
 */
public class CEventCenter {

    private static final ConcurrentHashMap<String, List<I_CEventListener>> LISTENERS = new ConcurrentHashMap<>();
    private static final CEvenObjPool POOL = new CEvenObjPool(5);

    private CEventCenter() {
    }

    public static void registerEventListener(I_CEventListener listener, String[] topics) {
        for (String topic : topics) {
            List<I_CEventListener> list = LISTENERS.get(topic);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                // putIfAbsent settles a race where two threads create a list for the same topic at
                // once: the losing thread adopts the winner's list, so no listener is lost.
                List<I_CEventListener> old = LISTENERS.putIfAbsent(topic, list);
                if (old != null) {
                    list = old;
                }
            }
            // Registering the same listener twice on a topic keeps one entry, so it is called once
            // per event.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public static void unregisterEventListener(I_CEventListener listener, String[] topics) {
        for (String topic : topics) {
            List<I_CEventListener> list = LISTENERS.get(topic);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    public static void dispatchEvent(String topic, int msgCode, int resultCode, Object obj) {
        List<I_CEventListener> list = LISTENERS.get(topic);
        // When a topic has no listeners, no pooled event is taken.
        if (list == null || list.isEmpty()) {
            return;
        }
        CEvent event = POOL.get();
        event.set(topic, msgCode, resultCode, obj);
        try {
            // Iterates a snapshot of the list, so a listener may unregister itself during dispatch
            // without disturbing this loop.
            for (I_CEventListener listener : list) {
                listener.onCEvent(event.getTopic(), event.getMsgCode(), event.getResultCode(), event.getObj());
            }
        } finally {
            // Sits in finally so the event goes back to the pool even when a listener throws; the
            // exception still reaches the caller of dispatchEvent.
            POOL.returnObj(event);
        }
    }
}
