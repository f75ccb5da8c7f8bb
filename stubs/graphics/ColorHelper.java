package graphics;

import android.graphics.Color;

/** Stand-in for material's MaterialColors.compositeARGBWithAlpha (R8-renamed): scales a colour's alpha. */
public final class ColorHelper {
    private ColorHelper() {
    }

    public static int withAlpha(int color, int alpha) {
        int a = Color.alpha(color) * alpha / 255;
        return (color & 0x00FFFFFF) | (a << 24);
    }
}
