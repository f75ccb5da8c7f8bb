package com.chat.base.glide;

import android.os.Parcel;

/**
 * A media file picked by the user.
 */
public class ChooseResult {
    public String path;
    public ChooseResultModel model;

    public ChooseResult() {
    }

    /** Read back from a parcel (path, then the kind's name). */
    public ChooseResult(Parcel in) {
        this.path = in.readString();
        String kind = in.readString();
        this.model = kind == null ? null : ChooseResultModel.valueOf(kind);
    }

    public ChooseResult(String path, ChooseResultModel model) {
        this.path = path;
        this.model = model;
    }
}
