package app.callback;

import android.util.Size;

/** State of one output edge of a camera processing pipeline. */
public class PipelineState {
    /** Which targets the pipeline feeds (2: both preview and capture). */
    public int targets;
    public int state;
    public StreamSpec streamSpec = new StreamSpec();
    public boolean useCamera;
    public boolean used;
    public StateSource source;
    public boolean closed;

    public void ensureOpen() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
    }

    /** Stream specification of the edge. */
    public static class StreamSpec {
        public Size resolution;
    }
}
