/*
 * Declares the hooks ThirdLogin calls with a filled login body or a failure code.
 */
package com.brareto.camera.idphoto.account

import com.brareto.camera.idphoto.account.bean.ReqThirdLoginBody

interface LoginCallback {
    fun submitThirdLogin(body: ReqThirdLoginBody)
    fun onLoginFailed(type: Int)
    fun submitEmailLogin(body: ReqThirdLoginBody)
}
