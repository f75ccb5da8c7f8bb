package wb;

/** Stand-in for ZXing's HybridBinarizer (obfuscated name as the app calls it): keeps its source for the jar's. */
public class f_2 {
    public final com.google.zxing.c_2 source;

    public f_2(com.google.zxing.c_2 source) {
        this.source = source;
    }
}
