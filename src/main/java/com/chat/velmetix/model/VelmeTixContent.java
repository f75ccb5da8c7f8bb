/*
 * Message content of type 19 carrying one envelope Packet. decodeMsg reads the "packet" JSON
 * object into a new Packet, and encodeMsg builds the same shape back. A Parcel round trip also
 * goes through JSON: writeToParcel writes the superclass data and then encodeMsg's string, and the
 * Parcel constructor reads the superclass part and then feeds that string to decodeMsg.
 * getDisplayContent returns a fixed string resource for list previews.
 */
package com.chat.velmetix.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.util.Preconditions$zzc;

import com.chat.velmetix.R;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.AppContext;

@Keep
public class VelmeTixContent extends WKMessageContent {

    public VelmeTixContent() {
        // Only the no-argument constructor sets type; the Parcel constructor leaves type to
        // super(in).
        type = 19;
    }

    public VelmeTixContent(Parcel in) {
        // super(in) has to consume the superclass data first, because writeToParcel writes it
        // before the JSON string.
        super(in);
        try {
            // If the string is not valid JSON, the exception is only printed and packet stays
            // null.
            decodeMsg(new JSONObject(in.readString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<VelmeTixContent> CREATOR = new Parcelable.Creator<>() {
        @Override
        public VelmeTixContent createFromParcel(Parcel in) {
            return new VelmeTixContent(in);
        }

        @Override
        public VelmeTixContent[] newArray(int size) {
            return new VelmeTixContent[size];
        }
    };

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // With no "packet" key, or a value that is not an object, the current packet is kept
        // unchanged. Otherwise it is replaced by a fresh Packet.
        if (jsonObject != null && jsonObject.has("packet")) {
            JSONObject packetObject = jsonObject.optJSONObject("packet");
            if (packetObject == null) return this;
            packet = new Packet();
            if (packetObject.has("packet_id")) {
                packet.packet_id = packetObject.optString("packet_id");
            }
            // The has() guards let absent keys keep Packet defaults: null strings, null
            // remain_amount and 0 remain_count.
            if (packetObject.has("remain_count")) {
                packet.remain_count = packetObject.optInt("remain_count");
            }

            if (packetObject.has("channel_type")) {
                // The int is narrowed to a byte, keeping only the low 8 bits. For example, 258
                // becomes 2.
                packet.channel_type = (byte) packetObject.optInt("channel_type");
            }

            if (packetObject.has("channel_id")) {
                packet.channel_id = packetObject.optString("channel_id");
            }

            if (packetObject.has("sender_uid")) {
                packet.sender_uid = packetObject.optString("sender_uid");
            }
            if (packetObject.has("remain_amount")) {
                // optLong yields 0 when the value is present but not numeric, so remain_amount is
                // then 0 rather than null.
                packet.remain_amount = packetObject.optLong("remain_amount");
            }
            if (packetObject.has("type")) {
                packet.type = packetObject.optString("type");
            }
            if (packetObject.has("status")) {
                packet.status = packetObject.optString("status");
            }
            if (packetObject.has("metadata")) {
                JSONObject metadataObject = packetObject.optJSONObject("metadata");
                if (metadataObject != null) {
                    packet.metadata = new Packet.MetaData();
                    if (metadataObject.has("greeting")) {
                        packet.metadata.greeting = metadataObject.optString("greeting");
                    }
                }
            }
            // Entries that are not objects are skipped, so the list can be shorter than the array.
            // An empty array gives an empty list, not null.
            if (packetObject.has("claims")) {
                JSONArray claimsArray = packetObject.optJSONArray("claims");
                if (claimsArray != null) {
                    packet.claims = new ArrayList<>();
                    for (int i = 0; i < claimsArray.length(); i++) {
                        JSONObject claimObj = claimsArray.optJSONObject(i);
                        if (claimObj != null) {
                            VelmeTixClaim claim = new VelmeTixClaim();
                            claim.userId = claimObj.optString("user_id");
                            // These reads are not guarded by has(), so a missing amount or
                            // claim_time becomes 0, not null.
                            claim.amount = claimObj.optLong("amount");
                            claim.claimTime = claimObj.optLong("claim_time");

                            packet.claims.add(claim);
                        }
                    }
                }
            }
        }

        return this;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null packet yields an object with no "packet" key. Decoding that object leaves
            // packet null again.
            if (packet != null) {
                JSONObject packetObject = new JSONObject();
                // Empty strings are skipped along with null ones, so an empty packet_id decodes
                // back as null.
                if (!TextUtils.isEmpty(packet.packet_id)) {
                    packetObject.put("packet_id", packet.packet_id);
                }
                if (!TextUtils.isEmpty(packet.type)) {
                    packetObject.put("type", packet.type);
                }
                if (!TextUtils.isEmpty(packet.channel_id)) {
                    packetObject.put("channel_id", packet.channel_id);
                }
                // Always written because the field is a primitive byte with no null state.
                packetObject.put("channel_type", packet.channel_type);

                if (!TextUtils.isEmpty(packet.sender_uid)) {
                    packetObject.put("sender_uid", packet.sender_uid);
                }

                if (!TextUtils.isEmpty(packet.status)) {
                    packetObject.put("status", packet.status);
                }
                // JSONObject.put with a null value removes the key, so a null remain_amount is
                // omitted and decodes back as null.
                packetObject.put("remain_amount", packet.remain_amount);
                packetObject.put("remain_count", packet.remain_count);
                if (packet.metadata != null) {
                    JSONObject sigObject = new JSONObject();
                    // A null greeting is likewise dropped, giving an empty metadata object. That
                    // decodes to a MetaData with greeting null.
                    sigObject.put("greeting", packet.metadata.greeting);
                    packetObject.put("metadata", sigObject);
                }
                // An empty claims list is not written, so after a round trip it comes back as null
                // rather than an empty list.
                if (packet.claims != null && !packet.claims.isEmpty()) {
                    JSONArray claimsArray = new JSONArray();
                    for (VelmeTixClaim claim : packet.claims) {
                        JSONObject claimObject = new JSONObject();
                        claimObject.put("user_id", claim.userId);
                        claimObject.put("amount", claim.amount);
                        claimObject.put("claim_time", claim.claimTime);
                        claimsArray.put(claimObject);
                    }
                    packetObject.put("claims", claimsArray);
                }
                jsonObject.put("packet", packetObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getDisplayContent() {
        // Without a Context it falls back to the Preconditions$zzc.b result instead of the
        // resource string.
        Context context = AppContext.INSTANCE.getContext();
        return context == null ? Preconditions$zzc.b("") : context.getString(R.string.red_envelope_short_display);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must come after the superclass data to match the read order in the Parcel constructor.
        dest.writeString(encodeMsg().toString());
    }

    /**
     * Null until decodeMsg finds a "packet" object; encodeMsg writes nothing for it while it is
     * null.
     */
    public Packet packet;

    @Keep
    public static class Packet {
        public String packet_id;
        public String sender_uid;
        public String channel_id;
        public byte channel_type;
        public String type;
        public List<VelmeTixClaim> claims;
        public MetaData metadata;
        public Long remain_amount;
        /**
         * A primitive int, so it defaults to 0 and is always encoded, unlike the boxed
         * remain_amount.
         */
        public int remain_count;
        public String status;

        @NonNull
        @Override
        public String toString() {
            // claims and metadata print through their own toString methods.
            return Preconditions$zzc.b("") + packet_id +
                    Preconditions$zzc.b("") + type +
                    Preconditions$zzc.b("") + channel_type +
                    Preconditions$zzc.b("") + channel_id +
                    Preconditions$zzc.b("") + sender_uid +
                    Preconditions$zzc.b("") + remain_amount +
                    Preconditions$zzc.b("") + remain_count +
                    Preconditions$zzc.b("") + status +
                    Preconditions$zzc.b("") + claims +
                    Preconditions$zzc.b("") + metadata +
                    "}\n";
        }

        @Keep
        public static class MetaData {
            public String greeting;

            @NonNull
            @Override
            public String toString() {
                return Preconditions$zzc.b("") +
                        greeting + "'}";
            }
        }
    }
}
