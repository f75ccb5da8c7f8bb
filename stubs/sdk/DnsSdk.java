package sdk;

/** Stand-in for the HTTP-DNS SDK's entry point: counts as started; its reports are not sent anywhere. */
public final class DnsSdk {
    /** The SDK is started (the stand-in needs no start). */
    public static volatile boolean initialized = true;
    private static final DnsSdk INSTANCE = new DnsSdk();

    private DnsSdk() {
    }

    public static DnsSdk getInstance() {
        return INSTANCE;
    }

    /** Report that a lookup came before the start (nothing to send). */
    public void reportNotInitialized() {
    }

    /** Report a cache answer of this kind for this record type and host (nothing to send). */
    public static void report(int kind, String type, String host) {
    }
}
