/*
 * Holds the full detail of one envelope, filled by Gson from snake_case JSON keys and passable
 * through a Parcel. The parcel layout writes the strings and channelType directly. It writes the
 * four nullable counters as a presence byte plus a value, then the claims list, then the nested
 * Metadata and Ext. The constructor taking a Parcel reads exactly that sequence back. toString
 * joins every field in declaration order.
 */
package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.util.Preconditions$zzc;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class EnvelopeDetail implements Parcelable {
    @SerializedName("packet_id")
    public String packetId;
    @SerializedName("type")
    public String type;
    @SerializedName("channel_id")
    public String channelId;
    /**
     * A primitive byte, so it is written with writeByte and has no null marker. If the key is
     * absent from the JSON, Gson leaves it 0.
     */
    @SerializedName("channel_type")
    public byte channelType;
    @SerializedName("sender_uid")
    public String senderUid;
    @SerializedName("receiver_uid")
    public String receiverUid;
    /**
     * totalAmount is an Integer while remainAmount below is a Long, so they use writeInt and
     * writeLong respectively. Both sides of the parcel code must keep these widths.
     */
    @SerializedName("total_amount")
    public Integer totalAmount;
    @SerializedName("total_count")
    public Integer totalCount;
    @SerializedName("remain_amount")
    public Long remainAmount;
    @SerializedName("remain_count")
    public Integer remainCount;
    @SerializedName("status")
    public String status;
    @SerializedName("claims")
    public List<Claims> claims;
    @SerializedName("metadata")
    public Metadata metadata;
    @SerializedName("ext")
    public Ext ext;

    public EnvelopeDetail() {
    }

    /**
     * Must mirror writeToParcel field by field. The flag bytes and the typed list length are part
     * of the stream, so a mismatch corrupts every field read after it.
     */
    public EnvelopeDetail(Parcel in) {
        packetId = in.readString();
        type = in.readString();
        channelId = in.readString();
        channelType = in.readByte();
        senderUid = in.readString();
        receiverUid = in.readString();
        // readByte runs first. readInt runs only when the flag is nonzero, so a null written as a
        // single 0 byte consumes no int.
        totalAmount = in.readByte() == 0 ? null : in.readInt();
        totalCount = in.readByte() == 0 ? null : in.readInt();
        remainAmount = in.readByte() == 0 ? null : in.readLong();
        remainCount = in.readByte() == 0 ? null : in.readInt();
        status = in.readString();
        // readTypedList fills a list it is given and cannot replace this reference. As a result,
        // claims is never null after reading, even if it was null when written.
        claims = new ArrayList<>();
        in.readTypedList(claims, Claims.CREATOR);
        // Each nested object is read with its own class loader. writeParcelable records null or
        // the class, so a missing metadata or ext reads back as null.
        metadata = in.readParcelable(Metadata.class.getClassLoader());
        ext = in.readParcelable(Ext.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packetId);
        dest.writeString(type);
        dest.writeString(channelId);
        dest.writeByte(channelType);
        dest.writeString(senderUid);
        dest.writeString(receiverUid);
        if (totalAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalAmount);
        }
        if (totalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalCount);
        }
        if (remainAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(remainAmount);
        }
        if (remainCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remainCount);
        }
        dest.writeString(status);
        // Must stay between status and metadata to match the read order in the Parcel constructor.
        dest.writeTypedList(claims);
        dest.writeParcelable(metadata, flags);
        dest.writeParcelable(ext, flags);
    }


    public static final Creator<EnvelopeDetail> CREATOR = new Creator<>() {
        @Override
        public EnvelopeDetail createFromParcel(Parcel in) {
            return new EnvelopeDetail(in);
        }

        @Override
        public EnvelopeDetail[] newArray(int size) {
            return new EnvelopeDetail[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        // The claims, metadata and ext parts rely on those types' own toString.
        return Preconditions$zzc.b("") + packetId +
                Preconditions$zzc.b("") + type +
                Preconditions$zzc.b("") + channelId +
                Preconditions$zzc.b("") + channelType +
                Preconditions$zzc.b("") + senderUid +
                Preconditions$zzc.b("") + receiverUid +
                Preconditions$zzc.b("") + totalAmount +
                Preconditions$zzc.b("") + totalCount +
                Preconditions$zzc.b("") + remainAmount +
                Preconditions$zzc.b("") + remainCount +
                Preconditions$zzc.b("") + status +
                Preconditions$zzc.b("") + claims +
                Preconditions$zzc.b("") + metadata +
                Preconditions$zzc.b("") + ext +
                '}';
    }
}
