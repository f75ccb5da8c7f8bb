package jsbridge;

/** Receives the data a web page answers to a bridge message. */
public interface ResponseCallback {
    void onResponse(String data);
}
