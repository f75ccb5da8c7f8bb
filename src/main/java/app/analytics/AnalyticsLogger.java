package app.analytics;

import app.callbacks.CallbackRegistry;

/**
 * Holder of the app's one endpoint manager (event bus). Every field names the same {@link CallbackRegistry}.
 */
public final class AnalyticsLogger {
    public static final CallbackRegistry instance = new CallbackRegistry(CallbackRegistry.DEFAULT);
    public static final CallbackRegistry INSTANCE = instance;
    public static final CallbackRegistry ins = instance;
    public static final CallbackRegistry dispatcher = instance;
    public static final CallbackRegistry events = instance;
    public static final CallbackRegistry registry = instance;
    public static final CallbackRegistry logger = instance;
    public static final CallbackRegistry manager = instance;

    private AnalyticsLogger() {
    }
}
