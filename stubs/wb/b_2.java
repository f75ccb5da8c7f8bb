package wb;

/** Stand-in for ZXing's BitMatrix (obfuscated names as the app calls them): a = width, b = height. */
public final class b_2 {
    public final int a;
    public final int b;
    private final boolean[] bits;

    public b_2(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.a = width;
        this.b = height;
        this.bits = new boolean[width * height];
    }

    /** get(x, y). */
    public boolean c(int x, int y) {
        return bits[y * a + x];
    }

    /** set(x, y). */
    public void i(int x, int y) {
        bits[y * a + x] = true;
    }

    /** getTopLeftOnBit: {x, y} of the first set bit in reading order, or null. */
    public int[] f() {
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) {
                return new int[] {i % a, i / a};
            }
        }
        return null;
    }

    /** getBottomRightOnBit: {x, y} of the last set bit in reading order, or null. */
    public int[] d() {
        for (int i = bits.length - 1; i >= 0; i--) {
            if (bits[i]) {
                return new int[] {i % a, i / a};
            }
        }
        return null;
    }
}
