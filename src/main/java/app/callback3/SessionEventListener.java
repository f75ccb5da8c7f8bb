package app.callback3;

/** Receives a session error of a media period. */
public interface SessionEventListener {
    void onSessionError(int windowIndex, Object periodKey, Exception error);
}
