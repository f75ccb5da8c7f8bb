package metadata;

import com.google.android.exoplayer2.f_2;

/** Stand-in for an ExoPlayer bundleable metadata entry (offset, tile data and byte range; plain). */
public class TileMetadata implements f_2 {
    public static final String KEY_OFFSET_US = "0";
    public static final String KEY_TILE_DATA = "1";
    public static final String KEY_START_BYTE_OFFSET = "2";
    public static final String KEY_END_BYTE_OFFSET = "3";
    public static final TileMetadata DEFAULT = new TileMetadata(-1, null, -1, -1);

    public final int offsetUs;
    public final byte[] tileData;
    public final int startByteOffset;
    public final int endByteOffset;

    public TileMetadata(int offsetUs, byte[] tileData, int startByteOffset, int endByteOffset) {
        this.offsetUs = offsetUs;
        this.tileData = tileData;
        this.startByteOffset = startByteOffset;
        this.endByteOffset = endByteOffset;
    }
}
