package com.chat.base.net;

import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.entity.AppVersion;
import com.chat.base.entity.WKAPPConfig;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Common API calls of the base module.
 */
public interface CommonService {
    @GET("common/appconfig")
    ApiCall<WKAPPConfig> appConfig();

    /** The call service's app id and this user's signature for it. */
    @GET("rtc/config")
    ApiCall<com.chat.base.entity.RTCModule> rtcConfig();

    @GET("channels/{channel_id}/{channel_type}")
    ApiCall<ChannelInfoEntity> channel(@Path("channel_id") String channelId, @Path("channel_type") int channelType);

    /** The newest app version for this platform (the installed version in the path). */
    @GET("common/appversion/android/{version}")
    ApiCall<AppVersion> appVersion(@Path("version") String version);
}
