package net;

/** Receives the status code and message of a request. */
public interface ResponseCallback {
    void onResult(int code, String msg);
}
