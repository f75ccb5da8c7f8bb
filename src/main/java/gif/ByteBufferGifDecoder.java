/*
 * Parses GIF bytes into a header, draws the first frame, and wraps a drawable built on a frame
 * loader in an x_2 that exposes it, reports its size and stops it on recycle. It returns null when
 * parsing failed, no frame was found, or the first frame cannot be drawn.
 */
package gif;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.x_2;

import gifdecoder.GifDecoder;
import gifdecoder.GifHeader;

import java.nio.ByteBuffer;

import load.Options;

/** Turns GIF data into an animated {@link GifDrawable} resource (null when the data has no drawable frame). */
public class ByteBufferGifDecoder {
    public final Glide glide;

    public ByteBufferGifDecoder(Glide glide) {
        this.glide = glide;
    }

    public x_2 decode(ByteBuffer data, int width, int height, Options options) {
        GifHeader header = GifHeader.parse(data);
        if (header.frameCount <= 0 || header.status != 0) {
            return null;
        }
        GifDecoder decoder = new GifDecoder(header, data);
        // advance moves framePointer from -1 to 0, so getNextFrame draws frame 0.
        decoder.advance();
        Bitmap firstFrame = decoder.getNextFrame();
        if (firstFrame == null) {
            return null;
        }
        // A requested size of zero or less falls back to the GIF canvas, e.g. width 0 on a
        // 320-wide GIF gives 320.
        int w = width > 0 ? width : header.width;
        int h = height > 0 ? height : header.height;
        GifDrawable drawable = new GifDrawable(new GifFrameLoader(glide, decoder, w, h, firstFrame));
        return new x_2() {
            @Override
            public Object get() {
                return drawable;
            }

            @Override
            public int getSize() {
                // Only the first frame is counted, e.g. 100x50 ARGB_8888 gives 20000 bytes.
                return firstFrame.getByteCount();
            }

            @Override
            public void recycle() {
                // Stopping removes the drawable from the loader's callbacks.
                drawable.stop();
            }
        };
    }
}
