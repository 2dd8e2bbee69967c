/*
 * Shows a three-page onboarding pager and leaves onboarding when ProgressViewModel signals it.
 * Each progress value moves the pager to that page, and each loading emission starts a coroutine
 * that opens the login page, may then open a pre-subscription page, and finally starts
 * SelectTypeActivity and finishes this activity. Both steps take the AccountProvider from the
 * ProviderRegistry instance cache. If it is not cached, they create it by reflection, initialise
 * it and cache it, all while locked on the registry. If no class is registered or creation fails,
 * a NullPointerException is thrown.
 */
package com.brareto.camera.idphoto.main.ui.activity

import adapter.GuidePagerAdapter
import android.os.Bundle
import android.util.Pair
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.common.bean.ConfigBean
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.main.databinding.MainActivityGuideBinding
import com.brareto.camera.idphoto.main.ui.fragment.GuideFragment1
import com.brareto.camera.idphoto.main.ui.fragment.GuideFragment2
import com.brareto.camera.idphoto.main.ui.fragment.GuideFragment3
import com.brareto.camera.idphoto.main.vm.ProgressViewModel
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.utils_standard.util.StatusBarUtil
import kotlinx.coroutines.launch
import provider.ProviderRegistry
import account.AccountFeatureFlags
import account.AccountManager

class GuideActivity : BaseActivity<MainActivityGuideBinding>() {
    private val viewModel by viewModels<ProgressViewModel>()

    override fun initData() {
        viewModel.progress.observe(this) { progress -> scrollToPage(progress) }

        viewModel.loading.observe(this) { go -> launchNextPage(go) }

    }

    override fun initView() {
        StatusBarUtil.setStatusBarTransparent(this)
        val list: ArrayList<Pair<String, Fragment>> = ArrayList()
        list.add(Pair("guide1", GuideFragment1()))
        list.add(Pair("guide2", GuideFragment2()))
        list.add(Pair("guide3", GuideFragment3()))
        // With three pages, a limit of 3 keeps every guide fragment alive while swiping, so none
        // is rebuilt when the user returns to it.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = GuidePagerAdapter(supportFragmentManager, list.toList())
    }

    private fun scrollToPage(page: Int) {
        binding.viewPager.setCurrentItem(page)
    }

    private fun launchNextPage(go: Boolean?) {
        go.let {
            // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed before it ends, and SelectTypeActivity is then not started.
            lifecycleScope.launch {
                // Use the cached provider, or create, register and init it on first use
                val loginProvider = synchronized(ProviderRegistry) {
                    // The as? cast yields null for an entry of another type. That case takes the
                    // creation path, which overwrites the entry.
                    var provider = ProviderRegistry.providerInstances[AccountProvider::class.java] as? AccountProvider
                    if (provider == null) {
                        val providerClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                        if (providerClass != null) {
                            provider = try {
                                // newInstance needs an accessible no-argument constructor. Its
                                // failures, and any exception from init, end in the catch blocks
                                // below, which print the trace and give null.
                                val instance = providerClass.newInstance() as AccountProvider
                                // The instance is registered after init runs. If init throws, it
                                // is not registered, and this call yields null.
                                instance.init(AppContextHolder.application.applicationContext)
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
                // The pre-subscription check runs only once this suspend call has returned, so the
                // login step always comes first.
                loginProvider.suspendToLoginPage(this@GuideActivity)
                // The pre-subscription page needs all three conditions: the feature flag is on,
                // the config value is exactly the string "1", and the user is not VIP. For
                // example, with aos_firstpop "0" the flow goes straight to SelectTypeActivity.
                if (AccountFeatureFlags.isPreVipEnabled() && ConfigBean.aos_firstpop == "1") {
                    if (!AccountManager.isVip()) {
                        val args = Bundle()
                        // The "from" entry tells the pre-subscription page where it was opened
                        // from.
                        args.putString("from","前置订阅页面")
                        // By this point the first lookup has normally cached the instance, so this
                        // lookup returns it without creating a new one.
                        val vipProvider = synchronized(ProviderRegistry) {
                            var provider = ProviderRegistry.providerInstances[AccountProvider::class.java] as? AccountProvider
                            if (provider == null) {
                                val providerClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                                if (providerClass != null) {
                                    provider = try {
                                        val instance = providerClass.newInstance() as AccountProvider
                                        instance.init(AppContextHolder.application.applicationContext)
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
                        vipProvider.suspendToPreVipPage(
                            this@GuideActivity,
                            args
                        )
                    }
                }
                startActivityWithCallback(SelectTypeActivity::class.java)
                // Finishing removes the guide from the back stack, so pressing back in
                // SelectTypeActivity does not come back here.
                finish()
            }
        }
    }
}
