/*
 * Shows a share screen for an image, where each share button first reports a stats event and then
 * passes the localUri argument to ShareHelper for its target app. The oriPath argument becomes the
 * view model's text, and the view model is bound to the layout in initView. The home button opens
 * MainActivity and the back button finishes. The stats provider comes from ProviderRegistry and is
 * created inside a lock on the registry, so two callers here cannot both create one.
 */
package com.brareto.camera.idphoto.main.ui.activity

import androidx.activity.viewModels
import app.download.ShareHelper
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.setClickListener
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.architecture.extens.stringArg
import com.brareto.camera.idphoto.common.bean.UmengKey
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.databinding.MainActivitySaveBinding
import com.brareto.camera.idphoto.main.vm.TextViewModel
import com.brareto.camera.idphoto.providers.imageloader.load
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import provider.ProviderRegistry
import account.AccountManager

class ShareActivity : BaseActivity<MainActivitySaveBinding>() {
    private val viewModel: TextViewModel by viewModels()
    private val localUri: String? by stringArg()
    private val oriPath: String? by stringArg()

    /**
     * Builds an event map holding the share name and a user type chosen by
     * AccountManager.isMember(), then uploads it under UmengKey.CameraStart. If no provider class
     * is registered, or creating it failed, a NullPointerException is thrown and leaves the click
     * handler.
     */
    private fun uploadShareStats(){
        var map = HashMap<String,Any>()
        map["name"] = "分享"
        map["usertype"] = if (AccountManager.isMember()) "会员" else "用户"
        // Use the cached stats provider, creating and initialising it on first use
        val registry = ProviderRegistry
        val impl: StatsProvider = synchronized(registry) {
            var found = registry.providerInstances[StatsProvider::class.java] as? StatsProvider
            if (found == null) {
                val clazz = registry.providerClasses[StatsProvider::class.java]
                if (clazz != null) {
                    var created: StatsProvider? = null
                    try {
                        val instance = clazz.newInstance() as StatsProvider
                        // The instance is registered after init runs, so if init throws, nothing is
                        // registered and later calls create and init it again.
                        instance.init(AppContextHolder.application.applicationContext)
                        registry.providerInstances[StatsProvider::class.java] = instance
                        created = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    found = created
                }
            }
            found
        } ?: throw NullPointerException(
            "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
        )
        impl.uploadMapMessage(application,UmengKey.CameraStart,map)
    }


    /**
     * Every share button uploads stats before it checks localUri. A click with no localUri is
     * still counted, but nothing is shared.
     */
    override fun initData() {
        binding.headerButtonRightImg.setClickListener {
            startActivityWithCallback(MainActivity::class.java)
        }
        binding.llQq.setClickListener {
            uploadShareStats()
            localUri?.let { ShareHelper.shareQq(this, it) }
        }

        binding.llTt.setClickListener {
            uploadShareStats()
            localUri?.let { ShareHelper.shareDouyin(this, it, ArrayList()) }
        }

        binding.llWechat.setClickListener {
            uploadShareStats()
            localUri?.let { ShareHelper.shareWechat(this, it) }
        }

        binding.llWechatMoment.setClickListener {
            uploadShareStats()
            localUri?.let { ShareHelper.shareWechatMoment(this, it) }
        }

        binding.llMore.setClickListener {
            uploadShareStats()
            localUri?.let { ShareHelper.shareMore(this, it) }
        }
    }

    override fun initView() {
        binding.vm = viewModel
        binding.headerButtonRightImg.load(R.drawable.main_icon_home)
        binding.ivHeadBack.setClickListener {
            finish()
        }
        // A missing oriPath is shown as empty text rather than null.
        viewModel.text.value = oriPath ?: ""
    }

}
