package call;

/** Tells the call service about the app's state; the call SDK is a host this build does not run. */
public final class CallHelper {
    private CallHelper() {
    }

    /** The app came back to the foreground: nothing to resume without a call SDK. */
    public static void onAppForeground() {
    }
}
