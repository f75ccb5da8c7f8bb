package app.callback;

/** Receives the surface output of a processing node. */
public interface SurfaceOutputHandler {
    void onSurfaceOutput(androidx.camera.core.q1_2 output);
}
