package app.chat.callback2;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.group.GroupEntity;
import com.chat.uikit.group.service.entity.GroupMember;
import com.chat.uikit.group.service.entity.GroupQr;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Group calls of the chat API. */
public interface GroupApi {
    @GET("groups/{group_no}/membersync")
    ApiCall<List<GroupMember>> syncMembers(@Path("group_no") String groupNo, @Query("limit") int limit,
                                           @Query("version") long version);

    @PUT("groups/{group_no}/members")
    ApiCall<CommonResponse> updateMember(@Path("group_no") String groupNo, @Body JSONObject body);

    @PUT("groups/{group_no}/setting")
    ApiCall<CommonResponse> updateSetting(@Path("group_no") String groupNo, @Body JSONObject body);

    @POST("groups/{group_no}/invite/{invite_no}/accept")
    ApiCall<CommonResponse> acceptInvite(@Path("group_no") String groupNo, @Path("invite_no") String inviteNo);

    /** {@code {name, members}}: a new group of the user and the friends named. */
    @POST("group/create")
    ApiCall<GroupEntity> create(@Body JSONObject body);

    /** The group with the user's role and settings. */
    @GET("groups/{group_no}")
    ApiCall<GroupEntity> group(@Path("group_no") String groupNo);

    /** {@code {name}}: renames the group. */
    @PUT("groups/{group_no}")
    ApiCall<CommonResponse> rename(@Path("group_no") String groupNo, @Body JSONObject body);

    /** {@code {members}}: adds the friends to the group. */
    @POST("groups/{group_no}/members")
    ApiCall<CommonResponse> addMembers(@Path("group_no") String groupNo, @Body JSONObject body);

    /** {@code {members}}: takes the members out of the group. */
    @HTTP(method = "DELETE", path = "groups/{group_no}/members", hasBody = true)
    ApiCall<CommonResponse> removeMembers(@Path("group_no") String groupNo, @Body JSONObject body);

    /** Hands the group over to the member. */
    @POST("groups/{group_no}/transfer/{uid}")
    ApiCall<CommonResponse> transfer(@Path("group_no") String groupNo, @Path("uid") String uid);

    @GET("groups/{group_no}/qrcode")
    ApiCall<GroupQr> qrcode(@Path("group_no") String groupNo);

    /** Joins the group with the code of its QR code. */
    @POST("groups/{group_no}/scanjoin")
    ApiCall<CommonResponse> scanJoin(@Path("group_no") String groupNo, @Query("auth_code") String authCode);
}
