package action;

/** Stand-in for a library's deferred action (R8-renamed). */
public interface PendingAction extends Runnable {
}
