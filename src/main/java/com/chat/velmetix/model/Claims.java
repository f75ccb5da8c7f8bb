/*
 * Describes one claim on an envelope. Gson fills it from JSON keys such as user_id and claim_time,
 * and it can be passed through a Parcel. In the parcel, the two nullable Long fields are each
 * preceded by a presence byte, so null survives a round trip. bestLuck has no SerializedName, so
 * Gson maps it by its own field name.
 */
package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Claims implements Parcelable {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("amount")
    public Long amount;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("claim_time")
    public Long claimTime;
    @SerializedName("ip")
    public String ip;
    @SerializedName("device_id")
    public String deviceId;
    public boolean bestLuck;

    /**
     * Reads in the parcel order: the three strings, then amount, then claimTime, then the ip and
     * device strings, then bestLuck. This is not the declaration order, so both sides must change
     * together.
     */
    public Claims(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        // A zero presence byte means null was written and no long follows; reading a long anyway
        // would misalign every later field.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        if (in.readByte() == 0) {
            claimTime = null;
        } else {
            claimTime = in.readLong();
        }
        ip = in.readString();
        deviceId = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        bestLuck = in.readByte() != 0;
    }

    public Claims() {
        // 默认构造函数
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        // The flag byte comes before the value. For example, amount 500 writes 1 then 500, while
        // null writes only 0.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }
        if (claimTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(claimTime);
        }
        dest.writeString(ip);
        dest.writeString(deviceId);
        dest.writeByte((byte) (bestLuck ? 1 : 0));
    }

    public static final Creator<Claims> CREATOR = new Creator<>() {
        @Override
        public Claims createFromParcel(Parcel in) {
            return new Claims(in);
        }

        @Override
        public Claims[] newArray(int size) {
            return new Claims[size];
        }
    };
}
