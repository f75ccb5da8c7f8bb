package diagnostics;

import android.util.Log;

/**
 * Stand-in for a bounded diagnostic event log (R8-renamed; the panel library's log formatter); {@code capacity} is its
 * size: key/value lines are collected with {@link #add} and written to the log with {@link #flush}.
 */
public final class DiagnosticLogger {
    public final int capacity;
    private final StringBuilder lines = new StringBuilder();

    public DiagnosticLogger(int capacity) {
        this.capacity = capacity;
    }

    public void add(String key, String value) {
        lines.append(key).append(" : ").append(value).append('\n');
    }

    public void flush(String tag) {
        Log.d(tag == null || tag.isEmpty() ? "DiagnosticLogger" : tag, lines.toString());
        lines.setLength(0);
    }
}
