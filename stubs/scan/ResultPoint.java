package scan;

import com.google.zxing.i_2;

/**
 * Stand-in for ZXing's ResultPoint as the app's Data Matrix reader reads it (x and y fields): a point in image
 * coordinates, the same point as i_2, its obfuscated name.
 */
public class ResultPoint extends i_2 {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
