package gif;

import android.graphics.drawable.Drawable;

/** An animated GIF drawable as some callers name it; its state holds the frame loader. See {@link GifDrawable}. */
public abstract class GifImage extends Drawable {
    public final GifState state;

    protected GifImage(GifFrameLoader frameLoader) {
        this.state = new GifState(frameLoader);
    }

    /** What a copy of the drawable shares: the frame loader. */
    public static final class GifState {
        public final Object frameLoader;

        public GifState(Object frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
