package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable metadata entry the shared parcel creator makes for type code six (library internal; plain). */
public final class CodeSixEntry implements Parcelable {
    public CodeSixEntry(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
