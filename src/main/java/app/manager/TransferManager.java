package app.manager;

import java.util.concurrent.ConcurrentHashMap;

/** The running file transfer workers, by task id. */
public final class TransferManager {
    private static final TransferManager INSTANCE = new TransferManager();
    public final Object workers = new ConcurrentHashMap<Integer, Object>();

    public static TransferManager getInstance() {
        return INSTANCE;
    }
}
