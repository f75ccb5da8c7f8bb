/*
 * Holds the summary of envelopes a user has received, as Gson maps it from JSON: overall totals
 * plus one EnvelopeList entry per envelope. Unlike the other envelope models, nothing here is
 * Parcelable, so it is only built and read in memory. Both toString methods join their fields in
 * order, each preceded by a label from Preconditions$zzc.b.
 */
package com.chat.velmetix.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.util.Preconditions$zzc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class EnvelopeReceivedList {
    @SerializedName("total_amount")
    public Long totalAmount;
    @SerializedName("total_count")
    public Integer totalCount;
    @SerializedName("list")
    public List<EnvelopeList> list;

    @Keep
    public static class EnvelopeList {
        @SerializedName("packet_id")
        public String packetId;
        @SerializedName("sender_uid")
        public String senderUid;
        @SerializedName("channel_id")
        public String channelId;
        /**
         * A primitive byte, so an absent channel_type leaves 0 instead of null, unlike the boxed
         * fields.
         */
        @SerializedName("channel_type")
        public byte channelType;
        @SerializedName("sender_nickname")
        public String senderNickname;
        @SerializedName("amount")
        public Integer amount;
        @SerializedName("claim_time")
        public Long claimTime;

        @NonNull
        @Override
        public String toString() {
            return Preconditions$zzc.b("") + packetId +
                    Preconditions$zzc.b("") + senderUid +
                    Preconditions$zzc.b("") + channelId +
                    Preconditions$zzc.b("") + channelType +
                    Preconditions$zzc.b("") + senderNickname +
                    Preconditions$zzc.b("") + amount +
                    Preconditions$zzc.b("") + claimTime +
                    '}';
        }
    }

    @NonNull
    @Override
    public String toString() {
        // The list part prints each EnvelopeList through its own toString.
        return Preconditions$zzc.b("") + totalAmount +
                Preconditions$zzc.b("") + totalCount +
                Preconditions$zzc.b("") + list +
                '}';
    }
}
