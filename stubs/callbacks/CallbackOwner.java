package callbacks;

import handlers.Callback;

/** Stand-in for a library object holding a callback (R8-renamed). */
public class CallbackOwner {
    public Callback callback;
}
