package scan;

/**
 * Stand-in for ZXing's ResultPoint as the app's Data Matrix reader reads it (x and y fields): a point in image
 * coordinates, the same point as com.google.zxing.ResultPoint.
 */
public class ResultPoint extends com.google.zxing.ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
