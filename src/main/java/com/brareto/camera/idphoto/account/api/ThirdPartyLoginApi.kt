/*
 * Declares Retrofit suspend GET calls for the WeChat OAuth token exchange and for WeChat and QQ
 * user profiles, each parsed into its own bean. Every path is an absolute URL, so Retrofit sends
 * these calls to the named hosts instead of the configured base URL.
 */
package com.brareto.camera.idphoto.account.api

import com.brareto.camera.idphoto.account.bean.QQUserInfoBean
import com.brareto.camera.idphoto.account.bean.WxAcessTokenBean
import com.brareto.camera.idphoto.account.bean.WxUserInfoBean
import retrofit2.http.GET
import retrofit2.http.Query

interface ThirdPartyLoginApi {
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getWxAccessToken(
        @Query("code")
        code: String,
        @Query("secret")
        secret: String,
        @Query("appid")
        appId: String,
        @Query("grant_type")
        grantType: String,
    ): WxAcessTokenBean

    /**
     * The appid argument is sent under the query name oauth_consumer_key.
     */
    @GET("https://graph.qq.com/user/get_user_info")
    suspend fun getQqUserInfo(
        @Query("access_token")
        token: String,
        @Query("openid")
        openid: String,
        @Query("oauth_consumer_key")
        appid: String,
    ): QQUserInfoBean

    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getWxUserInfo(
        @Query("access_token")
        token: String,
        @Query("openid")
        openid: String,
    ): WxUserInfoBean

}
