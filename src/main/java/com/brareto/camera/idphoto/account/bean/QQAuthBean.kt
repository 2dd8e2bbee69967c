package com.brareto.camera.idphoto.account.bean

/**
 * The QQ sign-in answer handed to IUiListener.onComplete (its JSON text).
 */
data class QQAuthBean(
    var access_token: String = "",
    var openid: String = "",
    var expires_in: String = "",
)
