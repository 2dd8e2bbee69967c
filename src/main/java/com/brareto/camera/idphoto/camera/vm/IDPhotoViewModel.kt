/*
 * Takes either a picked photo file or the bitmap held in bitmapLiveData, beautifies it, checks the
 * detected face, builds a face mask, scales both images to a requested size, saves them as PNGs
 * and uploads the pair to create an AI task. verifyFaceAndUpload drives the whole chain in one
 * coroutine, while a second coroutine shows loading until that one ends. Results leave through
 * warningFlow (the bitmap plus warning codes), uploadResult (the task id and the uploaded image
 * URL) and limitReached, and other failures end in a toast. featureId should be set before
 * calling, since it goes into the task request.
 */
package com.brareto.camera.idphoto.camera.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download.MediaStorage
import com.brareto.architecture.base.application
import com.brareto.architecture.base.Event
import com.brareto.architecture.network.RequestParams
import com.brareto.camera.idphoto.camera.api.suspendCameraApi
import com.brareto.camera.idphoto.common.bean.AITaskBean
import com.brareto.camera.idphoto.common.bean.ConfigBean
import com.brareto.camera.idphoto.common.bean.HttpException
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.providers.aitask.AITaskProvider
import com.brareto.camera.idphoto.providers.imageprocess.FaceDetectionProvider
import com.brareto.camera.idphoto.providers.imageprocess.ImageProcessProvider
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.utils_standard.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import provider.ProviderLazy
import provider.ProviderRegistry
import java.io.File
import kotlin.math.abs

class IDPhotoViewModel : CommonBaseViewModel() {
    var featureId = 0
    val bitmapLiveData = MutableLiveData<Bitmap>()
    private val faceDetectionProvider by ProviderLazy(FaceDetectionProvider::class.java)
    private val imageProcessProvider by ProviderLazy(ImageProcessProvider::class.java)
    val warningFlow = MutableSharedFlow<Pair<Bitmap, ArrayList<Int>>>()
    val uploadResult = MutableLiveData<Pair<String, String>>()
    val limitReached = MutableLiveData<Boolean>()
    /**
     * Set to the saved source PNG path as soon as uploadPic starts, so it changes even when the
     * upload or task creation later fails.
     */
    var srcPath = ""
        private set

