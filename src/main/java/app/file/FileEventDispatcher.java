/*
 * Fans each file event out to every registered listener in registration order. Listeners may add
 * or remove themselves during a dispatch without breaking the loop.
 */
package app.file;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands file events to its listeners. */
public class FileEventDispatcher {
    public final CopyOnWriteArrayList<FileEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(FileEventListener listener) {
        // addIfAbsent keeps a listener from being registered twice, so it hears each event once.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(FileEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(FileEvent event) {
        for (FileEventListener listener : listeners) {
            listener.onFileEvent(event);
        }
    }
}
