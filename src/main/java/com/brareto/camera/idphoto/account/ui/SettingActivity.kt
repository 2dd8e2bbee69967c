/*
 * Runs the settings screen: a delete-account entry and three rows that open web pages. All three
 * page rows get their WebProvider through requireWebProvider, a private function in this file. It
 * builds the provider and calls init on it on first use, then caches it in ProviderRegistry while
 * holding a lock on the registry. The delete row's visibility is worked out again in every
 * onResume, so a change to the feature flag takes effect the next time this screen comes to the
 * front.
 */
package com.brareto.camera.idphoto.account.ui

import android.graphics.Color
import android.view.View
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.matchStatusBarHeight
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.account.databinding.AccountActivitySettingBinding
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.utils_standard.util.StatusBarUtil
import account.AccountFeatureFlags
import provider.ProviderRegistry

class SettingActivity : BaseActivity<AccountActivitySettingBinding>() {
    override fun initData() {
        binding.clDelete.setDebouncedClick {
            startActivityWithCallback(DeleteAccountActivity::class.java)
        }
        binding.clPp.setDebouncedClick {
            // Only the first of these calls builds and calls init on the provider. Later taps on
            // any row get the cached instance.
            requireWebProvider().toWebPage(
                "http://static.example/IDphoto/PrivacyPolicy.html" ,
                "隐私政策"
            )
        }
        binding.clUser.setDebouncedClick {
            requireWebProvider().toWebPage(
                "http://static.example/IDphoto/UserAgreement.html",
                "用户协议"
            )
        }
        binding.clFilings.setDebouncedClick {
            requireWebProvider().toWebPage(
                "https://beian.miit.gov.cn/#/Integrated/recordQuery" ,
                " "
            )
        }
    }

    override fun initView() {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        binding.vStatusBarSpace.matchStatusBarHeight()
    }

    override fun onResume() {
        super.onResume()
        // If the flag is off, GONE hides the row and frees its space in the layout, so its click
        // handler can no longer be reached.
        binding.clDelete.visibility =
            when {
                AccountFeatureFlags.isDeleteAccountEnabled() -> View.VISIBLE
                else -> View.GONE
            }
        title = "设置"
    }
}

/** Returns the cached [WebProvider], creating and initialising it on first use. */
private fun requireWebProvider(): WebProvider {
    val registry = ProviderRegistry
    // Locking keeps the check, the build and the caching as one step for every caller locking on
    // the registry, as PersonActivity's inline lookup does too.
    val provider = synchronized(registry) {
        var found = registry.providerInstances[WebProvider::class.java] as? WebProvider
        if (found == null) {
            // When no class is registered, found stays null, nothing is cached, and the function
            // throws below.
            val providerClass = registry.providerClasses[WebProvider::class.java]
            if (providerClass != null) {
                var created: WebProvider? = null
                try {
                    val instance = providerClass.newInstance() as WebProvider
                    // The instance is cached after init. If init throws, nothing is cached and a
                    // later call tries again.
                    instance.init(AppContextHolder.application.applicationContext)
                    registry.providerInstances[WebProvider::class.java] = instance
                    created = instance
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // created is null here if the build or init threw, so each later call tries again.
                found = created
            }
        }
        found
    }
    // Both a missing registration and a failed build end here, so callers never get null back.
    if (provider == null) {
        throw NullPointerException(
            "not found provider impl : " + WebProvider::class.java.simpleName + " , please check @Provider"
        )
    }
    return provider
}
