package com.brareto.camera.idphoto.providers.webview

import android.content.Context
import provider.ProviderBase

interface WebProvider : ProviderBase {

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * Takes a data string where toWebPage takes a page title.
     */
    fun toWebPageByData(url: String, data: String)

    fun toWebPage(url: String, title: String)
}
