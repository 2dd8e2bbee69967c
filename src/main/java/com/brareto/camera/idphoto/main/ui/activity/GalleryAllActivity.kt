/*
 * Lists gallery items for the category named by the title argument and routes each tap. A gender
 * toggle flips genderLiveData, and its observer reloads features and relabels the switch. A tap
 * sends a logged-out user to login and a non-VIP user on a VIP item to the VIP page. Otherwise it
 * logs a stats event and opens the camera with the item's id and size. Providers come from
 * findProvider, which keeps one instance per type in the shared registry.
 */
package com.brareto.camera.idphoto.main.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.camera.idphoto.common.bean.UmengKey
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.setClickListener
import com.brareto.architecture.extens.stringArg
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.bean.GalleryItem
import com.brareto.camera.idphoto.main.databinding.MainActivityGalleryAllBinding
import com.brareto.camera.idphoto.main.databinding.MainItemGalleryAllBinding
import com.brareto.camera.idphoto.main.vm.GalleryAllViewModel
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.camera.idphoto.providers.camera.CameraProvider
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import com.brareto.utils_standard.util.ClickUtils
import provider.ProviderBase
import provider.ProviderRegistry
import account.AccountFeatureFlags
import account.AccountManager

// Returns the cached provider instance, creating and initialising it from its registered class on first use.
private inline fun <reified T : ProviderBase> findProvider(): T {
    // The registry lock keeps two threads from creating and initialising the same provider at
    // once.
    val provider = synchronized(ProviderRegistry) {
        var cached = ProviderRegistry.providerInstances[T::class.java] as? T
        if (cached == null) {
            val clazz = ProviderRegistry.providerClasses[T::class.java]
            if (clazz != null) {
                cached = try {
                    val instance = clazz.newInstance() as T
                    // The instance is cached after init runs, so one whose init throws is not
                    // cached and a later lookup tries again.
                    instance.init(application.applicationContext)
                    ProviderRegistry.providerInstances[T::class.java] = instance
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
        cached
    }
    // A missing registered class or a failed creation leaves null here, so such a lookup throws.
    return provider
        ?: throw NullPointerException("not found provider impl : " + T::class.java.simpleName + " , please check @Provider")
}

class GalleryAllActivity : BaseActivity<MainActivityGalleryAllBinding>() {

    private lateinit var adapter: BaseQuickAdapter<GalleryItem, BaseDataBindingHolder<MainItemGalleryAllBinding>>

    private val title: String? by stringArg()

    private val viewModel by viewModels<GalleryAllViewModel>()


    override fun initView() {

    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume from the title argument.
        setTitle(title)
    }

    override fun initData() {
        // A missing title gives an empty category.
        viewModel.category = title ?: ""
        binding.clGender.setClickListener {
            // Any value other than "man", including null, becomes "man", and "man" becomes
            // "woman".
            viewModel.genderLiveData.value =
                if (viewModel.genderLiveData.value == "man") "woman" else "man"
        }
        adapter = object : BaseQuickAdapter<GalleryItem, BaseDataBindingHolder<MainItemGalleryAllBinding>>(
            R.layout.main_item_gallery_all,
            viewModel.items
        ) {
            init {
                bindList(viewModel.items)
            }

            override fun convert(holder: BaseDataBindingHolder<MainItemGalleryAllBinding>, item: GalleryItem) {

                holder.dataBinding?.run {
                    setItem(item)
                    root.setClickListener {

                        // Only logged-in users are debounced, and a logged-out tap always opens
                        // login and stops.
                        if (AccountFeatureFlags.isLoggedIn()){
                            if (ClickUtils.isFastClick()) return@setClickListener
                        } else {
                            findProvider<AccountProvider>()
                                .toLoginPage(null)
                            return@setClickListener
                        }


                        // An isVip of null or false counts as free, so only items flagged true are
                        // gated for non-VIP accounts.
                        if (item.isVip == true && !AccountManager.isVip()) {
                            val bundle = Bundle()
                            bundle.putString("from", "首页")
                            findProvider<AccountProvider>()
                                .toVipPage(bundle)
                        } else {
                            // The stats upload and camera launch run in this activity's lifecycle
                            // scope, once the activity is at least created.
                            lifecycleScope.launchWhenCreated {
                                findProvider<StatsProvider>().uploadMapMessage(this@GalleryAllActivity.application,UmengKey.CameraEnter, hashMapOf(Pair("name",item.title?:""), Pair("usertype",if (AccountManager.isVip()) "会员" else "用户")))
                                // A missing id falls back to 0, and a missing size or dimension
                                // falls back to 295 by 413, so Size(300, null) gives 300 by 413.
                                findProvider<CameraProvider>().toCameraActivity(this@GalleryAllActivity,item.id?:0,item.size?.w?:295, item.size?.h?:413)
                            }
                        }
                    }
                }
            }

        }
        binding.rvGallery.adapter = adapter

        // Each gender change calls refreshSwapLabel, tied to this activity's lifecycle, so updates
        // stop when it is destroyed.
        viewModel.genderLiveData.observe(this,::refreshSwapLabel)

    }

    private fun refreshSwapLabel(gender: String?) {
        viewModel.loadFeature()
        // The label reads the current gender from the LiveData, and any value but "woman" shows
        // the second text.
        binding.tvSwap.text = if (viewModel.genderLiveData.value == "woman") "切换到男装" else "切换到女装"
    }
}
