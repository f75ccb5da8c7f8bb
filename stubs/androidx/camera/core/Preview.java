package androidx.camera.core;

/** Stand-in for androidx.camera.core.Preview (only its SurfaceProvider is used). */
public final class Preview {
    private Preview() {
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
