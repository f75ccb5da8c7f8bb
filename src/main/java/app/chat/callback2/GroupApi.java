package app.chat.callback2;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.group.service.entity.GroupMember;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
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
}
