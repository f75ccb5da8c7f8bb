/*
 * Keeps a list of handlers per key and hands each post to the key's handlers in registration
 * order, on the main thread.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's event bus: handlers registered under a key get what is posted under it, on the main thread. */
public final class EventCenter {
    public static final EventCenter instance = new EventCenter();

    private final ConcurrentHashMap<String, CopyOnWriteArrayList<EventHandler>> handlers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void register(String key, EventHandler handler) {
        // addIfAbsent keeps a handler once per key even when it is registered twice.
        handlers.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).addIfAbsent(handler);
    }

    public void unregister(String key, EventHandler handler) {
        List<EventHandler> list = handlers.get(key);
        if (list != null) {
            list.remove(handler);
        }
    }

    public void post(Object data, String key) {
        List<EventHandler> list = handlers.get(key);
        if (list == null || list.isEmpty()) {
            return;
        }
        // The live list is read when deliver runs, so a handler added or removed before a queued
        // delivery runs is seen. Copy-on-write iteration lets a handler unregister during
        // delivery.
        Runnable deliver = () -> {
            for (EventHandler handler : list) {
                handler.onEvent(key, data);
            }
        };
        // Posts made on the main thread are delivered before post returns; posts from other
        // threads are queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }
}
