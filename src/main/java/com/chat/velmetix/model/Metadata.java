/*
 * Holds an envelope's metadata: creation and expiry values plus a greeting. Gson fills createdAt
 * and expiresAt from snake_case keys; greeting has no SerializedName, so Gson matches it by field
 * name. In the Parcel, each nullable Integer is written as a presence byte, then the int, and the
 * reader checks that byte before reading.
 */
package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Metadata implements Parcelable {
    @SerializedName("created_at")
    public Integer createdAt;
    @SerializedName("expires_at")
    public Integer expiresAt;
    public String greeting;

    /**
     * The read order is createdAt, expiresAt, greeting, matching writeToParcel. For example, a
     * null createdAt arrives as a single 0 byte with no int after it.
     */
    public Metadata(Parcel in) {
        if (in.readByte() == 0) {
            createdAt = null;
        } else {
            createdAt = in.readInt();
        }
        if (in.readByte() == 0) {
            expiresAt = null;
        } else {
            expiresAt = in.readInt();
        }
        greeting = in.readString();
    }

    public Metadata() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is encoded as one 0 byte; a value is encoded as 1 followed by the int.
        if (createdAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createdAt);
        }
        if (expiresAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expiresAt);
        }
        dest.writeString(greeting);
    }


    public static final Creator<Metadata> CREATOR = new Creator<>() {
        @Override
        public Metadata createFromParcel(Parcel in) {
            return new Metadata(in);
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };
}
