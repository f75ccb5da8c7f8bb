package scan;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

/**
 * Stand-in for ZXing's Data Matrix Decoder as the app's Data Matrix reader calls it (R8-named bit matrix and result).
 * No decoder is behind it: every symbol is reported as undecodable.
 */
public final class Decoder {
    public wb.c_2 decode(wb.b_2 bits) throws FormatException, ChecksumException {
        throw FormatException.getFormatInstance();
    }
}
