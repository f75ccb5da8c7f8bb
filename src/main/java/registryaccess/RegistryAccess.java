package registryaccess;

import app.analytics.AnalyticsLogger;
import app.callbacks.CallbackRegistry;

/** Access to the app's one callback registry. */
public final class RegistryAccess {
    public static final CallbackRegistry registry = AnalyticsLogger.instance;

    private RegistryAccess() {
    }
}
