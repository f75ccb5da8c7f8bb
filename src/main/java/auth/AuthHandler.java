package auth;

/** Third-party authorization in progress; {@code session} is its AuthSession. */
public final class AuthHandler {
    public Object session;
}
