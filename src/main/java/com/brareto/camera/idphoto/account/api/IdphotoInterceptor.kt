/*
 * Runs once per request: it edits a copy of the request and always proceeds down the chain with
 * it, whichever branch applies.
 */
package com.brareto.camera.idphoto.account.api

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import account.AccountFeatureFlags

/**
 * Sends the signed-in user's token (the accessToken of user/login) with every backend call, in the
 * "token" request header. When the idphoto.baseUrl setting is given, the absolute WeChat and QQ
 * sign-in URLs of ThirdPartyLoginApi go to that setting's scheme, host and port, keeping their
 * path and query; they never carry the token.
 */
object IdphotoInterceptor : Interceptor {

    private val SIGN_IN_HOSTS = setOf("api.weixin.qq.com", "graph.qq.com")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.url.host in SIGN_IN_HOSTS) {
            // A missing or unparseable setting leaves the sign-in URL unchanged.
            System.getProperty(IdphotoNetConfig.BASE_URL_PROPERTY)?.toHttpUrlOrNull()?.let { base ->
                builder.url(request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build())
            }
        } else {
            // A null or empty token sends no header; header() replaces any token header the
            // request already had rather than adding a second one.
            AccountFeatureFlags.getToken()?.takeIf { it.isNotEmpty() }?.let { builder.header("token", it) }
        }
        return chain.proceed(builder.build())
    }
}
