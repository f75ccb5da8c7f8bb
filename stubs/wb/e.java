package wb;

/** Stand-in for ZXing's GlobalHistogramBinarizer (obfuscated name as the app calls it): keeps its source for the jar's. */
public class e {
    public final com.google.zxing.c_2 source;

    public e(com.google.zxing.c_2 source) {
        this.source = source;
    }
}
