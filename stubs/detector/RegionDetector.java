package detector;

import barcode.BitMatrix;

import com.google.zxing.NotFoundException;

/** Stand-in for ZXing's WhiteRectangleDetector: holds the image it searches (plain stand-in). */
public final class RegionDetector {
    public final BitMatrix image;

    public RegionDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
    }
}
