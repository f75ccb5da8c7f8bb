/*
 * Decodes a barcode from a raw camera frame with ZXing's MultiFormatReader. The constructor fixes
 * the format hints, the try-harder flag and the crop ratio, taking them from a DecodeConfig or,
 * when none is given, hints from DecodeDefaults and the field defaults. decode cuts a centred
 * square from the frame and hands it to decodeInternal, which tries a HybridBinarizer and, if
 * allowed, a GlobalHistogramBinarizer; the reader is reset afterwards.
 */
package app.barcode;

import androidx.core.util.Preconditions$zzc;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.king.logx.LogX;

import decoding.DecodeConfig;
import decode.DecodeDefaults;

import java.util.EnumMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeDecoder {

    public final EnumMap hints;
    public final MultiFormatReader reader;
    public final DecodeConfig config;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public boolean tryHarder = true;
    public float cropRatio = 0.8f;

    /**
     * A null config keeps tryHarder true and cropRatio 0.8, and the hints then come from the
     * shared DecodeDefaults map.
     */
    public BarcodeDecoder(DecodeConfig config) {
        this.config = config;
        if (config != null) {
            this.hints = config.hints;
            this.tryHarder = config.tryHarder;
            this.cropRatio = config.cropRatio;
        } else {
            this.hints = DecodeDefaults.hints;
        }
        this.reader = new MultiFormatReader();
    }

    /**
     * Any exception from a pass, including ZXing's not-found error, is swallowed, so a frame with
     * no readable code yields null rather than throwing.
     */
    public final Result decodeInternal(PlanarYUVLuminanceSource luminanceSource, boolean tryHarder) {
        Result result = null;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
            result = this.reader.decodeWithState(bitmap);
        } catch (Exception ignored) {}

        // Second pass with the other binarizer, only when tryHarder is set
        if (tryHarder && result == null) {
            try {
                BinaryBitmap bitmap = new BinaryBitmap(new GlobalHistogramBinarizer(luminanceSource));
                result = this.reader.decodeWithState(bitmap);
            } catch (Exception ignored) {}
        }
        return result;
    }

    // Decodes a centred square crop whose side is cropRatio of the frame's shorter edge
    public final Result decode(int width, int height, byte[] data) {
        Result result = null;
        // Example: a 1280x720 frame with ratio 0.8 gives size (int)(720*0.8)=576, left
        // (1280-576)/2=352 and top (720-576)/2=72, so a ratio between 0 and 1 keeps the crop
        // inside the frame.
        int size = (int) (Math.min(width, height) * this.cropRatio);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        String err = Preconditions$zzc.b("");
        try {
            long start = System.currentTimeMillis();
            // Hints are set on every call because decodeWithState reuses whatever hints the reader
            // already holds.
            this.reader.setHints(this.hints);
            // The final false leaves the crop unmirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, size, size, false);
            result = decodeInternal(source, this.tryHarder);
            if (result == null) {
                DecodeConfig config = this.config;
            }
            if (result != null) {
                long end = System.currentTimeMillis();
                LogX.d(err + (end - start) + Preconditions$zzc.b(""));
            }
            return result;
        } catch (Exception unused) {
            return result;
        } finally {
            // Resetting in finally clears the reader's state after success, failure and exception
            // alike.
            this.reader.reset();
        }
    }
}
