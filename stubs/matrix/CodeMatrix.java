package matrix;

/** Stand-in for ZXing's BitMatrix as the QR writer fills it: width x height modules, set or not. */
public final class CodeMatrix {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public CodeMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }

    public boolean isSet(int x, int y) {
        return bits[y * width + x];
    }
}
