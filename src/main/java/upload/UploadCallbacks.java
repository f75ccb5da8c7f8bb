package upload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The upload handlers registered for a message's media, by client message number. */
public final class UploadCallbacks {
    public static final UploadCallbacks instance = new UploadCallbacks();

    public final Map<String, Object> handlers = new ConcurrentHashMap<>();

    private UploadCallbacks() {
    }
}
