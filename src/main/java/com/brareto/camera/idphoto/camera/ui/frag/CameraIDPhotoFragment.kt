/*
 * Drives an ID-photo camera screen: it takes or imports a picture, fits it to the camera preview,
 * and hands it to IDPhotoViewModel for face checks and upload. The activity-scoped CameraViewModel
 * supplies the preview size, the selected lens and capture. The preview size shapes the preview
 * area, the crop of captured shots and the target size of imports and uploads. Imports arrive as
 * uploadEvents on the shared SelectPicTipViewModel and captures come from the shutter button. Both
 * paths reach the upload only through showConfirmUploadDialog, which checks stored consent and
 * then phone binding. View-model results are turned into navigation through providers resolved
 * from ProviderRegistry.
 */
package com.brareto.camera.idphoto.camera.ui.frag

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.camera.idphoto.camera.databinding.CameraFragmentIdPhotoBinding
import com.brareto.camera.idphoto.camera.ui.aty.VerifyFaceFailActivity
import com.brareto.camera.idphoto.camera.ui.dialog.SelectPicTipDialog
import com.brareto.camera.idphoto.camera.vm.CameraViewModel
import com.brareto.camera.idphoto.camera.vm.IDPhotoViewModel
import com.brareto.camera.idphoto.camera.vm.SelectPicTipViewModel
import com.brareto.camera.idphoto.common.bean.ConfigBean
import com.brareto.camera.idphoto.common.bean.UmengKey
import com.brareto.camera.idphoto.common.ui.BaseFragment
import com.brareto.camera.idphoto.common.ui.dialog.DoubleDialog
import com.brareto.camera.idphoto.common.ui.dialog.showAndWaitResult
import com.brareto.camera.idphoto.providers.ResourceSelectorProvider
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.camera.idphoto.providers.imageloader.toBitmap
import com.brareto.camera.idphoto.providers.imageprocess.ImageProcessProvider
import com.brareto.camera.idphoto.providers.main.MainProvider
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import provider.ProviderBase
import provider.ProviderLazy
import provider.ProviderRegistry
import account.AccountFeatureFlags
import account.AccountManager

class CameraIDPhotoFragment : BaseFragment<CameraFragmentIdPhotoBinding>() {

    /**
     * Activity-scoped, so the capture state, lens and preview size are shared with the host
     * activity, while idPhotoViewModel belongs to this fragment alone.
     */
    private val cameraViewModel: CameraViewModel by activityViewModels()

    private val idPhotoViewModel: IDPhotoViewModel by viewModels()

    private val resourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    private val imageProcessProvider by ProviderLazy(ImageProcessProvider::class.java)

    /**
     * Activity-scoped, so anything else in the same activity that obtains it shares the
     * uploadEvents stream collected in initData.
     */
    private val selectPicTipViewModel by activityViewModels<SelectPicTipViewModel>()

