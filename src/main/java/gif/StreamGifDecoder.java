/*
 * Decodes GIF images from an InputStream for Glide. The handles method accepts a stream only when
 * the DISABLE_ANIMATION option is false and the image type check over stream, the input and
 * bitmapPool yields GIF. The decode method reads the whole stream into memory, passes the bytes
 * wrapped in a ByteBuffer to ByteBufferGifDecoder, and returns its result.
 */
package gif;

import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.engine.x_2;
import com.bumptech.glide.load.engine.bitmap_recycle.f_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import load.Options;
import load.ResourceDecoder;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayList stream;
    public final ByteBufferGifDecoder decoder;
    public final f_2 bitmapPool;

    public StreamGifDecoder(ArrayList arrayList, ByteBufferGifDecoder byteBufferGifDecoder, f_2 arrayPool) {
        this.stream = arrayList;
        this.decoder = byteBufferGifDecoder;
        this.bitmapPool = arrayPool;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        return !((Boolean) options.get(GifOptions.DISABLE_ANIMATION)) && androidx.camera.core.c_2.l(stream, inputStream, bitmapPool) == ImageHeaderParser$ImageType.GIF;
    }

    @Override
    public final x_2 decode(Object obj, int width, int height, Options options) {
        byte[] byteArray;
        InputStream inputStream = (InputStream) obj;
        // The stream is copied in 16384-byte chunks until read returns -1. The output buffer
        // starts at the same size and grows as needed.
        int defaultBufferSize = 16384;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(defaultBufferSize);
        try {
            byte[] bArr = new byte[defaultBufferSize];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byteArrayOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // A read failure is logged at WARN only when that level is enabled for the tag, and
            // decode then returns null.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", Preconditions$zzc.b(""), e);
            }
            byteArray = null;
        }
        x_2 resource = null;
        if (byteArray != null) {
            ByteBuffer wrap = ByteBuffer.wrap(byteArray);
            resource = this.decoder.decode(wrap, width, height, options);
        }
        return resource;
    }
}
