package com.chat.login.service;

import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Login API of the login module.
 */
public interface LoginApi {
    /** Body: username, password, flag (0: app), device {device_id, device_name, device_model}. */
    @POST("user/login")
    ApiCall<UserInfoEntity> login(@Body Map<String, Object> body);

    /** Body: the profile fields to change (name). */
    @PUT("user/current")
    ApiCall<CommonResponse> updateUserInfo(@Body Map<String, Object> body);

    /** Body: zone, phone, code, password, device. Answers the new user like a login. */
    @POST("user/register")
    ApiCall<UserInfoEntity> register(@Body Map<String, Object> body);

    /** Body: zone, phone, code, pwd. */
    @POST("user/pwdforget")
    ApiCall<CommonResponse> resetLoginPwd(@Body Map<String, Object> body);
}
