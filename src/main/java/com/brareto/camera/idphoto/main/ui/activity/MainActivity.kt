/*
 * Runs the home screen: a banner carousel, a list of gallery categories with a horizontal row of
 * items each, and buttons for VIP, profile and gender. MainViewModel supplies the banners and tags
 * lists. The adapters hold those lists by reference, and the observers redraw the banner when
 * uiState emits and reload features when the gender changes. Every jump to another screen goes
 * through providers got from requireProvider, which creates each one lazily from ProviderRegistry.
 * Login and VIP checks come before any navigation that needs them.
 */
package com.brareto.camera.idphoto.main.ui.activity

import account.AccountFeatureFlags
import account.AccountManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.brareto.camera.idphoto.common.bean.UmengKey
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.Resource
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.matchStatusBarHeight
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.common.bean.BannerBean
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.bean.GalleryTag
import com.brareto.camera.idphoto.main.databinding.MainActivityMainBinding
import com.brareto.camera.idphoto.main.databinding.MainItemGalleryBinding
import com.brareto.camera.idphoto.main.ui.dialog.VipDialog
import com.brareto.camera.idphoto.main.vm.MainViewModel
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.camera.idphoto.providers.camera.CameraProvider
import com.brareto.camera.idphoto.providers.imageloader.load
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.utils_standard.util.ClickUtils
import com.brareto.utils_standard.util.StatusBarUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.BannerConfig
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import gallery.GalleryItemAdapter
import provider.ProviderBase
import provider.ProviderRegistry

/**
 * Returns the registered implementation of [T], creating, caching and initialising it on first use.
 */
