/*
 * Carries an envelope's remark, filled from the JSON key remark by Gson and passed between
 * components as a Parcelable. The parcel holds that one string.
 */
package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Extra data of an envelope.
 */
public class Ext implements Parcelable {
    @SerializedName("remark")
    public String remark;

    public Ext() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; a new field must go into both at the
     * same position.
     */
    protected Ext(Parcel in) {
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<Ext> CREATOR = new Creator<Ext>() {
        @Override
        public Ext createFromParcel(Parcel in) {
            return new Ext(in);
        }

        @Override
        public Ext[] newArray(int size) {
            return new Ext[size];
        }
    };
}
