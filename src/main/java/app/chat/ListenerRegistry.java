package app.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Upload progress listeners by upload tag; the upload body reports its progress (0-100) to them. */
public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final Map<Object, Listener> listenerMap = new ConcurrentHashMap<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(Object key, Listener listener) {
        if (key != null && listener != null) {
            listenerMap.put(key, listener);
        }
    }

    public void removeListener(Object key) {
        if (key != null) {
            listenerMap.remove(key);
        }
    }

    /** Hears an upload's progress. */
    public interface Listener {
        void onProgress(int progress, Object key);
    }
}
