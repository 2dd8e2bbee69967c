package com.brareto.camera.idphoto.providers.webview

import android.content.Context
import provider.ProviderBase

interface WebProvider : ProviderBase {

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * Shows the HTML in data where toWebPage loads a URL.
     */
    fun toWebPageByData(data: String, title: String)

    fun toWebPage(url: String, title: String)
}
