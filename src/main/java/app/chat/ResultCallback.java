package app.chat;

public interface ResultCallback {
    void onError(String msg);
    void onResult(String msg);
}
