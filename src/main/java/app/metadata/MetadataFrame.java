/*
 * Base for frames identified by a string id: by default nothing is wrapped (both getters return
 * null), nothing is added to the media metadata builder, and the text form is the id.
 */
package app.metadata;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.d1_2;

/** Base of the ID3 frames: the frame id (ExoPlayer's Id3Frame, library internal). */
public abstract class MetadataFrame implements Parcelable {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }

    @Nullable
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Nullable
    public Format getWrappedMetadataFormat() {
        return null;
    }

    public void populateMediaMetadata(d1_2 builder) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return id;
    }
}
