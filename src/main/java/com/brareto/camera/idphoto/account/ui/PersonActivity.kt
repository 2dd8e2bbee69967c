/*
 * Runs the personal-centre screen, where each tap opens another screen or acts on the user's
 * account. The VIP, copy-ID and online-support taps first check the view model's loggedIn value
 * and open LoginActivity instead when the user is not logged in. The support tap finds the
 * WebProvider inline and opens a web page through it. The view model is given to the layout in
 * initView and refreshed in every onResume, so the checks read state that was reloaded after any
 * screen launched from here closes.
 */
package com.brareto.camera.idphoto.account.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.matchStatusBarHeight
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.account.databinding.AccountActivityPersonBinding
import com.brareto.camera.idphoto.account.vm.UserVipViewModel
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.utils_standard.util.StatusBarUtil
import provider.ProviderRegistry

class PersonActivity : BaseActivity<AccountActivityPersonBinding>() {

    /**
     * Created the first time it is used and tied to this activity, so it survives configuration
     * changes while the activity lives.
     */
    private val viewModel by viewModels<UserVipViewModel>()

    override fun initData() {
        binding.clVip.setDebouncedClick {
            // Comparing with != true counts both false and a value not yet set (null) as logged
            // out, so either case opens the login screen.
            if (viewModel.loggedIn.value != true) {
                startActivityWithCallback(LoginActivity::class.java)
            } else {
                // Passes an entry-point label under the key "from" to the VIP screen.
                startActivityWithCallback(PreVipActivity::class.java, Bundle().also {
                    it.putString("from","个人中心")
                })
            }
        }
        binding.ivCopy.setDebouncedClick {
            if(viewModel.loggedIn.value != true){
                startActivityWithCallback(LoginActivity::class.java)
            }else{
                // The clipboard is taken from the application context rather than the activity.
                val clipboardManager: ClipboardManager =
                    application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData: ClipData =
                    ClipData.newPlainText("Label",viewModel.userId.value)
                clipboardManager.setPrimaryClip(clipData)
                toast("已复制")
            }
        }

        binding.clLink.setDebouncedClick {
            if(viewModel.loggedIn.value != true){
                startActivityWithCallback(LoginActivity::class.java)
            }else{
                // Look up the cached WebProvider, creating and initialising it on first use
                val registry = ProviderRegistry
                // Both WebProvider lookups in this document lock the same registry object, so two
                // callers cannot each build and cache their own instance.
                val provider = synchronized(registry) {
                    var found = registry.providerInstances[WebProvider::class.java] as? WebProvider
                    if (found == null) {
                        // A null class means no implementation is registered, so found stays null
                        // and the check below throws.
                        val providerClass = registry.providerClasses[WebProvider::class.java]
                        if (providerClass != null) {
                            var created: WebProvider? = null
                            try {
                                val instance = providerClass.newInstance() as WebProvider
                                // The instance is cached once init has returned, so after an init
                                // that threw, a later lookup creates and inits it again.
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
                            // If any step in the try threw, created is still null here, so a
                            // failed build looks the same as a missing registration.
                            found = created
                        }
                    }
                    found
                }
                // Both a missing implementation and a failed build end in this exception, thrown
                // from inside the click handler.
                if (provider == null) {
                    throw NullPointerException(
                        "not found provider impl : " + WebProvider::class.java.simpleName + " , please check @Provider"
                    )
                }
                // The second argument is an empty title.
                provider.toWebPage(
                    "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN",
                    ""
                )
            }
        }
        binding.clComplaint.setDebouncedClick {
            startActivityWithCallback(FeedBackActivity::class.java)
        }
        binding.clSetting.setDebouncedClick {
            startActivityWithCallback(SettingActivity::class.java)
        }
        binding.clLogin.setDebouncedClick {
            startActivityWithCallback(LoginActivity::class.java)
        }
        binding.clLogout.setDebouncedClick {
            viewModel.logout()
        }
    }

    override fun initView() {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        // The status bar is made transparent, so this spacer takes its height and keeps the
        // layout's content out from under it.
        binding.vStatusBarSpace.matchStatusBarHeight()
        // Gives the layout's binding expressions access to the view model.
        binding.vm = viewModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after login or VIP screens close,
        // before any tap checks loggedIn again.
        viewModel.refreshState()
        title = "我的"
    }
}
