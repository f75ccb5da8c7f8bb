package reveal;

import android.graphics.Canvas;

/** Stand-in for material's CircularRevealWidget. */
public interface OverlayHost {
    void drawContent(Canvas canvas);

    boolean isContentOpaque();
}
