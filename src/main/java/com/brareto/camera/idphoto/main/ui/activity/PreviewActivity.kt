/*
 * Shows the preview of a generated ID photo and lets the user switch templates and gender, save
 * the result or reshoot. initView seeds the view model from the launch arguments. initData wires
 * the clicks and the LiveData observers, then fetches the feature list. When a task is submitted,
 * requestTask polls it every 3 seconds in the single `job`. Polling stops when a result or failure
 * arrives, or in onPause, and onResume restarts it while a non-empty taskId remains. The three
 * find*Provider functions look up a cached provider in ProviderRegistry, or create, initialise and
 * cache one under a lock.
 */
package com.brareto.camera.idphoto.main.ui.activity

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope

import com.brareto.architecture.base.application
import com.brareto.architecture.extens.clickEnable
import com.brareto.architecture.extens.intArg
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.architecture.extens.stringArg
import com.brareto.camera.idphoto.common.R
import com.brareto.camera.idphoto.common.bean.UmengKey
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.common.ui.dialog.DoubleDialog
import com.brareto.camera.idphoto.common.ui.dialog.showAndWaitResult
import com.brareto.camera.idphoto.main.databinding.MainActivityPreviewBinding
import com.brareto.camera.idphoto.main.ui.fragment.PreviewItemFragment
import com.brareto.camera.idphoto.main.vm.PreviewViewModel
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.camera.idphoto.providers.camera.CameraProvider
import com.brareto.camera.idphoto.providers.imageloader.load
import com.brareto.camera.idphoto.providers.stats.StatsProvider


import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import account.AccountManager
import provider.ProviderRegistry

/**
 * Screen-level controller: every network and state change goes through PreviewViewModel, and the
 * activity only reacts to its LiveData.
 */
class PreviewActivity : BaseActivity<MainActivityPreviewBinding>() {
    /**
     * path seeds resultImageUrl and the first results entry, oriPath the image, and maskPath the
     * mask URL; see initView.
     */
    private val path by stringArg()
    private val oriPath by stringArg()
    private val maskPath by stringArg()
    private val featureId by intArg()
    /**
     * The polling coroutine, if any; requestTask cancels the previous one, so at most one loop
     * runs through this field.
     */
    var job: Job? = null
        private set
    /**
     * Replaced with a new adapter each time `tags` emits.
     */
    lateinit var adapter: FragmentPagerAdapter
    private val viewModel: PreviewViewModel by viewModels()
    /**
     * Backs getItem of the current adapter and is rebuilt in step with each `tags` emission.
     */
    private val fragments = ArrayList<PreviewItemFragment>()
    override fun initData() {
        val map = hashMapOf<String, Any>().apply {
            put("name", "照片预览")
            put("usertype", if (AccountManager.isMember()) "会员" else "用户")
        }
        findStatsProvider().uploadMapMessage(application, UmengKey.CameraSuccess, map)
        binding.clLoading.clickEnable {}
        binding.tvReDo.clickEnable {
            // Reopens the camera with the current feature and the selected size, falling back to 0
            // and 295x413, then closes this screen.
            lifecycleScope.launchWhenCreated {
                findCameraProvider().toCameraActivity(
                    this@PreviewActivity,
                    viewModel.featureId.value ?: 0,
                    viewModel.selectedItem.value?.size?.w ?: 295,
                    viewModel.selectedItem.value?.size?.h ?: 413
                )
                finish()
            }
        }
        binding.clSwap.clickEnable {
            // Any value other than "man", including null, becomes "man", so the first tap from an
            // unset gender selects "man".
            viewModel.gender.value = if (viewModel.gender.value == "man") {
                "woman"
            } else {
                "man"
            }
            // The label names the gender the next tap would switch to.
            binding.tvSwap.text = if (viewModel.gender.value == "woman") {
                "换男装"
            } else {
                "换女装"
            }
            // Reloads the features so the templates match the new gender.
            viewModel.getFeature()
        }
        viewModel.run {
            selectedItem.observe(this@PreviewActivity) {
                binding.cvShow.run {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // Keeps the preview card at the template's aspect ratio, e.g. a 295x413 size
                    // gives "295:413".
                    params.dimensionRatio = "${it.size?.w ?: 295}:${it.size?.h ?: 413}"
                    layoutParams = params
                }
            }
            // Fires after a successful download; the share screen receives both the local file URI
            // and the remote result URL.
            downloadedUri.observe(this@PreviewActivity) { 
                val map = hashMapOf<String, Any>().apply {
                    put("name", "保存成功")
                    put("usertype", if (AccountManager.isMember()) "会员" else "用户")
                }
                findStatsProvider().uploadMapMessage(application, UmengKey.CameraSuccess, map)
                startActivityWithCallback(
                    ShareActivity::class.java,
                    Bundle().apply {
                        putString("localUri", it)
                        putString("oriPath", viewModel.resultImageUrl.value)
                    }
                )
             }
            // Sends the user to the VIP page when the view model reports the quota is used up.
            quotaExceeded.observe(this@PreviewActivity) {
                findAccountProvider().toVipPage(Bundle().apply { putString("from", "切换模板") })
            }
            taskSubmitted.observe(this@PreviewActivity) {
                // An unset taskId is passed as "", and polling still starts with it.
                requestTask(viewModel.taskId.value ?: "")
            }
            resultReady.observe(this@PreviewActivity) {
                // A ready result ends polling; the view model is left to publish the image.
                job?.cancel()
            }
            failedFeatureId.observe(this@PreviewActivity) {
                // Polling stops before the retry dialog, so no fetch runs while the user decides.
                job?.cancel()
                showRedoDialog(it)
            }
            tags.observe(this@PreviewActivity) {
                // Fragments are recreated for every emission so positions match the new tag list.
                fragments.clear()
                for (tag in it) {
                    fragments.add(PreviewItemFragment.newInstance(tag))
                }
                adapter = object : FragmentPagerAdapter(
                    supportFragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                ) {
                    override fun getCount(): Int {
                        // Uses the emitted list's size, which equals fragments.size because both
                        // are built from the same list above.
                        return it.size
                    }

                    override fun getItem(position: Int): Fragment {
                        return fragments[position]
                    }

                    override fun getPageTitle(position: Int): CharSequence {
                        return it[position].title ?: ""
                    }
                }
                binding.vpContent.adapter = adapter
                // Tabs take their labels from getPageTitle, with "" for tags without a title.
                binding.xtbStyle.setupWithViewPager(binding.vpContent)
            }
        }
        // Sets the label for the gender already in the view model before any tap.
        binding.tvSwap.text = if (viewModel.gender.value == "woman") {
            "换男装"
        } else {
            "换女装"
        }
        // Initial feature load; the tags observer above builds the pager from its result.
        viewModel.getFeature()
    }

