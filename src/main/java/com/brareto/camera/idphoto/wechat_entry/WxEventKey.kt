/*
 * Event-bus keys shared by posters and subscribers of WeChat results.
 */
package com.brareto.camera.idphoto.wechat_entry

object WxEventKey {

    const val WX_LOGIN_EVENT = "wxLoginEvent"
    const val WX_PAY_EVENT = "wxPayEvent"
}
