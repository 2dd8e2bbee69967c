package com.brareto.camera.idphoto.account.bean

/**
 * QQ user/get_user_info answer; ret below 0 is a failure.
 */
data class QQUserInfoBean(
    var ret: Int = -1,
    var msg: String = "",
    var nickname: String = "",
    var gender: String = "",
    var figureurl_qq_1: String = "",
)
