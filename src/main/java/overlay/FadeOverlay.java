package overlay;

import android.graphics.Paint;

/** An overlay that fades in: the layer's alpha and the fade progress (0..1) follow an animator. */
public class FadeOverlay {
    public final Paint fadeLayer = new Paint();
    public float fadeProgress;
}
