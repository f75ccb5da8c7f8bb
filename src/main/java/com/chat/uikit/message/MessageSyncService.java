package com.chat.uikit.message;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Message sync call of the API: the messages of one channel as the caller sees it. */
public interface MessageSyncService {
    @GET("message/sync")
    Call<ChannelMessages> sync(@Query("channel_id") String channelId, @Query("channel_type") int channelType);
}
