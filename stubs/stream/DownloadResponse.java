package stream;

import extractor.ExtractorInput;

import java.io.IOException;

import media.ParsableByteArray;

/** Stand-in for ExoPlayer's WavHeaderReader.ChunkHeader. */
public final class DownloadResponse {
    public final int id;
    public final long size;

    public DownloadResponse(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Peeks the 8-byte chunk header (big-endian id, little-endian size) at the input's peek position. */
    public static DownloadResponse read(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        input.peek(scratch.data, 0, 8, false);
        scratch.setPosition(0);
        int id = scratch.readInt();
        long size = scratch.readLittleEndianUnsignedInt();
        return new DownloadResponse(id, size);
    }
}