private inline fun <reified T : ProviderBase> requireProvider(): T {
    // Lookup and creation run under one lock on the registry, so concurrent first calls for the
    // same type create and init at most one instance.
    val provider: T? = synchronized(ProviderRegistry) {
        var instance = ProviderRegistry.providerInstances[T::class.java] as? T
        if (instance == null) {
            // If no implementation class is registered for T, instance stays null and the function
            // throws below.
            val providerClass = ProviderRegistry.providerClasses[T::class.java]
            if (providerClass != null) {
                instance = try {
                    (providerClass.newInstance() as T).also {
                        it.init(AppContextHolder.application.applicationContext)
                        ProviderRegistry.providerInstances[T::class.java] = it
                    }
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
        instance
    }
    // Throwing here rather than returning null lets every call site in this file use the result
    // directly.
    return provider ?: throw NullPointerException(
        "not found provider impl : " + T::class.java.simpleName + " , please check @Provider"
    )
}

class MainActivity : BaseActivity<MainActivityMainBinding>() {

    private val viewModel by viewModels<MainViewModel>()

    /**
     * Observers are registered before the loads start so their results are seen, and the adapters
     * are built first because they hold the view model's lists by reference.
     */
    override fun initData() {
        initObservers()
        initClick()

        initBanner()
        initItem()

        viewModel.loadBanner()
        viewModel.loadFeature()
    }

    override fun initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)

        // The status bar is transparent, so this spacer takes its height to keep content below it.
        binding.vStatusBarSpace.matchStatusBarHeight()
    }

    private fun initBanner() {
        // The adapter wraps viewModel.banners itself, and updateBanner later passes that same list
        // to setDatas.
        binding.bnImg.setAdapter(object : BannerImageAdapter<BannerBean>(viewModel.banners) {
            override fun onBindView(holder: BannerImageHolder, data: BannerBean?, position: Int, size: Int) {
                holder.imageView.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    load(data?.preImg)
                }
                holder.itemView.apply {
                    setOnClickListener {
                        // A tap passes the bound banner, possibly null, to navigation, which
                        // ignores null.
                        navigation(data)
                    }
                }
            }
        })
        binding.bnImg.setIndicator(CircleIndicator(this))
        binding.bnImg.setIndicatorSelectedColorRes(R.color.main_f50d86)
        binding.bnImg.setIndicatorNormalColorRes(R.color.main_D8D8D8)
        binding.bnImg.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        // Autoplay waits 5000 milliseconds between pages.
        binding.bnImg.setLoopTime(5000)
        // The indicator margins are left 0, top 0, right the library default and bottom 5dp
        // converted to pixels.
        binding.bnImg.setIndicatorMargins(IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(5f)))
        // Autoplay is tied to this activity's lifecycle.
        binding.bnImg.addBannerLifecycleObserver(this)
    }

    private fun initClick() {
        // Three outcomes: a logged-out user goes to login, a VIP sees the member dialog, and
        // anyone else goes to the VIP page.
        binding.ivVip.setDebouncedClick {
            if (!AccountFeatureFlags.isLoggedIn()) {
                requireProvider<AccountProvider>().toLoginPage(null)
                return@setDebouncedClick
            }
            if (AccountManager.isVip()) {
                //会员中心
                val time = try {
                    // Keeps the text before the first space of the end value, so "A B" gives "A".
                    // A null anywhere in the chain gives null, and an exception gives " ".
                    AccountManager.userInfo()?.vip?.end?.split(" ")?.get(0)
                } catch (e: Exception) {
                    " "
                }
                val vipDialog = VipDialog().apply {
                    arguments = Bundle().apply {
                        putString("time", time)
                    }
                }
                vipDialog.apply {
                    val supportFragmentManager = this@MainActivity.supportFragmentManager
                    // The tag is the dialog's class name. If a VipDialog is already attached under
                    // it, nothing is added, so repeated taps don't stack dialogs.
                    val existing = supportFragmentManager.findFragmentByTag(vipDialog.javaClass.simpleName)
                    if (existing == null || !(existing is VipDialog)) {
                        val ft = supportFragmentManager.beginTransaction()
                        ft.setCustomAnimations(
                            com.brareto.camera.idphoto.common.R.anim.common_anim_translate_bottom_in,
                            com.brareto.camera.idphoto.common.R.anim.common_anim_translate_bottom_out
                        )
                        ft.add(vipDialog, vipDialog.javaClass.simpleName)
                        // commit is asynchronous, so the dialog is attached after this handler
                        // returns.
                        ft.commit()
                    } else {
                        //dialog已经展示,啥也不用操作
                    }
                }
            } else {
                //开通会员
                val bundle = Bundle().apply {
                    // The VIP page is told which screen it was opened from.
                    putString("from", "首页")
                }
                requireProvider<AccountProvider>().toVipPage(bundle)
            }
        }
        binding.ivPerson.setDebouncedClick {
            requireProvider<AccountProvider>().toPersonPage()
        }
        binding.clGender.setDebouncedClick {
            //切换男装女装
            viewModel.genderLiveData.value = if (viewModel.genderLiveData.value == "man") {
                "woman"
            } else {
                "man"
            }
            // Setting the value notifies the active observer, so updateSwapText has already run
            // before the gender is saved here.
            AccountFeatureFlags.saveGender(viewModel.genderLiveData.value)
        }
    }

    /**
     * Assigned in initItem, which initData calls before anything uses it.
     */
    private lateinit var itemAdapter: BaseQuickAdapter<GalleryTag, BaseDataBindingHolder<MainItemGalleryBinding>>

    private fun initItem() {
        // The adapter's data is viewModel.tags, and bindList receives the adapter together with
        // that same list.
        itemAdapter = object : BaseQuickAdapter<GalleryTag, BaseDataBindingHolder<MainItemGalleryBinding>>(
            R.layout.main_item_gallery, viewModel.tags
        ) {
            init {
                bindList(this, viewModel.tags)
            }

            // Each bind creates a new GalleryItemAdapter and fills it with a copy of
            // item.children. Null children give an empty row.
            override fun convert(holder: BaseDataBindingHolder<MainItemGalleryBinding>, item: GalleryTag) {
                holder.dataBinding?.apply {
                    tvTitle.text = item.title
                    tvAll.setDebouncedClick {
                        //查看全部
                        Bundle().apply {
                            putString("title", item.title)
                            // Only the category title is passed to the full gallery screen.
                            startActivityWithCallback(GalleryAllActivity::class.java, this)
                        }
                    }
                    val galleryItemAdapter = GalleryItemAdapter()
                    rvItem.adapter = galleryItemAdapter
                    galleryItemAdapter.run {
                        data.clear()
                        data.addAll(item.children ?: arrayListOf())
                        notifyDataSetChanged()
                        // Checks run in order: login, fast-click guard, VIP gate, then the camera.
                        setOnItemClickListener { adapter, view, position ->
                            if (!AccountFeatureFlags.isLoggedIn()) {
                                requireProvider<AccountProvider>().toLoginPage(null)
                                return@setOnItemClickListener
                            }
                            // The fast-click guard comes after the login check, so a logged-out
                            // tap always reaches the login page.
                            if (ClickUtils.isFastClick()) {
                                return@setOnItemClickListener
                            }
                            // The position indexes item.children, which is the list copied into
                            // this adapter, so positions line up.
                            val isVip = item.children?.get(position)?.isVip == true
                            if (isVip && !AccountManager.isVip()) {
                                //vip模板点击，且当前用户不是vip，跳转开通会员
                                val bundle = Bundle().apply {
                                    putString("from", "首页")
                                }
                                requireProvider<AccountProvider>().toVipPage(bundle)
                            } else {
                                //跳转拍照
                                lifecycleScope.launchWhenCreated {
                                    val map = hashMapOf<String, Any>().apply {
                                        put("name", item.children?.get(position)?.title ?: "")
                                        // The user type is read at click time, after the VIP gate
                                        // has passed.
                                        put("usertype", if (AccountManager.isVip()) "会员" else "用户")
                                    }
                                    requireProvider<StatsProvider>().uploadMapMessage(
                                        application, UmengKey.CameraEnter, map
                                    )
                                    // A missing child or size falls back to id 0 and size 295 by
                                    // 413.
                                    requireProvider<CameraProvider>().toCameraActivity(
                                        this@MainActivity,
                                        item.children?.get(position)?.id ?: 0,
                                        item.children?.get(position)?.size?.w ?: 295,
                                        item.children?.get(position)?.size?.h ?: 413
                                    )
                                }

                            }
                        }
                    }
                }
            }
        }
        binding.rvItem.adapter = itemAdapter
    }


    /**
     * updateBanner ignores the Resource it gets and reads viewModel.banners directly.
     */
    private fun initObservers() {
        viewModel.uiState.observe(this) {
            updateBanner(it)
        }
        viewModel.genderLiveData.observe(this) {
            updateSwapText(it)
        }
    }

    private fun updateBanner(resource: Resource<*>) {
        if (viewModel.banners.size > 0) {
            (binding.bnImg.layoutParams as ConstraintLayout.LayoutParams).let {
                // The ratio comes from the first banner, with "377" and "421" when a side is
                // empty. For example, sizeW "750" with an empty sizeH gives "750:421".
                it.dimensionRatio =
                    (if (TextUtils.isEmpty(viewModel.banners.getOrNull(0)?.sizeW)) "377" else viewModel.banners.getOrNull(
                        0
                    )?.sizeW) + ":" + (if (TextUtils.isEmpty(
                            viewModel.banners.getOrNull(
                                0
                            )?.sizeH
                        )
                    ) "421" else viewModel.banners.getOrNull(0)?.sizeH)
                binding.bnImg.layoutParams = it
            }
            binding.bnImg.visibility = View.VISIBLE
        } else {
            (binding.bnImg.layoutParams as ConstraintLayout.LayoutParams).let {
                // With no banners the height is set to 50 pixels, since layout params are in
                // pixels, and visibility is left as it was.
                it.height = 50
                binding.bnImg.layoutParams = it
            }
        }
        // The list is always pushed, even when empty.
        binding.bnImg.setDatas(viewModel.banners)
    }

    private fun updateSwapText(gender: String?) {
        // Every emission reloads features, including the first one delivered when the observer
        // becomes active. The label reads the current LiveData value, not the parameter.
        viewModel.loadFeature()
        binding.tvSwap.text = if (viewModel.genderLiveData.value == "woman") {
            "切换到男装"
        } else {
            "切换到女装"
        }
    }

    fun navigation(banner: BannerBean?) {
        if (banner == null) {
            return
        }
        // A banner with no serverUrl does nothing.
        val url = banner.serverUrl ?: return
        val title = banner.title ?: ""
        // A web page is checked first, so it wins when a banner has both flags set.
        if (banner.isWebPage) {
            //跳转H5
            requireProvider<WebProvider>().toWebPage(url, title)
        } else if (banner.isAppNativePage) {
            //跳转原生客户端
            if (!AccountFeatureFlags.isLoggedIn()) {
                requireProvider<AccountProvider>().toLoginPage()
                return
            }
            if (banner.isVip == true && !AccountManager.isVip()) {
                //vip模板点击，且当前用户不是vip，跳转开通会员
                val bundle = Bundle().apply {
                    putString("from", "首页")
                }
                requireProvider<AccountProvider>().toVipPage(bundle)
            } else {
                // A native target carries id, w and h as query parameters of the URL.
                val uri = Uri.parse(url)
                kotlin.runCatching {
                    // A non-numeric id shows a toast and leaves navigation entirely, because
                    // runCatching is inline so the return is non-local. A missing id becomes 0 at
                    // launch.
                    val id = uri.getQueryParameter("id")?.let {
                        try {
                            it.toInt()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            toast("数据错误")
                            return
                        }
                    }
                    // A non-numeric w falls back to 295, and a missing one is null and becomes 295
                    // at launch. h works the same way with 413.
                    val w: Int? = uri.getQueryParameter("w")?.let {
                        try {
                            it.toInt()
                        } catch (e: NumberFormatException) {
                            295
                        }
                    }
                    val h: Int? = uri.getQueryParameter("h")?.let {
                        try {
                            it.toInt()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            413
                        }
                    }
                    // The camera launch is held until the lifecycle is at least CREATED.
                    lifecycleScope.launchWhenCreated {
                        requireProvider<CameraProvider>().toCameraActivity(
                            this@MainActivity, id ?: 0, w ?: 295, h ?: 413
                        )

                    }
                }
            }
        }
    }
}
