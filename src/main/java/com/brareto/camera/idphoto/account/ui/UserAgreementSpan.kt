/*
 * A clickable text span that opens the user agreement page through WebProvider. On a tap it takes
 * the WebProvider cached in ProviderRegistry, or creates one from the registered class inside a
 * registry lock, then hands toWebPage the page address and the localized title.
 */
package com.brareto.camera.idphoto.account.ui

import android.text.style.ClickableSpan
import android.view.View
import com.brareto.architecture.base.application
import com.brareto.camera.idphoto.account.R
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.utils_standard.util.ResourceUtils
import provider.ProviderRegistry

class UserAgreementSpan:ClickableSpan() {

    override fun onClick(widget: View) {
        val registry = ProviderRegistry
        // Use the cached WebProvider, creating and initialising it on first use
        val webProvider = synchronized(registry) {
            var provider = registry.providerInstances[WebProvider::class.java] as? WebProvider
            if (provider == null) {
                val implClass = registry.providerClasses[WebProvider::class.java]
                if (implClass != null) {
                    try {
                        // init runs before the instance is stored, so a provider whose init throws
                        // is never cached. Any exception leaves provider null, and the next tap
                        // retries creation.
                        val instance = implClass.newInstance() as WebProvider
                        instance.init(application.applicationContext)
                        registry.providerInstances[WebProvider::class.java] = instance
                        provider = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            provider
        }
        // Reached when nothing is registered for WebProvider or its construction failed. The tap
        // then throws instead of opening a page.
        if (webProvider == null) {
            throw NullPointerException("not found provider impl : " + WebProvider::class.java.simpleName + " , please check @Provider")
        }
        val webUrl = "http://docs.example/IDphoto/UserAgreement.html"
        // The title reuses the string resource shown for this link in the login screen's agreement
        // text.
        val title = ResourceUtils.getString(R.string.account_user)
        webProvider.toWebPage(webUrl,title)
    }
}
