/*
 * Declares the account backend calls. All of them use relative paths resolved against the base URL
 * of the service built for this interface. Every response is a BaseBean wrapping its payload, and
 * login and submitFeedback send form-encoded bodies.
 */
package com.brareto.camera.idphoto.account.api

import com.brareto.camera.idphoto.common.bean.BaseBean
import com.brareto.camera.idphoto.common.bean.EmptyBean
import com.brareto.camera.idphoto.providers.account.LoginInfoRESP
import com.brareto.camera.idphoto.providers.account.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface UserAccountApi {
    @GET("user/mine")
    suspend fun getUserInfo(): BaseBean<UserInfo>

    @POST("user/close")
    suspend fun closeAccount(): BaseBean<EmptyBean>

    /**
     * Retrofit requires FormUrlEncoded whenever Field parameters are used. Every field is
     * non-null, so callers pass empty strings for unused ones. loginType and binding are sent as
     * their string forms, for example 2 and true.
     */
    @POST("user/login")
    @FormUrlEncoded
    suspend fun login(
        @Field("loginType")
        loginType: Int,
        @Field("deviceId")
        deviceId: String,

        @Field("openId")
        openId: String,
        @Field("deviceInfo")
        deviceInfo: String,
        @Field("name")
        name: String,
        @Field("image")
        image: String,
        @Field("gender")
        gender: String,
        @Field("city")
        city: String,
        @Field("afid")
        afid: String,
        @Field("phone")
        phone: String,
        @Field("code")
        code: String,
        @Field("email")
        email: String,
        @Field("password")
        password: String,
        @Field("binding")
        binding: Boolean,
    ): BaseBean<LoginInfoRESP>

    /**
     * The content argument goes out as the form field desc, and the reply is parsed as
     * BaseBean<UserInfo>.
     */
    @POST("user/feedback")
    @FormUrlEncoded
    suspend fun submitFeedback(
        @Field("desc")
        content: String,
    ): BaseBean<UserInfo>
}
