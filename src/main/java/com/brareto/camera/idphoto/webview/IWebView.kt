/*
 * A WebView subclass that fixes its settings once in the constructor. It turns on file access, DOM
 * storage, JavaScript and geolocation, turns off zoom, and blocks mixed content.
 */
package com.brareto.camera.idphoto.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

class IWebView : WebView {
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        val webSettings = this.settings
        //允许访问文件
        webSettings.allowFileAccess = true
        //开启DOM
        webSettings.domStorageEnabled = true
        //设置可以使用js
        webSettings.javaScriptEnabled = true
        //自适应屏幕,布局在WebView中变小了
        webSettings.loadWithOverviewMode = true
        webSettings.setGeolocationEnabled(true)
        webSettings.setSupportZoom(false) //禁止支持缩放
        // With the wide viewport off, the page's viewport meta tag is not used, so the layout
        // width follows the view's own width.
        webSettings.useWideViewPort = false
        webSettings.builtInZoomControls = false //隐藏原生的缩放控件
        webSettings.loadWithOverviewMode = true
        // Http subresources on an https page are not loaded at all.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }
}
