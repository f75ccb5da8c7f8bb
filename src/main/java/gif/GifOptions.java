package gif;

import load.Options;

/** Options of the GIF decoders. */
public final class GifOptions {
    /** When true, GIFs are not decoded as animations. */
    public static final Options.Option<Boolean> DISABLE_ANIMATION =
            new Options.Option<>("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

    private GifOptions() {
    }
}
