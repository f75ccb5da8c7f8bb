package app.net;

/** Receives the result code and message of an operation. */
public interface ResultCallback {
    default void onResult(int code, String msg) {
    }

    default void onResult(String msg) {
    }

    /** Hands a kept result on (plain: nothing kept). */
    default void deliver() {
    }
}
