package web;

/** Stand-in for the web bridge's callback of an app authorisation request (plain). */
public interface AppAuthCallback {
}
