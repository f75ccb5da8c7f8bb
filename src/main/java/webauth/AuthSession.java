package webauth;

/** A running web authorization: where the result goes and the popup that shows it. */
public class AuthSession {
    public AuthResultCallback callback;
    public AuthPopup popup = new AuthPopup();

    public AuthSession(AuthResultCallback callback) {
        this.callback = callback;
    }
}
