package com.google.zxing;

/** Stand-in for ZXing's BinaryBitmap: holds the black/white bit matrix of an image. */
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
