package app.livedata;

/** Told the new value of an observable value. */
public interface ValueObserver {
    void onChanged(Object value);
}