    override fun initView() {
        bindViewModel(viewModel)
        binding.vm = viewModel
        viewModel.resultImageUrl.value = path
        viewModel.image.value = oriPath
        viewModel.featureId.value = featureId
        viewModel.maskUrl.value = maskPath
        // Records the incoming photo as the result for its feature, using 0 and "" when the
        // arguments are missing.
        viewModel.results.add((featureId ?: 0) to (path ?: ""))
        binding.ivGif.load(R.drawable.common_loading)
        // The wv view is shown only to non-members.
        if (AccountManager.isMember()) {
            binding.wv.visibility = View.GONE
        } else {
            binding.wv.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // While processing, back asks first; only an explicit true result confirms, and a
        // dismissed dialog leaves everything running.
        if (viewModel.loading.value == true) {
            lifecycleScope.launch {
                val confirmed = DoubleDialog.newInstance(
                    "提示",
                    "照片正在处理中，确认退出吗？",
                    "确认",
                    "取消"
                )
                    .showAndWaitResult(supportFragmentManager) == true
                if (confirmed) {
                    // Stops polling, deletes the server task and clears the loading flag, but
                    // stays on this screen; a later back press finishes it.
                    job?.cancel()
                    viewModel.deleteTask()
                    viewModel.loading.value = false
                }
            }
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Polling never outlives the visible screen; loading is cleared so save and back work
        // after returning.
        job?.cancel()
        viewModel.loading.value = false
    }

    override fun onResume() {
        super.onResume()
        // Resumes polling for a task still in progress; null or empty ids are skipped.
        viewModel.taskId.value?.takeIf { it.isNotEmpty() }?.let {
            requestTask(it)
        }
        // The save action is re-registered on every resume.
        setRightText("保存") {
            val map = hashMapOf<String, Any>().apply {
                put("name", "保存")
                put("usertype", if (AccountManager.isMember()) "会员" else "用户")
            }
            findStatsProvider().uploadMapMessage(application, UmengKey.CameraStart, map)
            // Only a strict false proceeds, so taps are ignored while loading is true or still
            // unset.
            if (viewModel.loading.value == false) {
                if (AccountManager.isMember()) {
                    viewModel.download(this@PreviewActivity)
                } else {
                    val bundle = Bundle()
                    bundle.putString("from", "保存")
                    findAccountProvider().toVipPage(bundle)
                }
            }
        }
    }

    // Polls the task state every 3 seconds until the job is cancelled.
    private fun requestTask(taskId: String) {
        // Cancelling first guarantees a single polling loop even when taskSubmitted and onResume
        // both call in.
        job?.cancel()
        // launchWhenCreated pauses the loop while the lifecycle is below CREATED; the loop ends
        // only through cancel.
        job = lifecycleScope.launchWhenCreated {
            while (true) {
                viewModel.fetchTaskInfo(taskId)
                // Waits 3000 ms after each fetch, so requests are spaced by the fetch time plus 3
                // s.
                delay(3000)
            }
        }
    }

    private fun showRedoDialog(failedFeatureId: Int) {
        // Retry dialog shown when a task fails; only an explicit true confirms.
        lifecycleScope.launch {
            val confirmed = DoubleDialog.newInstance(
                "制作失败",
                "您的任务制作失败，点击重试可重新制作",
                "重试",
                "取消"
            )
                .showAndWaitResult(supportFragmentManager) == true
            if (confirmed) {
                // Resubmits with the failed feature and the current selection, which may be null.
                viewModel.submitTask(failedFeatureId, viewModel.selectedItem.value)
            }
        }
    }
}

// Returns the cached provider or creates, registers and initialises the registered implementation.
private fun findStatsProvider(): StatsProvider {
    val registry = ProviderRegistry
    // Locking the registry object stops two threads from each creating and caching an instance.
    val provider = synchronized(registry) {
        var found = registry.providerInstances[StatsProvider::class.java] as? StatsProvider
        if (found == null) {
            // providerClasses maps the interface to its implementation class; with no entry, found
            // stays null and the call throws below.
            val providerClass = registry.providerClasses[StatsProvider::class.java]
            if (providerClass != null) {
                found = try {
                    // newInstance needs an accessible no-argument constructor, and init runs
                    // before caching, so an instance whose init throws is never stored.
                    val instance = providerClass.newInstance() as StatsProvider
                    instance.init(application.applicationContext)
                    registry.providerInstances[StatsProvider::class.java] = instance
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
        found
    }
    // Throws when the provider is neither cached nor creatable.
    return provider ?: throw NullPointerException(
        "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
    )
}

// Returns the cached provider or creates, registers and initialises the registered implementation.
private fun findAccountProvider(): AccountProvider {
    val registry = ProviderRegistry
    // Same locked lookup and creation as findStatsProvider, keyed by AccountProvider.
    val provider = synchronized(registry) {
        var found = registry.providerInstances[AccountProvider::class.java] as? AccountProvider
        if (found == null) {
            val providerClass = registry.providerClasses[AccountProvider::class.java]
            if (providerClass != null) {
                found = try {
                    val instance = providerClass.newInstance() as AccountProvider
                    instance.init(application.applicationContext)
                    registry.providerInstances[AccountProvider::class.java] = instance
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
        found
    }
    // Thrown when no AccountProvider implementation is registered or its creation failed.
    return provider ?: throw NullPointerException(
        "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
    )
}

// Returns the cached provider or creates, registers and initialises the registered implementation.
private fun findCameraProvider(): CameraProvider {
    val registry = ProviderRegistry
    // Same locked lookup and creation as findStatsProvider, keyed by CameraProvider.
    val provider = synchronized(registry) {
        var found = registry.providerInstances[CameraProvider::class.java] as? CameraProvider
        if (found == null) {
            val providerClass = registry.providerClasses[CameraProvider::class.java]
            if (providerClass != null) {
                found = try {
                    val instance = providerClass.newInstance() as CameraProvider
                    instance.init(application.applicationContext)
                    registry.providerInstances[CameraProvider::class.java] = instance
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
        found
    }
    // Thrown when no CameraProvider implementation is registered or its creation failed.
    return provider ?: throw NullPointerException(
        "not found provider impl : " + CameraProvider::class.java.simpleName + " , please check @Provider"
    )
}
