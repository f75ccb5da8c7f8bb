package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable metadata entry the shared parcel creator makes for type code one (library internal; plain). */
public final class CodeOneEntry implements Parcelable {
    public CodeOneEntry(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
