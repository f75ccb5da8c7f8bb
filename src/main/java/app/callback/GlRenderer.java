package app.callback;

import androidx.camera.core.processing.util.GLUtils$InputFormat;

/** The camera effect's OpenGL renderer as the surface processor drives it: its state and the input texture. */
public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public GLUtils$InputFormat inputFormat = GLUtils$InputFormat.DEFAULT;
    public int textureId = -1;
    public int activeTexture = -1;

    /** Binds the texture the camera frames come in (no GL context in this app: only the choice is kept). */
    public void activateTexture(int textureId) {
        this.activeTexture = textureId;
    }
}
