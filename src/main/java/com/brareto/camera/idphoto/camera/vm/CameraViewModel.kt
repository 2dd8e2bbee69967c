/*
 * Runs a CameraX camera screen: it asks for camera and storage permission, builds a preview and an
 * image-capture use case, binds them to the activity's lifecycle, and applies later flash and lens
 * changes to them. startCamera has to run first, because until it builds the use cases, flash and
 * lens changes, takePhoto and focusPoint do nothing or return null. Each photo is written as a
 * timestamped JPEG into a cache folder, and its Uri is both returned and emitted on
 * takePhotoEvents. Tap-to-focus reports its start and its outcome through focusEvents.
 */
package com.brareto.camera.idphoto.camera.vm

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.Event
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.extens.requestMultiplePermissionSuspend
import com.brareto.camera.idphoto.camera.bean.CameraFocusEventBean
import com.brareto.camera.idphoto.camera.bean.CameraTakePhotoEventBean
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.common.ui.dialog.DoubleDialog
import com.brareto.camera.idphoto.common.ui.dialog.showAndWaitResult
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.utils_standard.util.FileUtils
import tracker.ActivityTracker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CameraViewModel : CommonBaseViewModel() {
    /**
     * Built in startCamera and set back to null when binding fails; takePhoto and
     * onFlashModeChanged read it.
     */
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null
    /**
     * Result of the last successful bind; focusPoint needs it to reach camera control.
     */
    private var camera: Camera? = null
    var featureId: Int = 0

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped.
     */
    val takePhotoEvents = MutableSharedFlow<CameraTakePhotoEventBean>()
    val focusEvents = MutableSharedFlow<CameraFocusEventBean>()

    val flashMode = MutableLiveData(CameraFlashMode.OFF)
    val permissionGranted = MutableLiveData(false)
    val cameraSelector = MutableLiveData(CameraSelector.DEFAULT_FRONT_CAMERA)
    val previewSize = MutableLiveData(Size(295, 413))

    /**
     * Created and emptied only once, on the first takePhoto, so files left by earlier runs are
     * removed while photos taken during this view model's life stay.
     */
    private val picCacheDir by lazy {
        File(AppContextHolder.application.cacheDir, "pictures").also { f ->
            FileUtils.ensureDir(f)
            FileUtils.clearDir(f)
        }
    }


    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Returns true without showing a dialog when both permissions are already held; otherwise it
     * asks for confirmation first and requests the permissions only after the user confirms.
     */
    private suspend fun checkPermission(aty: BaseActivity<*>): Boolean {
        // 先检查是否已授权（避免无意义的弹窗）
        if (permissions.all {
                ContextCompat.checkSelfPermission(
                    aty,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            return true
        }
        val confirmed = DoubleDialog.newInstance("权限", "请先授予摄像头与存储权限，用以文档扫描等功能", "授予", "取消")
            .showAndWaitResult(aty.supportFragmentManager)
        // A null result, such as a dismissed dialog, counts as a refusal.
        if (confirmed != true) {
            return false
        }
        // True only when every entry in the returned grant map is granted.
        return aty.requestMultiplePermissionSuspend(permissions).run {
            all { it.value }
        }
    }


    /**
     * LiveData delivers its current value as soon as an observer is added, so both handlers run
     * right away; they return early because no use cases exist yet.
     */
    init {
        flashMode.observeForever {
            onFlashModeChanged(it)
        }
        cameraSelector.observeForever {
            onCameraSelectorChanged(it)
        }
    }

    /**
     * The argument is not used; bindUseCases reads cameraSelector.value itself. Before startCamera
     * has built both use cases, this handler returns without rebinding.
     */
    private fun onCameraSelectorChanged(selector: CameraSelector?) {
        val aty = ActivityTracker.currentActivity ?: return
        val preview = preview ?: return
        val capture = imageCapture ?: return
        bindUseCases(aty, preview, capture)
    }

    fun toggleCameraSelector() {
        // Any value other than the back camera switches to back, so repeated calls alternate
        // front, back, front.
        cameraSelector.value = if (cameraSelector.value == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
    }

    /**
     * Suspends until the capture callback fires. Returns null when there is no capture use case,
     * when the capture fails, or when anything throws.
     */
    suspend fun takePhoto(
        aty: Activity,
        targetView: View? = null,
        isHorizontal: Boolean = false
    ): Uri? = try {
        imageCapture?.let { imageCapture ->
            suspendCancellableCoroutine { cancellableContinuation ->
                val name =
                    SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(
                        System.currentTimeMillis()
                    )
                val outputFileOptions = ImageCapture.OutputFileOptions
                    .Builder(File(picCacheDir, "${name}.jpeg"))
                    .build()
                // The rotation is set before every shot, so a horizontal shot's ROTATION_90 does
                // not carry over to the next normal one.
                if (isHorizontal){
                    imageCapture.targetRotation = Surface.ROTATION_90
                }else{
                    imageCapture.targetRotation = Surface.ROTATION_0
                }
                imageCapture?.takePicture(
                    outputFileOptions, ContextCompat.getMainExecutor(aty),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            val uri = outputFileResults.savedUri
                            // The caller is resumed first; the event is then emitted only for a
                            // non-null Uri, so a null result reaches the caller but produces no
                            // event.
                            cancellableContinuation.resume(uri)
                            uri?.let {
                                viewModelScope.launch {
                                    takePhotoEvents.emit(
                                        CameraTakePhotoEventBean(
                                            uri,
                                            null,
                                            targetView
                                        )
                                    )
                                }
                            }
                        }

                        override fun onError(exception: ImageCaptureException) {
                            cancellableContinuation.resume(null)
                        }
                    })
            }
        }
    } catch (ex: Throwable) {
        null
    }

    /**
     * Does nothing until a camera has been bound. Converts the touch position into a metering
     * point on the preview.
     */
    fun focusPoint(aty: Activity, previewView: PreviewView, event: MotionEvent) {
        camera?.let { camera ->
            val afPoint = previewView.meteringPointFactory.createPoint(event.x, event.y)
            val afAction = FocusMeteringAction.Builder(afPoint)
                // auto cancel focus after 3 seconds.
                .setAutoCancelDuration(3, TimeUnit.SECONDS)
                .build()
            // The start event is emitted at once, before the focus result is known.
            val future = camera.cameraControl.startFocusAndMetering(afAction)
            viewModelScope.launch {
                focusEvents.emit(CameraFocusEventBean.onStart(event.x, event.y))
            }
            future.addListener({
                // If the future failed or was cancelled, getOrNull yields null and no end event
                // follows the start event.
                future.runCatching { get().isFocusSuccessful }.getOrNull()?.let {
                    viewModelScope.launch {
                        focusEvents.emit(CameraFocusEventBean.onEnd(it))
                    }
                }
            }, ContextCompat.getMainExecutor(aty))
        }
    }

    /**
     * Changes the flash on the live capture use case without rebinding; null and OFF both map to
     * FLASH_MODE_OFF.
     */
    private fun onFlashModeChanged(flashMode: CameraFlashMode?) {
        val imageCapture = imageCapture ?: return
        imageCapture.flashMode = when (flashMode) {
            CameraFlashMode.AUTO -> ImageCapture.FLASH_MODE_AUTO
            CameraFlashMode.ON -> ImageCapture.FLASH_MODE_ON
            else -> ImageCapture.FLASH_MODE_OFF
        }
    }

    /**
     * On refusal no use cases are created, and the event tells the screen to close.
     */
    fun startCamera(aty: BaseActivity<*>, previewView: PreviewView) {
        viewModelScope.launch {
            // On refusal no use cases are created, so takePhoto keeps returning null, and the
            // event closes the screen.
            if (!checkPermission(aty)) {
                toast("请先授予权限后再使用此功能")
                event.postValue(Event.of(true))
                return@launch
            }
            preview = Preview.Builder().build().also { preview ->
                preview.setSurfaceProvider(previewView.surfaceProvider)
            }
            imageCapture = ImageCapture.Builder()
                .setFlashMode(
                    when (flashMode.value) {
                        CameraFlashMode.AUTO -> ImageCapture.FLASH_MODE_AUTO
                        CameraFlashMode.ON -> ImageCapture.FLASH_MODE_ON
                        else -> ImageCapture.FLASH_MODE_OFF
                    }
                )
                .build()
            imageCapture?.let { imageCapture ->
                bindUseCases(aty, preview!!, imageCapture)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindUseCases(aty: LibActivity<*>, vararg useCase: UseCase) {
        // The provider arrives asynchronously; the listener runs on the main thread once it is
        // ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(aty)
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider = cameraProviderFuture.get()
            // Falls back to the back camera only when the value is null; the initial value is the
            // front camera.
            val cameraSelector = cameraSelector.value ?: CameraSelector.DEFAULT_BACK_CAMERA
            // Unbinding first lets a lens switch rebind the same preview and capture use cases to
            // the other camera.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to camera
                camera = cameraProvider.bindToLifecycle(aty, cameraSelector, *useCase)
            } catch (exc: Exception) {
                Log.e("ScanKing Camera", "Use case binding failed", exc)
                // After a failed bind both are cleared, so takePhoto returns null, focus and flash
                // calls do nothing, and a later lens change cannot rebind until startCamera runs
                // again.
                imageCapture = null
                camera = null
            }
        }, ContextCompat.getMainExecutor(aty))
    }
}
