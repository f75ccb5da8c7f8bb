package preview;

import androidx.camera.core.z1_2;

/** Stand-in for CameraX's TextureViewImplementation as the app reads it: the surface request it serves. */
public class TextureViewSurface {
    public z1_2 surfaceRequest;
}
