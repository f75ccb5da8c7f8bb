package util;

import com.google.zxing.NotFoundException;

import wb.b_2;
import wb.g_2;

/** Stand-in for ZXing's DefaultGridSampler: reads a grid of modules through a perspective transform. */
public final class ImageSampler {
    private ImageSampler() {
    }

    public static b_2 sampleGrid(b_2 image, int dimensionX, int dimensionY, g_2 transform) throws NotFoundException {
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        b_2 bits = new b_2(dimensionX, dimensionY);
        float[] points = new float[2 * dimensionX];
        for (int y = 0; y < dimensionY; y++) {
            float iValue = y + 0.5f;
            for (int x = 0; x < points.length; x += 2) {
                points[x] = (x / 2) + 0.5f;
                points[x + 1] = iValue;
            }
            transform.transformPoints(points);
            for (int x = 0; x < points.length; x += 2) {
                int px = (int) points[x];
                int py = (int) points[x + 1];
                if (px < 0 || py < 0 || px >= image.a || py >= image.b) {
                    throw NotFoundException.getNotFoundInstance();
                }
                if (image.c(px, py)) {
                    bits.i(x / 2, y);
                }
            }
        }
        return bits;
    }
}
