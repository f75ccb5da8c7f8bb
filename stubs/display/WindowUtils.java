package display;

import android.graphics.Rect;
import android.view.Window;

/** Stand-in for the panel library's window measurements (R8-renamed). */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Height of the window's visible content frame. */
    public static int getContentHeight(Window window) {
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }
}
