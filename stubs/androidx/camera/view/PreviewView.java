package androidx.camera.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for androidx.camera.view.PreviewView (no camera preview here): b the implementation, d the transformation,
 * e_3 whether a texture view is used, g the active stream-state observer; a redraws.
 */
public class PreviewView extends FrameLayout {
    public Object b;
    public final Transform d = new Transform();
    public boolean e_3;
    public final AtomicReference<a_2> g = new AtomicReference<>();

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** redrawPreview. */
    public void a() {
        invalidate();
    }

    public enum StreamState {
        IDLE,
        STREAMING
    }

    /**
     * The preview transformation: a resolution, b surface crop rect, c rotation degrees, d sensor-to-buffer
     * transform, e_3 target rotation, f whether the camera is the front one, g whether there is a camera transform.
     */
    public static final class Transform {
        public Size a;
        public Rect b;
        public int c;
        public Matrix d;
        public int e_3;
        public boolean f;
        public boolean g;
    }
}
