/*
 * Transforms a Glide resource according to a mode. Mode 0 passes it through. Any other mode reads
 * the GifImage held by the resource, takes the data buffer of its frame loader's decoder and
 * returns those bytes wrapped in a new b0_2 resource. The byte array is the buffer's backing array
 * when that array matches the buffer exactly, and otherwise a fresh copy.
 */
package app.transform;

import com.bumptech.glide.load.engine.x_2;
import com.bumptech.glide.load.resource.bitmap.b0_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.util.ArraySlice;
import app.util.BufferUtils;

import gif.GifFrameLoader;
import gif.GifImage;

import options.LoadOptions;

/**
 * Mode 0 returns the resource unchanged; any other mode turns a GIF resource into its raw bytes.
 */
public final class ByteBufferToByteArrayTransformer implements ResourceTransformer
{
    /**
     * Shared instance for mode 0, which returns each resource unchanged.
     */
    public static final ByteBufferToByteArrayTransformer IDENTITY = new ByteBufferToByteArrayTransformer(0);

    public final int mode;

    public ByteBufferToByteArrayTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final x_2 transform(x_2 resource, LoadOptions options)
    {
        switch (mode)
        {
            case 0:
                return resource;
            default:
                Object gifState = resource.get();
                GifFrameLoader frameLoader = (GifFrameLoader) ((GifImage) gifState).state.frameLoader;
                // Working on a read-only view keeps the decoder's own buffer position and limit
                // untouched by the reads below.
                ByteBuffer readOnlyBuffer = frameLoader.decoder.data.asReadOnlyBuffer();
                byte[] data;
                AtomicReference sharedBuffer = BufferUtils.SHARED_BUFFER;

                ArraySlice bufferWrapper = null;
                if (!readOnlyBuffer.isReadOnly() && readOnlyBuffer.hasArray())
                {
                    byte[] buffer = readOnlyBuffer.array();
                    int offset = readOnlyBuffer.arrayOffset();
                    int limit = readOnlyBuffer.limit();
                    bufferWrapper = new ArraySlice(buffer, offset, limit);
                }

                // The backing array can be used as is only when it covers the whole buffer
                boolean canUseArray;
                if (bufferWrapper != null && bufferWrapper.offset == 0) {
                    int capacity = bufferWrapper.data.length;
                    int limit = bufferWrapper.limit;
                    // For example, a 512-byte array with offset 0 and limit 512 is returned
                    // directly, while a limit of 300 forces a copy of 300 bytes.
                    if (limit == capacity) {
                        canUseArray = true;
                    } else {
                        canUseArray = false;
                    }
                } else {
                    canUseArray = false;
                }

                if (canUseArray) {
                    data = readOnlyBuffer.array();
                } else {
                    // The copy is read through a further view positioned at 0, so bytes 0 to limit
                    // minus 1 are copied whatever position the buffer had.
                    ByteBuffer bufferCopy = readOnlyBuffer.asReadOnlyBuffer();
                    int length = bufferCopy.limit();
                    byte[] newArray = new byte[length];
                    ((Buffer) bufferCopy).position(0);
                    bufferCopy.get(newArray);
                    data = newArray;
                }
                return new b0_2(data);
        }
    }
}
