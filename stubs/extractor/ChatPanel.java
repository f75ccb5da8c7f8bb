package extractor;

/**
 * Stand-in for an R8-merged library interface of the app's DnsResolverHelper: an extractor output factory
 * (createUnsupported, onNotSupported) and a loader's lifecycle (onCleared, onReset, onEvent).
 */
public interface ChatPanel {
    FrameWriter createUnsupported(int track, int type);

    void onNotSupported(UnsupportedInput input);

    void onCleared();

    void onReset();

    void onEvent(int eventCode, String eventMessage);
}
