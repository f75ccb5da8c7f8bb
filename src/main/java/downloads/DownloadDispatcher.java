package downloads;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Reports download events: the pending entries (task id to its size entry) and the completed events by task id.
 * Plain: nobody listens to the events here.
 */
public final class DownloadDispatcher {
    public final Object pendingEntries = new ConcurrentHashMap<Integer, Object>();
    public final Object completedEvents = new ConcurrentHashMap<Integer, Object>();
    public void dispatch(Object event) {
    }
}
