package o8;

import com.google.zxing.NotFoundException;
import scan.ResultPoint;

import wb.b_2;

/**
 * Stand-in for ZXing's WhiteRectangleDetector (obfuscated name as the app calls it): the corners of the box around
 * the set bits.
 */
public class j0_2 {
    public final b_2 image;

    public j0_2(b_2 image) {
        this.image = image;
    }

    /** detect: top-left, bottom-left, top-right, bottom-right of the bounding box of the set bits. */
    public ResultPoint[] b() throws NotFoundException {
        int left = image.a;
        int top = image.b;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < image.b; y++) {
            for (int x = 0; x < image.a; x++) {
                if (image.c(x, y)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return new ResultPoint[] {
            new ResultPoint(left, top), new ResultPoint(left, bottom), new ResultPoint(right, top),
            new ResultPoint(right, bottom)
        };
    }
}
