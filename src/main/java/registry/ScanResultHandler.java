package registry;

import java.util.concurrent.ConcurrentHashMap;

/** The running downloads by task id; a finished task removes itself. */
public final class ScanResultHandler {
    private static final ScanResultHandler INSTANCE = new ScanResultHandler();

    public final Object tasks = new ConcurrentHashMap<Integer, Object>();

    public static ScanResultHandler getInstance() {
        return INSTANCE;
    }
}
