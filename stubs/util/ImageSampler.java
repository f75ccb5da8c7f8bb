package util;

import com.google.zxing.NotFoundException;

import app.net.dns.AppUtils;
import barcode.BitMatrix;
import wb.b_2;
import wb.g_2;

/** Stand-in for ZXing's DefaultGridSampler: the app's own grid sampler (AppUtils.sampleGrid), into a b_2. */
public final class ImageSampler {
    private ImageSampler() {
    }

    public static b_2 sampleGrid(b_2 image, int dimensionX, int dimensionY, g_2 transform) throws NotFoundException {
        BitMatrix sampled = AppUtils.INSTANCE.sampleGrid(image, dimensionX, dimensionY, transform);
        b_2 bits = new b_2(dimensionX, dimensionY);
        for (int y = 0; y < dimensionY; y++) {
            for (int x = 0; x < dimensionX; x++) {
                if (sampled.c(x, y)) {
                    bits.i(x, y);
                }
            }
        }
        return bits;
    }
}
