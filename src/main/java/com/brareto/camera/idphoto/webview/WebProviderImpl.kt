/*
 * Implements WebProvider by starting WebPageActivity from whichever activity ActivityTracker
 * reports as current. It passes either a URL or a raw page string, plus a title, in a Bundle under
 * the keys that activity reads.
 */
package com.brareto.camera.idphoto.webview

import android.os.Bundle
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.camera.idphoto.webview.ui.WebPageActivity
import tracker.ActivityTracker

class WebProviderImpl : WebProvider {
    override fun toWebPage(url: String, title: String) {
        // With no current activity the request is dropped silently, and nothing is opened or
        // queued.
        val activity = ActivityTracker.currentActivity ?: return
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", title)
        activity.startActivityWithCallback(WebPageActivity::class.java, bundle)
    }

    override fun toWebPageByData(data: String, title: String) {
        val activity = ActivityTracker.currentActivity ?: return
        val bundle = Bundle()
        // The key "data" instead of "url" makes the activity load this string as page content
        // rather than navigate to it.
        bundle.putString("data", data)
        bundle.putString("title", title)
        activity.startActivityWithCallback(WebPageActivity::class.java, bundle)
    }
}
