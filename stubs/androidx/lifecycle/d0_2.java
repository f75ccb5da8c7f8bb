package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for androidx.lifecycle.LiveData (obfuscated name as the app calls it): f observes forever, i removes an
 * observer. A value, once set, is handed to each observer on the main thread.
 */
public class d0_2 {
    private static final Object NOT_SET = new Object();
    private final ArrayList<i0_2> observers = new ArrayList<>();
    private volatile Object value = NOT_SET;

    /** observeForever: the observer gets the current value (if any) and every later one. */
    public void f(i0_2 observer) {
        if (observer == null || observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        Object current = value;
        if (current != NOT_SET) {
            observer.onChanged(current);
        }
    }

    /** removeObserver. */
    public void i(i0_2 observer) {
        observers.remove(observer);
    }

    /** setValue (main thread). */
    protected void setValue(Object newValue) {
        value = newValue;
        for (i0_2 observer : new ArrayList<>(observers)) {
            observer.onChanged(newValue);
        }
    }
}
