package androidx.camera.core;

/** Stand-in for androidx.camera.core.ProcessingException. */
public class ProcessingException extends Exception {
    public ProcessingException() {
    }
}
