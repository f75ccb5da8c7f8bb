package com.chat.redenvelop.model;

import com.chat.base.net.ApiCall;
import com.chat.velmetix.model.EnvelopeReceivedList;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Envelope records API: pages of the envelopes the user received and sent, with the totals.
 */
public interface EnvelopeRecordService {
    @GET("redpacket/received")
    ApiCall<EnvelopeReceivedList> received(@Query("page") int page, @Query("limit") int limit);

    @GET("redpacket/sent")
    ApiCall<EnvelopeSentList> sent(@Query("page") int page, @Query("limit") int limit);
}
