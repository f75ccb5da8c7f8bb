package com.chat.uikit.contacts;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.NewFriendEntity;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.enity.UserQr;
import com.chat.uikit.group.GroupEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Contacts calls of the chat API. */
public interface ContactsService {
    /** The groups the user is in (saved to the contacts). */
    @GET("group/my")
    ApiCall<List<GroupEntity>> myGroups();

    /** The friend requests the user received, newest first, a page at a time. */
    @GET("friend/apply")
    ApiCall<List<NewFriendEntity>> applies(@Query("page") int page, @Query("page_size") int pageSize);

    /** {@code {uid, remark}}: the name the user gives a friend. */
    @PUT("friend/remark")
    ApiCall<CommonResponse> setRemark(@Body JSONObject body);

    /** A user as the user sees it, with the membership of the group when one is given. */
    @GET("users/{uid}")
    ApiCall<UserInfo> user(@Path("uid") String uid, @Query("group_no") String groupNo);

    /** What the user's QR code holds. */
    @GET("user/qrcode")
    ApiCall<UserQr> userQr();
}
