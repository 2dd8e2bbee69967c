/*
 * Shows why a face photo failed verification, with an image banner below it. The caller posts the
 * bitmap on a LiveEventBus channel and passes the fail codes as intent extras. initData reads
 * both: the codes go to data binding and the image comes from the sticky event. The view model's
 * banner LiveData sets the banner's aspect ratio, visibility and data. The image channel is reset
 * to null on destroy, so a later sticky observer gets null, which initData skips.
 */
package com.brareto.camera.idphoto.camera.ui.aty

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.extens.intArrayListArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.camera.databinding.CameraActivityVerifyFaceFailBinding
import com.brareto.camera.idphoto.camera.vm.VerifyFaceViewModel
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.toast.toast
import com.youth.banner.indicator.CircleIndicator

class VerifyFaceFailActivity : BaseActivity<CameraActivityVerifyFaceFailBinding>() {

    companion object {
        fun start(aty: LibActivity<*>, image: Bitmap, failLists: ArrayList<Int>) {
            val bundle = Bundle()
            // The bitmap goes through the event bus, not the bundle, and is posted before start so
            // the new screen receives it as the sticky value.
            LiveEventBus.get<Bitmap>("VerifyFaceFailActivityKeyImage").post(image)
            bundle.putIntegerArrayList("failLists", failLists)
            aty.startActivityWithCallback(VerifyFaceFailActivity::class.java, bundle)
        }
    }

    private val viewModel by viewModels<VerifyFaceViewModel>()

    // Read from the intent extras under the property name "failLists"
    private val failLists: ArrayList<Int>? by intArrayListArg()

    override fun initData() {
        // With no fail codes there is nothing to explain, so the screen closes at once and shows a
        // toast.
        if (failLists.isNullOrEmpty()) {
            finish()
            toast("图片检测结果异常，请稍后重试")
            return
        }
        binding.failList = failLists
        LiveEventBus.get<Bitmap>("VerifyFaceFailActivityKeyImage").observeSticky(this) {
            if (it == null) {
                return@observeSticky
            }
            binding.ivImage.setImageBitmap(it)
        }
        viewModel.bannerLiveData.observe(this){
            if (viewModel.banners.size > 0){
                binding.banner.layoutParams = binding.banner.layoutParams.apply {
                    this as ConstraintLayout.LayoutParams
                    // Each side falls back on its own when empty. For example, sizeW "16" with an
                    // empty sizeH gives "16:185", and both empty give "344:185".
                    dimensionRatio = (if (TextUtils.isEmpty(viewModel.banners.getOrNull(0)?.sizeW)) "344" else viewModel.banners.getOrNull(0)?.sizeW) + ":" + ( if (TextUtils.isEmpty(viewModel.banners.getOrNull(0)?.sizeH)) "185" else viewModel.banners.getOrNull(0)?.sizeH)
                }
                binding.banner.visibility = View.VISIBLE
            }else{
                binding.banner.visibility = View.GONE
            }
            binding.banner.setDatas(viewModel.banners)
        }
        bannerAdapter.setDatas(viewModel.banners)
        viewModel.loadBanner()
    }

    private val bannerAdapter: ImageBannerAdapter by lazy {
        ImageBannerAdapter(emptyList())
    }

    override fun initView() {
        binding.btnReshoot.setDebouncedClick {
            finish()
        }
        // Lets the banner follow this activity's lifecycle.
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setIndicator(CircleIndicator(this))
        binding.banner.setAdapter(bannerAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Overwrites the sticky bitmap with null so it is not shown again on a later screen.
        LiveEventBus.get<Any>("VerifyFaceFailActivityKeyImage").post(null)
    }
}
