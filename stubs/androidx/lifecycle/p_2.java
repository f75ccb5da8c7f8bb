package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for androidx.lifecycle.Lifecycle (obfuscated name as the app calls it): the lifecycle an activity hands
 * out from getLifecycle(). It keeps its observers; b removes one.
 */
public class p_2 {
    private final ArrayList<Object> observers = new ArrayList<>();

    /** removeObserver. */
    public void b(Object observer) {
        observers.remove(observer);
    }
}
