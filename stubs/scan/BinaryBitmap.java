package scan;

import com.google.zxing.NotFoundException;

/**
 * Stand-in for ZXing's BinaryBitmap as the app's Data Matrix reader (app.scan.DataMatrixReader, decompiled ZXing
 * internals under R8 names) calls it: holds the R8-named bit matrix of an image. The QR path uses the jar's classes.
 */
public final class BinaryBitmap {
    private final wb.b_2 matrix;

    public BinaryBitmap(wb.b_2 matrix) {
        if (matrix == null) {
            throw new IllegalArgumentException("Matrix must be non-null.");
        }
        this.matrix = matrix;
    }

    public wb.b_2 getBlackMatrix() throws NotFoundException {
        return matrix;
    }
}
