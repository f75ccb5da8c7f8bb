package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable metadata entry the shared parcel creator makes for type code nine (library internal; plain). */
public final class CodeNineEntry implements Parcelable {
    public CodeNineEntry(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
