package msgtype;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The message type configs that modules register (see {@link MsgTypeManager#instance}). */
public class MsgTypeRegistry {
    private final Map<Integer, MsgTypeConfig> configs = new ConcurrentHashMap<>();

    public void register(int type, MsgTypeConfig config) {
        if (config != null) {
            configs.put(type, config);
        }
    }

    /** The config of the type, null when none is registered. */
    public MsgTypeConfig get(int type) {
        return configs.get(type);
    }
}
