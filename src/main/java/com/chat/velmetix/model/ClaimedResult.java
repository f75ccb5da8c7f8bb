package com.chat.velmetix.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a claim: the amount claimed (cents) and the envelope after the claim.
 */
public class ClaimedResult {
    @SerializedName("amount")
    public long amount;
    @SerializedName("packet")
    public EnvelopeDetail packet;
}
