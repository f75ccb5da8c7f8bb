package barcode;

import grid.BitGrid;

/** Stand-in for ZXing's BitMatrix under its R8 member names: a (width), b (height), c(x, y) (get). */
public class BitMatrix extends BitGrid {
    public final int a;
    public final int b;

    public BitMatrix(int width, int height) {
        super(width, height);
        this.a = width;
        this.b = height;
    }

    public boolean c(int x, int y) {
        return get(x, y);
    }
}
