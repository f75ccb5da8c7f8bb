package flow;

import engine.Engine;

/** Stand-in for the factory of player callback engines. */
public interface FlowSubscriber {
    Engine createDefaultEngine();

    Engine createCallbacks(ThreadMode threadMode, CallbackListener listener);
}
