package app.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable metadata entry the shared parcel creator makes for type code seventeen (library internal; plain). */
public final class CodeSeventeenEntry implements Parcelable {
    public CodeSeventeenEntry(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
