/*
 * A plain holder whose fields are all settable and unset by default: strings start null and
 * binding starts false, so each sign-in fills only what it collected.
 */
package com.brareto.camera.idphoto.account.bean

/**
 * What a sign-in (QQ, WeChat, e-mail) collected for user/login; login_type "3" QQ, "4" WeChat,
 * "5" e-mail.
 */
class ReqThirdLoginBody {
    var login_type: String? = null
    var device_id: String? = null
    var device_info: String? = null
    var source_id: String? = null
    var union_id: String? = null
    var name: String? = null
    var image: String? = null
    var gender: String? = null
    var city: String? = null
    var phone: String? = null
    var code: String? = null
    var email: String? = null
    var password: String? = null
    var binding: Boolean = false
}
