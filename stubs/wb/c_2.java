package wb;

import java.util.ArrayList;

/** Stand-in for ZXing's DecoderResult (obfuscated names as the app calls them). */
public final class c_2 {
    /** Raw bytes. */
    public final byte[] a;
    /** Text. */
    public final String b;
    /** Byte segments. */
    public final ArrayList c;
    /** Error-correction level. */
    public final String d;
    /** Errors corrected. */
    public Integer e;
    /** Symbology modifier. */
    public int j;

    public c_2(byte[] rawBytes, String text, ArrayList byteSegments, String ecLevel) {
        this.a = rawBytes;
        this.b = text;
        this.c = byteSegments;
        this.d = ecLevel;
    }
}
