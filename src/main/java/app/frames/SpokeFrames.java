package app.frames;

import android.os.Parcel;
import android.os.Parcelable;

/** An empty parcelable the shared parcel creator makes for type code 11 (library internal; plain). */
public final class SpokeFrames implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
