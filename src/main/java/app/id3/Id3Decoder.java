package app.id3;

import app.metadata.ImageDecoder2;

/** Decodes an ID3 tag into its metadata (library internal; plain: the tag's frames are not read). */
public final class Id3Decoder {
    public final FrameFilter filter;

    public Id3Decoder(FrameFilter filter) {
        this.filter = filter;
    }

    public ImageDecoder2 decode(int length, byte[] data) {
        return new ImageDecoder2();
    }
}
