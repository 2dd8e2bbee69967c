/*
 * Shows a waiting screen for a task given by intent arguments: it previews the local image, sweeps
 * a line over it and asks the view model for task info every three seconds while the screen is
 * resumed. LiveData from WaitViewModel decides what happens next. taskCreated restarts polling,
 * resultImageUrl opens PreviewActivity and taskStatus offers a retry dialog. needUpgrade opens the
 * account provider's VIP page. Polling is cancelled on pause and restarted on resume.
 */
package com.brareto.camera.idphoto.main.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.architecture.extens.stringArg
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.common.ui.dialog.DoubleDialog
import com.brareto.camera.idphoto.common.ui.dialog.showAndWaitResult
import com.brareto.camera.idphoto.main.databinding.MainActivityWaitBinding
import com.brareto.camera.idphoto.main.vm.WaitViewModel
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.camera.idphoto.providers.imageloader.load
import com.brareto.camera.idphoto.providers.toast.toast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import provider.ProviderRegistry

class WaitActivity : BaseActivity<MainActivityWaitBinding>() {
    private val viewModel: WaitViewModel by viewModels()

    private val taskId: String? by stringArg()

    private val oriPath: String? by stringArg()

    private val localPath: String? by stringArg()

    /**
     * Holds the one polling coroutine; requestTask cancels the previous job before launching, so
     * at most one loop runs at a time.
     */
    private var requestJob: Job? = null

    private var lineAnimator: ObjectAnimator? = null

    override fun initData() {
        if (taskId.isNullOrEmpty()) {
            "数据错误".toast()
            finish()
        }
        // Later code such as onResume, resumeTask and onBackPressed reads the id back from the
        // view model, not from the argument.
        viewModel.taskId.value = taskId
        viewModel.originImageUrl.value = oriPath

        val bitmap = BitmapFactory.decodeFile(localPath)
        binding.ivPre.load(bitmap)

        // Each observer runs on every emission, so repeated values repeat the action.
        viewModel.taskCreated.observe(this, ::resumeTask)
        viewModel.resultImageUrl.observe(this, ::navigateToPreview)
        viewModel.taskStatus.observe(this, ::onTaskFailed)
        viewModel.needUpgrade.observe(this, ::openVipPage)
    }

    /**
     * The success value is ignored; any emission restarts polling with the id stored in the view
     * model.
     */
    private fun resumeTask(success: Boolean?) {
        requestTask(viewModel.taskId.value.orEmpty())
    }

    private fun navigateToPreview(path: String?) {
        // Polling stops before leaving, so no further fetch runs for a finished task.
        requestJob?.cancel()

        val bundle = Bundle()
        bundle.putString("path", path)
        bundle.putString("oriPath", viewModel.taskResult.value?.originUrl)
        bundle.putString("maskPath", viewModel.taskResult.value?.maskUrl)
        // The feature id falls back to 0 when the result or its feature is null.
        bundle.putInt("featureId", viewModel.taskResult.value?.feature?.id ?: 0)
        startActivityWithCallback(PreviewActivity::class.java, bundle)
        finishAfterTransition()
    }

    /**
     * The message is not shown. Polling stays stopped until onResume or a taskCreated emission
     * starts it again.
     */
    private fun onTaskFailed(message: String?) {
        requestJob?.cancel()
        showRedoDialog()
    }

    private fun openVipPage(open: Boolean?) {
        val bundle = Bundle()
        bundle.putString("from", "提交任务")
        // Look up a cached provider instance, otherwise create and initialise one from its registered class
        val provider = synchronized(ProviderRegistry) {
            ProviderRegistry.providerInstances[AccountProvider::class.java] as? AccountProvider
                ?: ProviderRegistry.providerClasses[AccountProvider::class.java]?.let { clazz ->
                    try {
                        val instance = clazz.newInstance() as AccountProvider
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
        } ?: throw NullPointerException(
            "not found provider impl : ${AccountProvider::class.java.simpleName} , please check @Provider"
        )
        provider.toVipPage(bundle)
    }

    private fun startLineAnimation() {
        // This runs from rlBg.post, after layout, so measuredHeight is set. For example, a height
        // of 600 moves ivLine from 0 to 600 px in 3000 ms and back again in 3000 ms, without end.
        lineAnimator = ObjectAnimator.ofFloat(binding.ivLine, "translationY", 0f, binding.rlBg.measuredHeight.toFloat()).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 3000
            start()
        }
    }

    private fun showRedoDialog() {
        lifecycleScope.launch {
            val dialog = DoubleDialog.newInstance("制作失败", "您的任务制作失败，点击重试可重新制作", "重试", "取消")
            // Suspends until the dialog answers; only an explicit true retries, while false or
            // null does nothing.
            val result = dialog.showAndWaitResult(supportFragmentManager)
            if (result == true) {
                viewModel.reTryTask()
            }
        }
    }

    private fun requestTask(taskId: String) {
        requestJob?.cancel()
        // Each pass fetches and then waits 3000 ms; the loop ends only when the job is cancelled
        // or the lifecycle is destroyed.
        requestJob = lifecycleScope.launchWhenCreated {
            while (true) {
                viewModel.fetchTaskInfo(taskId)
                delay(3000)
            }
        }
    }

    override fun initView() {
        bindViewModel(viewModel)
        Log.e("WaitActivity", "initView: ${binding.rlBg.measuredHeight}")
        // Starting the animation is deferred until rlBg has been measured.
        binding.rlBg.post { startLineAnimation() }
    }

    override fun onBackPressed() {
        // With a task id, back asks for confirmation; on confirm the task is deleted and the
        // screen closes.
        if (!viewModel.taskId.value.isNullOrEmpty()) {
            lifecycleScope.launch {
                val dialog = DoubleDialog.newInstance("提示", "照片正在处理中，确认退出吗？", "确认", "取消")
                val result = dialog.showAndWaitResult(supportFragmentManager)
                if (result == true) {
                    viewModel.deleteTask()
                    finish()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // No polling happens while the screen is in the background.
        requestJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator repeats forever, so it is cancelled here.
        lineAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // On resume, an empty task id closes the screen; otherwise polling restarts with the
        // stored id.
        if (viewModel.taskId.value.isNullOrEmpty()) {
            finishAfterTransition()
        } else {
            requestTask(viewModel.taskId.value ?: "")
        }
    }
}
