package app.entry;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.d1_2;

/** The default answers of a metadata entry: no wrapped metadata, nothing to add to the media metadata. */
public final class EntryDefaults {
    private EntryDefaults() {
    }

    public static byte[] wrappedMetadataBytes(Object entry) {
        return null;
    }

    public static Format wrappedMetadataFormat(Object entry) {
        return null;
    }

    public static void populateMediaMetadata(Object entry, d1_2 builder) {
    }
}
