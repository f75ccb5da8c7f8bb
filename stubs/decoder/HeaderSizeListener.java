package decoder;

import android.graphics.ImageDecoder;

import encoding.SpokeFrames;

/** Stand-in for Glide's DefaultOnHeaderDecodedListener (R8-renamed): decodes at the requested size. */
public final class HeaderSizeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final SpokeFrames options;

    public HeaderSizeListener(int width, int height, SpokeFrames options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Sets the raw size only; Glide's also applies downsampling and allocator.
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
