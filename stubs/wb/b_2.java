package wb;

import barcode.BitMatrix;

/** Stand-in for ZXing's BitMatrix (obfuscated names as the app calls them): the same grid as barcode.BitMatrix. */
public final class b_2 extends BitMatrix {
    public b_2(int width, int height) {
        super(width, height);
    }

    /** set(x, y). */
    public void i(int x, int y) {
        set(x, y);
    }

    /** getTopLeftOnBit: {x, y} of the first set bit in reading order, or null. */
    public int[] f() {
        for (int y = 0; y < b; y++) {
            for (int x = 0; x < a; x++) {
                if (c(x, y)) {
                    return new int[] {x, y};
                }
            }
        }
        return null;
    }

    /** getBottomRightOnBit: {x, y} of the last set bit in reading order, or null. */
    public int[] d() {
        for (int y = b - 1; y >= 0; y--) {
            for (int x = a - 1; x >= 0; x--) {
                if (c(x, y)) {
                    return new int[] {x, y};
                }
            }
        }
        return null;
    }
}
