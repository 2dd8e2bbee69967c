/*
 * Routes each navigation inside the WebView. Both shouldOverrideUrlLoading overloads, the request
 * one and the older string one, go through handle. When handle returns true, the WebView leaves
 * the link to the client and the page stays where it is.
 */
package webclient

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps web links (http, https) inside webView and hands any other scheme (weixin://, alipays://,
 * tel:, mailto: ...) to the app on the device that handles it; a link no app handles is dropped.
 * webView and url name the view and the address this client was made for.
 */
class PageWebViewClient(
    private val webView: WebView,
    private val context: Context,
    private val url: String?
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handle(request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        handle(Uri.parse(url))

    private fun handle(uri: Uri): Boolean {
        // Lowercased so HTTP or Https also stay in the view; a URI without a scheme has null here
        // and is handed to an app.
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            // The WebView loads it itself.
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // A non-Activity context can only start an activity in a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true
    }
}
