package webauth;

/** Receives the JSON result of a web authorization. */
public interface AuthResultCallback {
    void onResult(String result);
}
