/*
 * Retrofit interface for the chat API's friend-apply, friend-sync and channel-setting endpoints.
 * Each method returns an ApiCall typed by its response, and POST and PUT bodies are fastjson
 * JSONObjects.
 */
package app.api;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.FriendApplyCount;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Friend and channel-setting calls of the chat API. */
public interface ServiceApi {
    /** Count of the friend applies not yet seen (the new-friends badge). */
    @GET("friend/apply/count")
    ApiCall<FriendApplyCount> fetchConfig();

    @POST("friend/apply")
    ApiCall<CommonResponse> addFriend(@Body JSONObject body);

    @POST("friend/agree")
    ApiCall<CommonResponse> agreeApply(@Body JSONObject body);

    @GET("friend/sync")
    ApiCall<List<Object>> syncFriends(@Query("version") long version, @Query("limit") int limit,
                                      @Query("api_version") int apiVersion);

    /**
     * The channel_id argument is substituted into the path, and the body carries the setting
     * fields to update.
     */
    @PUT("channels/{channel_id}/setting")
    ApiCall<CommonResponse> updateSetting(@Path("channel_id") String channelId, @Body JSONObject body);
}
