package drm;

/** Stand-in for ExoPlayer's DefaultDrmSessionManager.PreacquiredSessionReference. */
public final class SessionReference {
    /**
     * A fresh manager of its own; ExoPlayer's reference uses the manager that created it.
     */
    public SessionManager manager = new SessionManager();
    public Object eventDispatcher;
    public Object session;
    public boolean released;
}
