/*
 * Carries a picked media file's path and kind between screens as a Parcelable.
 */
package com.chat.base.glide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media file picked by the user.
 */
public class ChooseResult implements Parcelable {
    public String path;
    public ChooseResultModel model;

    public ChooseResult() {
    }

    /** Read back from a parcel (path, then the kind's name). */
    public ChooseResult(Parcel in) {
        // Fields are read in the order writeToParcel writes them: the path first, then the kind's
        // name.
        this.path = in.readString();
        String kind = in.readString();
        // A null name comes back as a null model; a name that is not in ChooseResultModel makes
        // valueOf throw.
        this.model = kind == null ? null : ChooseResultModel.valueOf(kind);
    }

    public ChooseResult(String path, ChooseResultModel model) {
        this.path = path;
        this.model = model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(model == null ? null : model.name());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public static final Creator<ChooseResult> CREATOR = new Creator<ChooseResult>() {
        @Override
        public ChooseResult createFromParcel(Parcel in) {
            return new ChooseResult(in);
        }

        @Override
        public ChooseResult[] newArray(int size) {
            return new ChooseResult[size];
        }
    };
}
