package app.session;

/** Marker of the objects told about the session (several roles in one class). */
public interface SessionCallback {
}