    override fun initData() {
        // The feature id is copied into the fragment-scoped view model here, before any upload
        // path below can start.
        idPhotoViewModel.featureId = cameraViewModel.featureId
        cameraViewModel.previewSize.observe(viewLifecycleOwner) { updatePreviewRatio(it) }
        // Collectors run in the view lifecycle scope, so they end when the view is destroyed and
        // are started again when initData runs for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            selectPicTipViewModel.uploadEvents.collect {
                val selectPicPath =
                    resourceSelectorProvider.selectPhotos(1, 1)?.getOrNull(0)
                // The crop targets the current preview size; if none has been published yet it
                // falls back to 295 by 413, the same fallback the upload uses.
                val croppedPath = resourceSelectorProvider.cropPhoto(
                    selectPicPath,
                    cameraViewModel.previewSize.value?.width ?: 295,
                    cameraViewModel.previewSize.value?.height ?: 413
                )
                // A null crop result ends this event with no upload; otherwise the cropped path
                // enters the same consent flow as the OK button.
                croppedPath?.let {
                    showConfirmUploadDialog(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            idPhotoViewModel.warningFlow.collect {
                // The cast assumes the host is a LibActivity and throws ClassCastException
                // otherwise; the pair's two values are passed on in order.
                VerifyFaceFailActivity.start(
                    requireActivity() as LibActivity<*>,
                    it.first,
                    it.second
                )
            }
        }
    }

    override fun initView() {
        bindViewModel(idPhotoViewModel)
        binding.vm = idPhotoViewModel
        binding.cameraVm = cameraViewModel

        binding.tvSwitchCamera.setDebouncedClick(call = {
            cameraViewModel.toggleCameraSelector()
        })
        binding.flTakePhoto.setDebouncedClick(call = {
            viewLifecycleOwner.lifecycleScope.launch {
                // The same stats params are built for the import button, differing only in the
                // name value.
                val params = HashMap<String, Any>()
                params["name"] = "拍照"
                params["usertype"] = if (AccountManager.isVip) {
                    "会员"
                } else {
                    "用户"
                }
                requireProvider<StatsProvider>().uploadMapMessage(
                    AppContextHolder.application,
                    UmengKey.CameraStart,
                    params
                )
                val pictureUri = cameraViewModel.takePhoto(requireActivity())

                //take picture、check vertical flip、center crop
                if (pictureUri == null) {
                    idPhotoViewModel.bitmapLiveData.value = null
                    return@launch
                }
                var finalBitmap: Bitmap? = pictureUri.toBitmap()
                if (finalBitmap == null) {
                    idPhotoViewModel.bitmapLiveData.value = null
                    return@launch
                }

                // Only shots from the front lens are flipped, and this happens before the crop, so
                // the crop works on the flipped image.
                if (cameraViewModel.cameraSelector.value == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    finalBitmap = imageProcessProvider.verticalFlip(finalBitmap)
                }

                // Guards against verticalFlip returning null; a null bitmap skips the crop and is
                // stored as null.
                if (finalBitmap != null) {
                    val previewSize = cameraViewModel.previewSize.value
                    // Without a published preview size the bitmap is stored uncropped.
                    if (previewSize != null) {
                        finalBitmap = imageProcessProvider.centerCrop(
                            finalBitmap,
                            previewSize
                        )
                    }
                }
                idPhotoViewModel.bitmapLiveData.value = finalBitmap
            }
        })

        binding.tvImportPic.setDebouncedClick(call = {
            viewLifecycleOwner.lifecycleScope.launch {
                val params = HashMap<String, Any>()
                params["name"] = "上传照片"
                params["usertype"] = if (AccountManager.isVip) {
                    "会员"
                } else {
                    "用户"
                }
                requireProvider<StatsProvider>().uploadMapMessage(
                    AppContextHolder.application,
                    UmengKey.CameraStart,
                    params
                )
                // Showing the dialog is the last step here; the import itself continues in the
                // uploadEvents collector in initData.
                SelectPicTipDialog().show(parentFragmentManager, "SelectPicTipDialog")
            }
        })

        // Passes no crop path, unlike the import flow, so the upload receives a null cropPath.
        binding.ivOk.setDebouncedClick(call = {
            showConfirmUploadDialog()
        })

        binding.ivCancel.setDebouncedClick(call = {
            idPhotoViewModel.bitmapLiveData.value = null
        })

        // Each result pairs a task value with an image value, and both go to the wait page
        // together with idPhotoViewModel.srcPath.
        idPhotoViewModel.uploadResult.observe(viewLifecycleOwner) {
            openWaitPage(it)
        }

        idPhotoViewModel.limitReached.observe(viewLifecycleOwner) {
            openVipPage(it)
        }
    }

    private fun updatePreviewRatio(size: Size) {
        // For a size of 480 by 640 the ratio string is 480:640, which ConstraintLayout reads as
        // width to height and applies to the spacer's free dimension.
        val aspectRatio = "${size.width}:${size.height}"
        val spacePreviewArea = binding.spacePreviewArea
        val params = spacePreviewArea.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = aspectRatio
        spacePreviewArea.layoutParams = params
    }


    private fun showConfirmUploadDialog(cropPath: String? = null) {
        viewLifecycleOwner.lifecycleScope.launch {
            //使用协程检测
            //1、已同意过直接上传
            //2、未同意过显示dialog
            if (AccountFeatureFlags.isUploadConfirmed) {
                uploadAfterPhoneCheck(cropPath)
            } else {
                val result = DoubleDialog.newInstance(
                        "确认上传服务器",
                        "点击同意将上传人脸数据到服务器用于人脸编辑",
                        "同意",
                        "拒绝"
                    ).showAndWaitResult(parentFragmentManager)
                if (result == true) {
                    AccountFeatureFlags.setUploadConfirmed(true)
                    uploadAfterPhoneCheck(cropPath)
                }
            }
        }
    }

    private fun openVipPage(limitReached: Boolean) {
        val params = Bundle()
        // Every call opens the VIP page with the same fixed from value, whatever limitReached
        // holds.
        params.putString("from", "提交任务")
        requireProvider<AccountProvider>().toVipPage(params)
    }

    private fun openWaitPage(taskAndImage: Pair<String, String>) {
        requireProvider<MainProvider>().toWaitPage(
            taskAndImage.first,
            taskAndImage.second,
            idPhotoViewModel.srcPath
        )
    }

    /**
     * phone dialog
     */
    private fun uploadAfterPhoneCheck(cropPath: String?) {
        // If userInfo or user is null, the safe-call gives null, which is not equal to false, so
        // the upload goes ahead without the phone dialog.
        if (ConfigBean.aos_Number == "1" && AccountManager.userInfo?.user?.isBindingMobile == false) {
            // While this dialog is shown nothing is uploaded; the user has to trigger the upload
            // again.
            requireProvider<MainProvider>().showPhoneDialog()
        } else {
            idPhotoViewModel.verifyFaceAndUpload(
                viewLifecycleOwner,
                cropPath,
                cameraViewModel.previewSize.value?.width ?: 295,
                cameraViewModel.previewSize.value?.height ?: 413
            )
        }
    }

    /**
     * Returns the registered implementation of [T], creating and initialising it on first use.
     */
    private inline fun <reified T : ProviderBase> requireProvider(): T {
        // Lookup and creation run under a lock on ProviderRegistry, so concurrent callers cannot
        // create two instances of the same type.
        val provider: T? = synchronized(ProviderRegistry) {
            // A cached instance wins; a registered class is instantiated only when no instance has
            // been stored for T.
            ProviderRegistry.providerInstances[T::class.java] as? T
                ?: ProviderRegistry.providerClasses[T::class.java]?.let { implClass ->
                    try {
                        // Class.newInstance needs an accessible no-argument constructor. Every
                        // failure, including exceptions thrown by init, is printed and turns into
                        // null.
                        val created = implClass.newInstance() as T
                        // The instance is stored after init runs. If init throws, this call ends
                        // in the NullPointerException below, and later calls try again.
                        created.init(AppContextHolder.application.applicationContext)
                        ProviderRegistry.providerInstances[T::class.java] = created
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
        // A type with no registered class, or one whose creation failed, ends here in a
        // NullPointerException that names the missing provider.
        return provider
            ?: throw NullPointerException("not found provider impl : " + T::class.java.simpleName + " , please check @Provider")
    }

}
