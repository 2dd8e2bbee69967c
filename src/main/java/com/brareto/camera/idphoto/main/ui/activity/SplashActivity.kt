/*
 * Runs the splash screen: after a short pause it asks the view model for config, shows a privacy
 * consent dialog if no agreement is stored, then continues to SDK setup and navigation. Control
 * flows from initData through the getOtherConfig callback, either through the dialog or directly,
 * into initSdkAndLaunch. That method opens the guide or main screen and then finishes the splash.
 * Both dialog buttons lead to the same launch path; only the stored agreement flag decides whether
 * third-party SDKs are initialised. Provider instances are looked up in ProviderRegistry, and are
 * created and cached there on first use.
 */
package com.brareto.camera.idphoto.main.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.common.bean.ConfigBean
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.common.ui.dialog.ProDialog
import com.brareto.camera.idphoto.main.databinding.MainActivitySplashBinding
import com.brareto.camera.idphoto.main.vm.SplashViewModel
import com.brareto.camera.idphoto.providers.AppProvider
import com.brareto.camera.idphoto.providers.account.AccountProvider
import kotlinx.coroutines.delay
import provider.ProviderRegistry
import account.AccountFeatureFlags
import account.AccountManager

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<MainActivitySplashBinding>() {

    /**
     * Activity-scoped view model, also bound into the layout by bindViewModel.
     */
    private val viewModel by viewModels<SplashViewModel>()
    override fun initData() {
        lifecycleScope.launchWhenCreated {
            // Waits 500 ms before fetching config, so the splash stays visible for at least that
            // long.
            delay(500)
            viewModel.getOtherConfig {
                // The consent check runs only inside the config callback, so the dialog cannot
                // appear before getOtherConfig invokes it.
                if (!AccountFeatureFlags.isPrivacyAgreed()) {
                    ProDialog().apply {
                        setListener(object : ProDialog.AgreeListener {
                            // Disagreeing still continues the launch, but with the flag stored as
                            // false, so initSdkAndLaunch skips SDK initialisation and goes
                            // straight to navigation.
                            override fun onDisagree() {
                                AccountFeatureFlags.setPrivacyAgreed(false)
                                dismiss()
                                initSdkAndLaunch()
                            }

                            override fun onAgree() {
                                AccountFeatureFlags.setPrivacyAgreed(true)
                                dismiss()
                                initSdkAndLaunch()
                            }
                        })
                        supportFragmentManager.run {
                            // The tag is the dialog's simple class name; finding an existing
                            // ProDialog under it prevents a second copy being added if this
                            // callback runs again.
                            val tag = this@apply::class.java.simpleName
                            val fragment = findFragmentByTag(tag)
                            if (fragment != null && fragment is ProDialog) {
                                // the dialog is already added
                            } else {
                                // Adds the dialog as a fragment with bottom slide-in and slide-out
                                // animations.
                                beginTransaction().setCustomAnimations(
                                    com.brareto.camera.idphoto.common.R.anim.common_anim_translate_bottom_in,
                                    com.brareto.camera.idphoto.common.R.anim.common_anim_translate_bottom_out
                                ).add(this@apply, tag).commit()
                            }
                        }
                    }
                } else {
                    initSdkAndLaunch()
                }
            }
        }
    }

    override fun bindViewModel() {
        // Exposes the view model to the data-binding layout.
        binding.vm = viewModel
    }

    private fun initSdkAndLaunch() {
        // launchWhenCreated suspends the block while the activity is below the CREATED state, and
        // the block is cancelled with the lifecycle.
        lifecycleScope.launchWhenCreated {
            if (AccountFeatureFlags.isPrivacyAgreed()) {
                //初始化sdk
                // Looks up the registered provider, creating and initialising it on first use
                val appProvider = synchronized(ProviderRegistry) {
                    // Checks the cached instance first; creation happens only on a cache miss and
                    // under the registry lock, so two callers holding that lock cannot both create
                    // one.
                    var provider = ProviderRegistry.providerInstances[AppProvider::class.java] as? AppProvider
                    if (provider == null) {
                        val implClass = ProviderRegistry.providerClasses[AppProvider::class.java]
                        if (implClass != null) {
                            provider = try {
                                // newInstance needs an accessible no-argument constructor. The
                                // instance is cached only after init succeeds, so a failed init
                                // leaves nothing cached and the next lookup tries again.
                                val instance = implClass.newInstance() as AppProvider
                                instance.init(application.applicationContext)
                                ProviderRegistry.providerInstances[AppProvider::class.java] = instance
                                instance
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
                } ?: throw NullPointerException(
                    "not found provider impl : " + AppProvider::class.java.simpleName + " , please check @Provider"
                )
                // Suspends until SDK initialisation returns, so navigation never starts before it
                // finishes.
                appProvider.initThirdPartSdkSuspend()
            }
            delay(500)
            // On first launch the flag is stored before the guide opens, so every later launch
            // takes the else branch.
            if (!AccountFeatureFlags.isLaunched()) {
                AccountFeatureFlags.setLaunched(true)
                startActivityWithCallback(GuideActivity::class.java)
            } else {
                //判断是否显示前置订阅页
                if (AccountFeatureFlags.shouldShowPreVip() && ConfigBean.aos_firstpop == "1" && !AccountManager.isLogin()) {
                    val bundle = Bundle()
                    bundle.putString("from", "前置订阅页面")
                    // Looks up the registered provider, creating and initialising it on first use
                    val accountProvider = synchronized(ProviderRegistry) {
                        var provider = ProviderRegistry.providerInstances[AccountProvider::class.java] as? AccountProvider
                        if (provider == null) {
                            val implClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                            if (implClass != null) {
                                provider = try {
                                    val instance = implClass.newInstance() as AccountProvider
                                    instance.init(application.applicationContext)
                                    ProviderRegistry.providerInstances[AccountProvider::class.java] = instance
                                    instance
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
                    } ?: throw NullPointerException(
                        "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                    )
                    // Suspends while the pre-subscription page is handled, and only then is
                    // MainActivity started.
                    accountProvider.suspendToPreVipPage(this@SplashActivity, bundle)
                }
                startActivityWithCallback(MainActivity::class.java)
            }
            // Runs on every path, so the splash screen is not left in the back stack.
            finish()
        }
    }
}
