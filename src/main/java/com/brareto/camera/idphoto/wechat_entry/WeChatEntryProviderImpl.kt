/*
 * Hands out LiveEventBus observables for the WeChat login and pay channels; the entry activities
 * post responses under the same WxEventKey keys, so subscribers receive them here.
 */
package com.brareto.camera.idphoto.wechat_entry

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.brareto.camera.idphoto.providers.wechat_entry.WeChatEntryProvider

/**
 * @description 微信登录/支付事件提供者实现类 <br></br>
 */
class WeChatEntryProviderImpl : WeChatEntryProvider {

    override fun <T : Any?> getLoginEvent(): Observable<T> {
        return LiveEventBus.get<T>(WxEventKey.WX_LOGIN_EVENT)
    }

    override fun <T : Any?> getPayEvent(): Observable<T> {
        return LiveEventBus.get<T>(WxEventKey.WX_PAY_EVENT)
    }
}
