/*
 * Parses a GIF from a little-endian duplicate of the buffer. It reads the logical screen
 * descriptor and skips the global color table. Then it loops over extension (0x21), image (0x2C)
 * and trailer (0x3B) blocks. A graphic control extension's delay waits in pendingDelay until the
 * next image descriptor takes it, and a NETSCAPE2.0 application block sets loopCount. status
 * becomes 0 on a trailer or once any frame was read, including when short data throws partway
 * through.
 */
package gifdecoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/** What the blocks of a GIF say: the canvas size, the frames with their delays, the loop count. */
public class GifHeader {
    /** Glide's shortest delay (hundredths of a second); shorter ones become the default. */
    static final int MIN_FRAME_DELAY = 2;
    /**
     * Used for missing or too-short delays: 10 hundredths, that is 100 ms.
     */
    static final int DEFAULT_FRAME_DELAY = 10;

    public int width;
    public int height;
    public int frameCount;
    public final List<GifFrame> frames = new ArrayList<>();
    /** -1 without a NETSCAPE loop block, 0 forever, else the count. */
    public int loopCount = -1;
    /** 0 when the data is a GIF the parser read to the end. */
    public int status = 1;

    /** Reads the blocks of GIF data (the buffer's position is left unchanged). */
    public static GifHeader parse(ByteBuffer source) {
        GifHeader header = new GifHeader();
        // The duplicate has its own position and byte order, so the caller's buffer is left as it
        // was.
        ByteBuffer data = source.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);
        try {
            // 13 bytes: the 6-byte signature plus the 7-byte logical screen descriptor.
            if (data.remaining() < 13) {
                return header;
            }
            byte[] magic = new byte[6];
            data.get(magic);
            // Only the "GIF" prefix is checked; the version bytes are not.
            if (magic[0] != 'G' || magic[1] != 'I' || magic[2] != 'F') {
                return header;
            }
            header.width = data.getShort() & 0xFFFF;
            header.height = data.getShort() & 0xFFFF;
            // Bit 0x80 flags a global color table; the low three bits N give 2^(N+1) entries of 3
            // bytes.
            int packed = data.get() & 0xFF;
            // Skips the background color index and the pixel aspect ratio.
            data.get();
            data.get();
            if ((packed & 0x80) != 0) {
                // E.g. low bits 7 skip 3*256 = 768 bytes.
                skip(data, 3 * (1 << ((packed & 7) + 1)));
            }
            int pendingDelay = -1;
            while (data.hasRemaining()) {
                int code = data.get() & 0xFF;
                if (code == 0x21) {
                    int label = data.get() & 0xFF;
                    if (label == 0xF9) {
                        // Skips the block size and the packed field before the little-endian
                        // delay.
                        data.get();
                        data.get();
                        pendingDelay = data.getShort() & 0xFFFF;
                        // Skips the transparent color index and the block terminator.
                        data.get();
                        data.get();
                    } else if (label == 0xFF) {
                        int size = data.get() & 0xFF;
                        byte[] app = new byte[size];
                        data.get(app);
                        // The first 11 bytes of the application identifier are compared.
                        if (new String(app, 0, Math.min(11, size), "US-ASCII").startsWith("NETSCAPE2.0")) {
                            int blockSize;
                            // Reads sub-blocks up to the zero terminator; a sub-block with id 1
                            // holds a little-endian loop count, e.g. 1,3,0 gives 3 and 1,0,0 gives
                            // 0.
                            while ((blockSize = data.get() & 0xFF) > 0) {
                                byte[] block = new byte[blockSize];
                                data.get(block);
                                if (block[0] == 1 && blockSize >= 3) {
                                    header.loopCount = (block[1] & 0xFF) | ((block[2] & 0xFF) << 8);
                                }
                            }
                        } else {
                            skipSubBlocks(data);
                        }
                    } else {
                        skipSubBlocks(data);
                    }
                } else if (code == 0x2C) {
                    GifFrame frame = new GifFrame();
                    frame.x = data.getShort() & 0xFFFF;
                    frame.y = data.getShort() & 0xFFFF;
                    frame.width = data.getShort() & 0xFFFF;
                    frame.height = data.getShort() & 0xFFFF;
                    int framePacked = data.get() & 0xFF;
                    // A local color table has the same layout as the global one.
                    if ((framePacked & 0x80) != 0) {
                        skip(data, 3 * (1 << ((framePacked & 7) + 1)));
                    }
                    // Skips the LZW minimum code size; the image data sub-blocks follow.
                    data.get();
                    skipSubBlocks(data);
                    // E.g. no control block (-1) or a delay of 1 becomes 10, so 100 ms; a delay of
                    // 5 gives 50 ms.
                    int delay = pendingDelay < MIN_FRAME_DELAY ? DEFAULT_FRAME_DELAY : pendingDelay;
                    frame.delay = delay * 10;
                    // The reset makes a delay apply only to the next frame.
                    pendingDelay = -1;
                    header.frames.add(frame);
                    header.frameCount++;
                } else if (code == 0x3B) {
                    header.status = 0;
                    break;
                } else {
                    // An unknown block code ends parsing, and the frames read so far still count.
                    break;
                }
            }
            // Data without a trailer is still accepted if it holds frames.
            if (header.frameCount > 0) {
                header.status = 0;
            }
        } catch (RuntimeException | java.io.UnsupportedEncodingException e) {
            // truncated data: the frames read so far count
            header.status = header.frameCount > 0 ? 0 : 1;
        }
        return header;
    }

    private static void skip(ByteBuffer data, int count) {
        // Clamping to the limit keeps a skip past the end from throwing; later reads then stop the
        // loop or throw underflow.
        data.position(Math.min(data.limit(), data.position() + count));
    }

    private static void skipSubBlocks(ByteBuffer data) {
        int size;
        // Stops at the zero-size terminator or at the end of the data.
        while (data.hasRemaining() && (size = data.get() & 0xFF) > 0) {
            skip(data, size);
        }
    }
}
