package com.brareto.camera.idphoto.webview

import android.os.Bundle
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.camera.idphoto.webview.ui.WebPageActivity
import tracker.ActivityTracker
import webclient.PageWebViewClient

class WebProviderImpl : WebProvider {
    override fun toWebPage(url: String, title: String) {
        val activity = ActivityTracker.getTopActivity() ?: return
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", title)
        activity.startActivityWithCallback(WebPageActivity::class.java, bundle)
    }

    override fun toWebPageByData(data: String, title: String) {
        val activity = ActivityTracker.getTopActivity() ?: return
        val webView = IWebView(activity)
        webView.setWebViewClient(PageWebViewClient(webView, activity, ""))
        webView.loadData(data, null, null)
    }
}
