package scan;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.EnumMap;

/** Stand-in for ZXing's Reader interface as the app's Data Matrix reader (decompiled, R8 types) implements it. */
public interface Reader {
    Result decode(BinaryBitmap image, EnumMap<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    void reset();
}
