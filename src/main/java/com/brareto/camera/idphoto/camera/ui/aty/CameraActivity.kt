/*
 * Camera screen that starts a preview through the view model, wires the flash, camera-switch, back
 * and tap-to-focus controls, and hosts one ID-photo fragment picked by the type argument. initView
 * sets up views and the camera; initData binds the view model, adds the fragment, collects
 * take-photo and focus events while resumed, and observes flash mode and preview size. The job
 * field holds the running focus-indicator coroutine, so each new focus event cancels the previous
 * one. A capture plays a white flash and then shrinks the captured image onto a target view.
 */
package com.brareto.camera.idphoto.camera.ui.aty

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.util.Size
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.brareto.architecture.extens.intArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.camera.idphoto.camera.R
import com.brareto.camera.idphoto.camera.bean.CameraFocusEventBean
import com.brareto.camera.idphoto.camera.bean.CameraTakePhotoEventBean
import com.brareto.camera.idphoto.camera.databinding.CameraActivityBinding
import com.brareto.camera.idphoto.camera.ui.frag.CameraIDPhotoFragment
import com.brareto.camera.idphoto.camera.vm.CameraFlashMode
import com.brareto.camera.idphoto.camera.vm.CameraViewModel
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.utils_standard.util.StatusBarUtil
import gesture.GestureTouchListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CameraActivity : BaseActivity<CameraActivityBinding>() {

    private val viewModel: CameraViewModel by viewModels()

    /**
     * These are nullable ints; initData falls back to 0 for featureId and to 295×413 for w and h
     * when they are missing.
     */
    private val type by intArg()
    private val featureId by intArg()
    private val w by intArg()
    private val h by intArg()

    /**
     * Focus-indicator timer; it is cancelled at the start of every focus event, so a stale timeout
     * cannot show the fail view over a newer focus.
     */
    private var job: Job? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        //沉浸式
        StatusBarUtil.setImmersive(this, false)

        binding.vm = viewModel
        viewModel.startCamera(this, binding.previewView)

        binding.ivFlashBtn.setDebouncedClick {
            // Cycles AUTO → ON → OFF → AUTO; any other value, null included, goes to AUTO.
            viewModel.flashMode.value = when (viewModel.flashMode.value) {
                CameraFlashMode.AUTO -> CameraFlashMode.ON
                CameraFlashMode.ON -> CameraFlashMode.OFF
                else -> CameraFlashMode.AUTO
            }
        }

        binding.ivSwitchCamera.setDebouncedClick {
            it.animate()
                .rotation(360f)
                .setDuration(600L)
                .withEndAction {
                    // Resetting to 0 lets the next tap turn a full circle again; left at 360 the
                    // rotation(360f) call would not move.
                    it.rotation = 0f
                }
                .start()
            viewModel.toggleCameraSelector()
        }

        binding.ivBack.setDebouncedClick {
            onBackPressed()
        }
        binding.previewView.setOnTouchListener(GestureTouchListener {
            viewModel.focusPoint(this, binding.previewView, it)
        })
    }

    override fun initData() {
        bindViewModel(viewModel)

        // featureId is set before the fragment is added.
        viewModel.featureId = featureId ?: 0
        // Only type 1 is supported; any other type shows a toast and finishes, returning before
        // any collector or observer is set up.
        when (this.type) {
            1 -> {
                val cameraFragment = CameraIDPhotoFragment()
                supportFragmentManager.beginTransaction()
                    .add(R.id.flSubContent, cameraFragment, "CameraIDPhotoFragment")
                    .show(cameraFragment)
                    .commit()
            }

            else -> {
                toast("数据错误")
                finish()
                return
            }
        }


        // launchWhenResumed suspends collection while the activity is not resumed, so events are
        // handled only while it is on screen.
        lifecycleScope.launchWhenResumed {
            viewModel.takePhotoEvents.collect { evt ->
                if (evt.targetView != null) showSaveAnim(true, evt)

                // The overlay is left visible after the flash; it only disappears because its
                // alpha ends at 0.
                binding.vFlashAnim.visibility = View.VISIBLE

                // 白闪效果，总时长 400ms
                ObjectAnimator.ofFloat(*floatArrayOf(0f, 0.3f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f, 0.1f, 0f)).apply {
                    // With no target object, the value is applied by hand in the update listener:
                    // alpha peaks at 0.6 early on, then steps down to 0.
                    duration = 400L
                    addUpdateListener { binding.vFlashAnim.alpha = it.animatedValue as Float }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // The fly-to-target starts only after the flash ends; with no
                            // targetView it just hides the save image.
                            animateToTarget(evt)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    start()
                }
            }
        }


        lifecycleScope.launchWhenResumed {
            viewModel.focusEvents.collect { event ->
                job?.cancel()
                when (event) {
                    is CameraFocusEventBean.Start -> {
                        // Start resets the indicator to 1.3× scale and transparent, and stops and
                        // clears any success or fail mark left from the previous focus.
                        binding.vFocusView.scaleX = 1.3f
                        binding.vFocusView.scaleY = 1.3f
                        binding.vFocusView.alpha = 0f
                        binding.vFocusSuccessView.animate().cancel()
                        binding.vFocusFailView.animate().cancel()
                        binding.vFocusSuccessView.alpha = 0f
                        binding.vFocusFailView.alpha = 0f
                        event.apply {
                            // The event coordinates are relative to the preview, so the preview
                            // offset is added and half the indicator size subtracted to centre it;
                            // e.g. x=100, preview x=0, width 60 gives 70.
                            binding.vFocusView.x = x + binding.previewView.x - binding.vFocusView.width / 2
                            binding.vFocusView.y = y + binding.previewView.y - binding.vFocusView.height / 2
                            binding.vFocusView.animate().scaleX(1f).scaleY(1f).alpha(1f).start()
                        }

                        // If no End arrives within 3 s (End cancels this job), the fail mark shows
                        // and the indicator fades 1 s later.
                        job = lifecycleScope.launchWhenResumed {
                            delay(3_000)
                            // 超时失败
                            binding.vFocusFailView.animate().alpha(1f).start()
                            delay(1_000)

                            binding.vFocusView.animate().alpha(0f).start()
                        }
                    }

                    is CameraFocusEventBean.End -> {
                        // The success or fail mark stays at alpha 1 after the indicator fades,
                        // until the next Start resets it.
                        job = lifecycleScope.launchWhenResumed {
                            event.apply {
                                if (success) {
                                    binding.vFocusSuccessView.animate().alpha(1f).start()
                                } else {
                                    binding.vFocusFailView.animate().alpha(1f).start()

                                }
                            }

                            delay(1_000)

                            binding.vFocusView.animate().alpha(0f).start()

                        }


                    }
                }

            }
        }

        viewModel.flashMode.observe(this) {
            binding.ivFlashBtn.setImageResource(
                when (it) {
                    CameraFlashMode.AUTO -> R.drawable.camera_icon_flash_auto
                    CameraFlashMode.ON -> R.drawable.camera_icon_flash_on
                    else -> R.drawable.camera_icon_flash_off
                }
            )
        }

        // The preview keeps a width:height ratio via ConstraintLayout, e.g. Size(295, 413) gives
        // "295:413".
        viewModel.previewSize.observe(this) { size ->

            val ratioString = "${size.width}:${size.height}"
            val previewView = binding.previewView

            val params = previewView.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratioString

            previewView.layoutParams = params

        }

        // Assigned after the observer is registered, so the initial size passes through it.
        viewModel.previewSize.value = Size(w ?: 295, h ?: 413)

    }

    /**
     * Clears earlier translation and scale so each capture starts at full size over the preview;
     * called with false and null to hide it.
     */
    private fun showSaveAnim(show: Boolean, evt: CameraTakePhotoEventBean?) {
        binding.ivPhotoSaveAnim.scaleX = 1f
        binding.ivPhotoSaveAnim.scaleY = 1f
        binding.ivPhotoSaveAnim.translationX = 0f
        binding.ivPhotoSaveAnim.translationY = 0f
        binding.ivPhotoSaveAnim.visibility = if (show) View.VISIBLE else View.GONE
        Glide.with(this).load(evt?.imageUri).into(binding.ivPhotoSaveAnim)
    }

    /**
     * Scale is the target-to-preview size ratio, e.g. a 100×140 target over a 1000×1400 preview
     * gives 0.1; dx and dy are the on-screen offset between the two views' top-left corners.
     */
    private fun animateToTarget(evt: CameraTakePhotoEventBean) {
        evt.targetView?.let { target ->
            val previewLoc = intArrayOf(0, 0)
            val targetLoc = intArrayOf(0, 0)
            binding.previewView.getLocationOnScreen(previewLoc)
            target.getLocationOnScreen(targetLoc)
            val scaleX = target.width / binding.previewView.width.toFloat()
            val scaleY = target.height / binding.previewView.height.toFloat()
            val dx = targetLoc[0] - previewLoc[0].toFloat()
            val dy = targetLoc[1] - previewLoc[1].toFloat()

            // Ending and cancelling both hide the image, so an interrupted animation does not
            // leave it showing.
            binding.ivPhotoSaveAnim.animate()
                .translationX(dx)
                .translationY(dy)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setDuration(400L)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        showSaveAnim(false, null)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        showSaveAnim(false, null)
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                }).start()
        } ?: run {
            // With no target, the image is hidden at once, without moving.
            showSaveAnim(false, null)
        }
    }
}
