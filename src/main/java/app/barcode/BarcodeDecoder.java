package app.barcode;

import androidx.core.util.Preconditions$zzc;

import com.google.zxing.a_2;
import com.google.zxing.d_2;
import com.google.zxing.e;
import com.google.zxing.h_2;
import com.king.logx.LogX;

import decoding.DecodeConfig;
import decode.DecodeDefaults;

import java.util.EnumMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import wb.f_2;

public final class BarcodeDecoder {

    public final EnumMap hints;
    public final d_2 reader;
    public final DecodeConfig config;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public boolean tryHarder = true;
    public float cropRatio = 0.8f;

    public BarcodeDecoder(DecodeConfig config) {
        this.config = config;
        if (config != null) {
            this.hints = config.hints;
            this.tryHarder = config.tryHarder;
            this.cropRatio = config.cropRatio;
        } else {
            this.hints = DecodeDefaults.hints;
        }
        this.reader = new d_2();
    }

    public final h_2 decodeInternal(e luminanceSource, boolean tryHarder) {
        h_2 result = null;
        try {
            a_2 bitmap = new a_2(new f_2(luminanceSource));
            if (this.reader.b == null) {
                this.reader.c(null);
            }
            result = this.reader.b(bitmap);
        } catch (Exception ignored) {}

        // Second pass with the other binarizer, only when tryHarder is set
        if (tryHarder && result == null) {
            try {
                a_2 bitmap = new a_2(new wb.e(luminanceSource));
                if (this.reader.b == null) {
                    this.reader.c(null);
                }
                result = this.reader.b(bitmap);
            } catch (Exception ignored) {}
        }
        return result;
    }

    // Decodes a centred square crop whose side is cropRatio of the frame's shorter edge
    public final h_2 decode(int width, int height, byte[] data) {
        h_2 result = null;
        int size = (int) (Math.min(width, height) * this.cropRatio);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        String err = Preconditions$zzc.b("");
        try {
            long start = System.currentTimeMillis();
            this.reader.c(this.hints);
            e source = new e(data, width, height, left, top, size, size);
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
            this.reader.reset();
        }
    }
}
