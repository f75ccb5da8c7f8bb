package msgitem;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.chat.action.BaseMsgItemProvider;

/**
 * The chat list's item providers that modules register by message type (e.g. the red envelope module: type 19,
 * RedEnvelopeProvider). The chat screen adds them to its message adapter.
 */
public final class MsgItemManager {
    public static final MsgItemManager instance = new MsgItemManager();

    private final Map<Integer, BaseMsgItemProvider> providers = new LinkedHashMap<>();

    private MsgItemManager() {
    }

    public synchronized void addItemProvider(int type, BaseMsgItemProvider provider) {
        if (provider != null) {
            providers.put(type, provider);
        }
    }

    /** The registered providers by message type. */
    public synchronized Map<Integer, BaseMsgItemProvider> getItemProviders() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(providers));
    }
}
