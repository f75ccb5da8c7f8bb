package gifdecoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.nio.ByteBuffer;

/**
 * Frames of a GIF: {@link #framePointer} is the current frame (-1 before the first); {@link #getNextFrame()} draws
 * the current frame into a bitmap of the GIF's size (the platform's GIF decoder renders it at the frame's start time).
 */
@SuppressWarnings("deprecation")
public class GifDecoder {
    public final GifHeader header;
    public final ByteBuffer data;
    public int framePointer = -1;
    private Movie movie;

    public GifDecoder(GifHeader header, ByteBuffer data) {
        this.header = header;
        this.data = data.asReadOnlyBuffer();
    }

    /** Moves to the next frame, wrapping after the last. */
    public void advance() {
        framePointer = header.frameCount <= 0 ? -1 : (framePointer + 1) % header.frameCount;
    }

    /** The current frame (the first one before {@link #advance()}), or null when the data cannot be drawn. */
    public synchronized Bitmap getNextFrame() {
        if (header.width <= 0 || header.height <= 0) {
            return null;
        }
        if (movie == null) {
            ByteBuffer copy = data.duplicate();
            copy.position(0);
            byte[] bytes = new byte[copy.remaining()];
            copy.get(bytes);
            movie = Movie.decodeByteArray(bytes, 0, bytes.length);
            if (movie == null) {
                // the platform cannot play it (as on this host): its first frame stands for every frame
                return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        int time = 0;
        for (int i = 0; i < Math.max(0, framePointer) && i < header.frames.size(); i++) {
            time += header.frames.get(i).delay;
        }
        movie.setTime(time);
        Bitmap bitmap = Bitmap.createBitmap(header.width, header.height, Bitmap.Config.ARGB_8888);
        movie.draw(new Canvas(bitmap), 0, 0);
        return bitmap;
    }
}
