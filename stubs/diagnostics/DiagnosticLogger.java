package diagnostics;

/** Stand-in for a bounded diagnostic event log (R8-renamed); {@code capacity} is its size. */
public final class DiagnosticLogger {
    public final int capacity;

    public DiagnosticLogger(int capacity) {
        this.capacity = capacity;
    }
}
