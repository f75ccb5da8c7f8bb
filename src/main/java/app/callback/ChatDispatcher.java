package app.callback;

/**
 * Camera session executor named ChatDispatcher by ActionDispatcher (kind 0): runs the submitted step.
 * (Not app.callback2.ChatDispatcher, which has no execute.)
 */
public class ChatDispatcher {
    public void execute(Runnable runnable, Object rejectionHandler) {
        runnable.run();
    }
}
