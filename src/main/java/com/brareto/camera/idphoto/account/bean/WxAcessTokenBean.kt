package com.brareto.camera.idphoto.account.bean

/**
 * WeChat sns/oauth2/access_token answer; errcode is set when access_token is not.
 */
data class WxAcessTokenBean(
    var access_token: String = "",
    var openid: String = "",
    var errcode: String = "",
)
