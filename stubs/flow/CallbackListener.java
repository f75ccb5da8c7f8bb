package flow;

/** Stand-in for the player callbacks' listener. */
public interface CallbackListener {
}
