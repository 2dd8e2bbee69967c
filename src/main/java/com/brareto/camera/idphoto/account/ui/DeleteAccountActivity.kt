/*
 * Screen for deleting an account. Tapping the destroy view resolves a MainProvider through
 * ProviderRegistry and asks it to show a confirmation dialog; only the confirm action calls the
 * view model's unRegister. The cancel view just finishes the activity, and onResume sets the title
 * again each time the screen returns.
 */
package com.brareto.camera.idphoto.account.ui

import android.graphics.Color
import androidx.activity.viewModels
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.matchStatusBarHeight
import com.brareto.architecture.extens.setClickListener
import com.brareto.camera.idphoto.account.databinding.AccountActivityDeleteAccountBinding
import com.brareto.camera.idphoto.account.vm.DelAccountViewModel
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.main.MainProvider
import com.brareto.utils_standard.util.StatusBarUtil
import provider.ProviderRegistry

class DeleteAccountActivity : BaseActivity<AccountActivityDeleteAccountBinding>() {
    private val viewModel by viewModels<DelAccountViewModel>()

    override fun initView() {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        binding.vStatusBarSpace.matchStatusBarHeight()
        bindViewModel(viewModel)

        binding.tvDestroy.setClickListener {
            // Look up the cached MainProvider, creating and initialising it from its registered class if needed
            val provider = synchronized(ProviderRegistry) {
                var found = ProviderRegistry.providerInstances[MainProvider::class.java] as? MainProvider
                // Holding the registry lock across the check and the store means two lookups under
                // this lock cannot both create and cache an instance.
                if (found == null) {
                    val providerClass = ProviderRegistry.providerClasses[MainProvider::class.java]
                    if (providerClass != null) {
                        found = try {
                            val created = providerClass.newInstance() as MainProvider
                            created.init(AppContextHolder.application.applicationContext)
                            // The provider is cached only after init succeeds, so a failing init
                            // leaves no half-initialised provider in the registry.
                            ProviderRegistry.providerInstances[MainProvider::class.java] = created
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
                found
            }
            // A missing registration and a failed creation both reach this throw, so the click
            // ends in an exception rather than doing nothing.
            if (provider == null) {
                throw NullPointerException(
                    "not found provider impl : " + MainProvider::class.java.simpleName + " , please check @Provider"
                )
            }
            // Each button label is paired with its action: the cancel action is empty, and the
            // confirm action starts unRegister.
            provider.showConfirmDialog("重要提醒",
            "注销账号为不可逆操作，谨慎处理确定注销吗？",
                "取消", {}, "确定", {
                viewModel.unRegister()
            })
        }

        binding.tvCancel.setClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        setTitle("账号注销")
    }
}
