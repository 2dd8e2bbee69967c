/*
 * Opens the renewal agreement page when the span's text is tapped, getting the WebProvider from
 * ProviderRegistry. A cached instance is used if present; otherwise the registered implementation
 * class is created reflectively, initialised with the application context and then cached. The
 * whole lookup runs inside a lock on the registry.
 */
package com.brareto.camera.idphoto.pay.ui

import android.text.style.ClickableSpan
import android.view.View
import com.brareto.architecture.base.application
import com.brareto.camera.idphoto.providers.webview.WebProvider
import provider.ProviderRegistry

class ServiceAgreementSpan : ClickableSpan() {
  override fun onClick(widget: View) {
    val registry = ProviderRegistry
    // 优先取缓存的实现，没有则按注册的实现类创建并初始化
    val webProvider = synchronized(registry) {
      var provider = registry.providerInstances[WebProvider::class.java] as? WebProvider
      if (provider == null) {
        val implClass = registry.providerClasses[WebProvider::class.java]
        if (implClass != null) {
          provider = try {
            val created = implClass.newInstance() as WebProvider
            // The instance is cached only after init returns, so if init throws this tap fails and
            // the next one tries again.
            created.init(application.applicationContext)
            registry.providerInstances[WebProvider::class.java] = created
            created
          } catch (e: InstantiationException) {
            e.printStackTrace()
            null
          } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
          } catch (e: Exception) {
            e.printStackTrace()
            null
          }
        }
      }
      provider
    }
    // A missing registered class, or any failure above, ends here, so the tap throws instead of
    // doing nothing.
    if (webProvider == null) {
      throw NullPointerException("not found provider impl : ${WebProvider::class.java.simpleName} , please check @Provider")
    }
    webProvider.toWebPage("http://img.agreements.example/IDphoto/Renew.html", "续费服务协议")
  }
}
