package androidx.camera.core;

/** Stand-in for CameraX's SurfaceRequest.Result (obfuscated name as the app calls it): a is the result code. */
public final class j_2 {
    public final int a;

    public j_2(int resultCode) {
        this.a = resultCode;
    }
}
