package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

/** Stand-in for XPopup's KeyboardUtils (R8-renamed): the soft keyboard's height from the visible frame. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static int getKeyboardHeight(Window window) {
        View decor = window.getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        int delta = Math.abs(decor.getBottom() - rect.bottom);
        return delta <= decor.getHeight() / 5 ? 0 : delta;
    }
}
