/*
 * Holds an identifier string plus raw bytes as a metadata frame. It is rebuilt from a parcel
 * through the shared factory and compared by class, identifier and byte content. Wrapped metadata
 * and media-metadata population are handed to EntryDefaults.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.d1_2;

import java.util.Arrays;

import app.util.EmoticonCodeUtil;

import app.parcel.ParcelableFactory;

import app.entry.EntryDefaults;

public final class BinaryFrame extends MetadataFrame {
    public final byte[] data;
    /**
     * Code 2 makes the shared factory build this class and size arrays of it.
     */
    public static final Parcelable.Creator<BinaryFrame> CREATOR = new ParcelableFactory(2);

    public BinaryFrame(Parcel parcel) {
        // Reads the string first and then the bytes, which is the order writeToParcel writes them;
        // changing either side alone breaks restoring.
        super(parcel.readString());
        this.data = parcel.createByteArray();
    }

    public BinaryFrame(String str, byte[] data) {
        super(str);
        this.data = data;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BinaryFrame.class != obj.getClass()) {
            return false;
        }
        BinaryFrame e = (BinaryFrame) obj;
        return this.id.equals(e.id) && Arrays.equals(this.data, e.data);
    }

    @Override
    @Nullable
    public byte[] getWrappedMetadataBytes() {
        return EntryDefaults.wrappedMetadataBytes(this);
    }

    @Override
    @Nullable
    public Format getWrappedMetadataFormat() {
        return EntryDefaults.wrappedMetadataFormat(this);
    }

    @Override
    public int hashCode() {
        // Adds the content hash of the bytes to a hash of the identifier, so frames that are equal
        // under equals also hash alike.
        return Arrays.hashCode(this.data) + EmoticonCodeUtil.combineHash(527, 31, this.id);
    }

    @Override
    public void populateMediaMetadata(d1_2 builder) {
        EntryDefaults.populateMediaMetadata(this, builder);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeByteArray(this.data);
    }
}
