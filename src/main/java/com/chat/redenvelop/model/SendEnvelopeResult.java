package com.chat.redenvelop.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a send: the new envelope's id.
 */
public class SendEnvelopeResult {
    @SerializedName("packet_id")
    public String packetId;
}
