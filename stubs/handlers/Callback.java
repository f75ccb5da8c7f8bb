package handlers;

/** Stand-in for a library callback (R8-renamed). */
public interface Callback {
    void onCallback();
}
