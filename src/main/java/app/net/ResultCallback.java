package app.net;

/** Receives the result code and message of an operation (a {@link base.ResultListener} under the name most callers use). */
public interface ResultCallback extends base.ResultListener {
    /** Hands a kept result on (plain: nothing kept). */
    default void deliver() {
    }
}
