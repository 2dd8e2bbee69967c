/*
 * Declares a provider exposing login and pay events as LiveEventBus Observables whose element type
 * the caller picks.
 */
package com.brareto.camera.idphoto.providers.wechat_entry

import android.content.Context
import com.jeremyliao.liveeventbus.core.Observable
import provider.ProviderBase

interface WeChatEntryProvider : ProviderBase {

    override fun init(context: Context) {
        super.init(context)
    }

    fun <T> getLoginEvent(): Observable<T>

    fun <T> getPayEvent(): Observable<T>
}
