package androidx.camera.view;

import androidx.camera.core.impl.b1_2;
import java.util.concurrent.Future;

/** Stand-in for CameraX's PreviewStreamStateObserver (obfuscated name as the app calls it): e is the pending flow future. */
public class a_2 implements b1_2 {
    public Future<?> e;
    private PreviewView.StreamState state = PreviewView.StreamState.IDLE;

    /** updatePreviewStreamState. */
    public void a(PreviewView.StreamState newState) {
        state = newState;
    }
}
