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

    @GET("channels/{channel_id}/{channel_type}")
    ApiCall<ChannelInfoEntity> channel(@Path("channel_id") String channelId, @Path("channel_type") int channelType);

    /** The newest app version for this platform (the installed version in the path). */
    @GET("common/appversion/android/{version}")
    ApiCall<AppVersion> appVersion(@Path("version") String version);
}
