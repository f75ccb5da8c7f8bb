package com.chat.redenvelop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the envelopes the user sent, with the totals.
 */
public class EnvelopeSentList {
    @SerializedName("total_amount")
    public Long totalAmount = 0L;
    @SerializedName("total_count")
    public Integer totalCount = 0;
    @SerializedName("list")
    public List<EnvelopeList> list;

    public static class EnvelopeList {
        @SerializedName("packet_id")
        public String packetId;
        @SerializedName("packet_type")
        public String packetType;
        @SerializedName("channel_id")
        public String channelId;
        @SerializedName("channel_type")
        public byte channelType;
        @SerializedName("amount")
        public Long amount = 0L;
        @SerializedName("count")
        public Integer count;
        @SerializedName("status")
        public String status;
        @SerializedName("create_time")
        public Long createTime = 0L;
    }
}
