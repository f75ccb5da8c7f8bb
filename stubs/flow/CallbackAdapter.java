package flow;

import engine.Engine;

/** Stand-in for the player callbacks engine: holds its thread mode and listener. */
public final class CallbackAdapter implements Engine {
    public final ThreadMode threadMode;
    public final CallbackListener listener;

    public CallbackAdapter(ThreadMode threadMode, CallbackListener listener) {
        this.threadMode = threadMode;
        this.listener = listener;
    }
}