    private suspend fun uploadPic(files: Pair<String, String>) {
        srcPath = files.first
        val images = ArrayList<String>()
        images.add(files.first)
        images.add(files.second)
        // 查找已注册的实现，首次使用时创建并初始化
        val aiTaskProvider = synchronized(ProviderRegistry) {
            var impl = ProviderRegistry.providerInstances[AITaskProvider::class.java] as? AITaskProvider
            if (impl == null) {
                val implClass = ProviderRegistry.providerClasses[AITaskProvider::class.java]
                if (implClass != null) {
                    impl = try {
                        // init runs before the instance is cached, so if it throws, nothing is
                        // stored and the next call tries again.
                        val instance = implClass.newInstance() as AITaskProvider
                        instance.init(application.applicationContext)
                        ProviderRegistry.providerInstances[AITaskProvider::class.java] = instance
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
            impl
        } ?: throw NullPointerException("not found provider impl : " + AITaskProvider::class.java.simpleName + " , please check @Provider")
        // Index 0 of the result is the source image URL and index 1 the mask URL, matching the
        // order they were added to images.
        val imagesUploadToHS = aiTaskProvider.imagesUploadToHS(images)
        if (imagesUploadToHS.isNullOrEmpty()) {
            toast("图片上传失败")
            return
        }
        //创建任务
        suspendCameraApi {
            val params = RequestParams()
            params.put("featureId", featureId)
            params.put("image", imagesUploadToHS[0])
            params.put("maskUrl", imagesUploadToHS[1])
            val aiTaskBean = submitTask(params).data as AITaskBean?
            aiTaskBean?.taskId?.let {
                uploadResult.value = Pair(it, imagesUploadToHS[0])
            }
        }.onFailure {
            // Only two server codes are handled: -10004 shows the daily-limit toast and -10005
            // sets limitReached; any other failure ends here with no message.
            if (it is HttpException) {
                if (it.baseBean.code == -10004) {
                    toast("您今日的使用次数已用完")
                } else if (it.baseBean.code == -10005) {
                    limitReached.value = true
                }
            }
        }
    }

    /**
     * A null or empty selectPicPath means the bitmap already held in bitmapLiveData is used; w and
     * h give the final size of both the source and the mask.
     */
    fun verifyFaceAndUpload(viewLifecycleOwner: LifecycleOwner, selectPicPath: String?, w: Int, h: Int) {
        val job = viewModelScope.launch {
            val bitmap = getBitmapByPathOrCamera(selectPicPath)
            if (bitmap == null) {
                toast("图片读取失败，请稍后重试")
                return@launch
            }

            //face check
            val detectionResult = faceDetectionProvider.detection(bitmap)
            if (!detectionResult.isSuccess) {
                toast("照片中未检测到人脸")
                return@launch
            }

            // Warning codes: 1 for any rotation beyond ±20, 2 for no face, 3 for a missing
            // first-face bound or one outside the bitmap, 4 for either side at or below 240 px, 5
            // for more than one face. All checks run, so several codes can be reported together.
            val warningCodes = arrayListOf<Int>()
            // Missing angles count as 0, so they never raise code 1; for example, rotY of -25
            // gives 25 > 20 and adds code 1.
            val rotX = detectionResult.getRotX(0) ?: 0f
            val rotY = detectionResult.getRotY(0) ?: 0f
            val rotZ = detectionResult.getRotZ(0) ?: 0f
            if (abs(rotX) > 20f || abs(rotY) > 20f || abs(rotZ) > 20f) {
                warningCodes.add(1)
            }

            if (detectionResult.faceCount == 0) {
                warningCodes.add(2)
            }

            // With no faces the first bound is null, so a photo with zero faces reports both code
            // 2 and code 3.
            val faceBound = detectionResult.getFaceBound(0)
            if (faceBound == null || faceBound.left < 0 || faceBound.top < 0 || faceBound.bottom > bitmap.height || faceBound.right > bitmap.width) {
                warningCodes.add(3)
            }

            // A 240 x 1000 bitmap still gets code 4, because the limit includes 240.
            if (bitmap.width <= 240 || bitmap.height <= 240) {
                warningCodes.add(4)
            }

            if (detectionResult.faceCount > 1) {
                warningCodes.add(5)
            }

            if (warningCodes.isNotEmpty()) {
                // Nothing is uploaded once any code is found; the loading indicator stays up until
                // emit returns.
                warningFlow.emit(bitmap to warningCodes)
                return@launch
            }

            //生成mask图片
            var maskBitmap = faceDetectionProvider.getFaceMeshRectMask(bitmap)
            if (maskBitmap == null) {
                toast("遮罩图生成失败，请稍后重试")
                return@launch
            }

            // A non-numeric config value falls back to 0, and so does any value of 0 or below,
            // which skips dilation.
            val maskExtension = try {
                ConfigBean.Mask_extension.toInt()
            } catch (e: NumberFormatException) {
                0
            }
            if (maskExtension > 0) {
                maskBitmap = imageProcessProvider.imageDilate(maskBitmap, maskExtension)
                if (maskBitmap == null) {
                    toast("遮罩图膨胀失败，请稍后重试")
                    return@launch
                }
            }
            //同时下采样
            val srcFinalBitmap = ImageUtils.scale(bitmap, w, h)
            val maskFinalBitmap = ImageUtils.scale(maskBitmap, w, h)
            //保存结果
            val filesPath = saveBitmaps(srcFinalBitmap, maskFinalBitmap)
            uploadPic(filesPath)
        }
        // join returns whether the job finished, returned early or threw, so loading is always
        // hidden afterwards; clearing bitmapLiveData means a camera bitmap is used only once.
        viewModelScope.launch {
            loadingEvent.value = Event.of(true)
            job.join()
            loadingEvent.value = Event.of(false)
            bitmapLiveData.value = null
        }
    }

    /**
     * When beautyFace returns null, the unbeautified bitmap is used instead of failing.
     */
    private suspend fun getBitmapByPathOrCamera(picPath: String?) = withContext(Dispatchers.IO) {
        val bitmap = if (picPath.isNullOrEmpty()) {
            bitmapLiveData.value
        } else {
            BitmapFactory.decodeFile(picPath)
        }
        if (bitmap == null) return@withContext null
        val newBitmap = imageProcessProvider.beautyFace(bitmap)
        return@withContext (newBitmap ?: bitmap)
    }

    /**
     * Both names share one millisecond timestamp so the pair match, and the result is ordered
     * (source, mask), which uploadPic relies on.
     */
    private suspend fun saveBitmaps(srcBitmap: Bitmap, maskBitmap: Bitmap) = withContext(Dispatchers.IO) {
        val dir = MediaStorage.getImageDir()
        val now = System.currentTimeMillis()
        val srcFile = File(dir, "src_${now}.png")
        val maskFile = File(dir, "mask_${now}.png")
        ImageUtils.save(srcBitmap, srcFile, Bitmap.CompressFormat.PNG)
        ImageUtils.save(maskBitmap, maskFile, Bitmap.CompressFormat.PNG)
        return@withContext srcFile.absolutePath to maskFile.absolutePath
    }
}
