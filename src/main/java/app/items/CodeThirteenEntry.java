package app.items;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable metadata entry the shared parcel creator makes for type code thirteen (library internal; plain). */
public final class CodeThirteenEntry implements Parcelable {
    public CodeThirteenEntry(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
