package app.locator;

import java.util.concurrent.ConcurrentHashMap;

/** Looks up a shared object by its class (the device quirks of the camera); none are registered here. */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    private final ConcurrentHashMap<Class<?>, Object> objects = new ConcurrentHashMap<>();

    public Object get(Class<?> type) {
        return objects.get(type);
    }

    public void put(Class<?> type, Object object) {
        objects.put(type, object);
    }
}
