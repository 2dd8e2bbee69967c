/*
 * Checks a photo for exactly one face with ML Kit and renders a scaled, cropped portrait around
 * it. It also builds a filled polygon mask from MediaPipe Face Mesh landmarks. detectionAndFix
 * runs detection, rejects unusable faces, then hands the result to fixFace. isSamePerson runs
 * detection on every bitmap at once and compares the face IDs. The suspend functions switch to the
 * Main dispatcher, and bitmap rendering moves to Default. One lazily built detector serves all
 * calls, and its work runs through dispatchRunnable.
 */
package com.brareto.lib.imageprocess

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.Log
import android.util.Size

import com.google.mediapipe.solutions.facemesh.FaceMesh
import com.google.mediapipe.solutions.facemesh.FaceMeshOptions
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.brareto.architecture.base.AppContextHolder
import com.brareto.camera.idphoto.providers.imageprocess.FaceDetectionProvider
import com.brareto.camera.idphoto.providers.imageprocess.FaceDetectionResult
import com.brareto.camera.idphoto.providers.imageprocess.FaceFixResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FaceDetectionProviderImpl : FaceDetectionProvider {
    /**
     * Built on first use and then reused. Tracking is enabled so that results carry face IDs,
     * which isSamePerson compares. Faces below a 0.2 size ratio are not reported.
     */
    private val faceDetector by lazy {
        val options =
            FaceDetectorOptions.Builder()
                .setPerformanceMode(
                    FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE
                )
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setExecutor { dispatchRunnable(it) }
                .enableTracking()
                .setMinFaceSize(0.2f)
                .build()
        FaceDetection.getClient(options)
    }

    override suspend fun detectionAndFix(
        bitmap: Bitmap,
        faceMinSize: Size,
        faceScaleSize: Size,
        cropSize: Size
    ): FaceFixResult {
        // The checks below run in order, and the first failing one decides the error. Each error
        // result keeps the detected image.
        val detectionResult = detection(bitmap)
        if (!detectionResult.isSuccess) {
            return FaceFixResultImpl.ofException(detectionResult.image, detectionResult.exception ?: IllegalStateException("检测失败"))
        }
        // Any count other than one is rejected, including zero faces.
        if (detectionResult.faceCount != 1) {
            return FaceFixResultImpl.ofException(detectionResult.image, IllegalArgumentException("多张脸"))
        }
        val faceBound = detectionResult.getFaceBound(0)
        when {
            faceBound == null ->
                return FaceFixResultImpl.ofException(detectionResult.image, IllegalArgumentException("人脸不完整"))

            faceBound.width() < faceMinSize.width || faceBound.height() < faceMinSize.height ->
                return FaceFixResultImpl.ofException(detectionResult.image, IllegalArgumentException("人脸过小"))
        }

        // With a zero side buffer, the left and right edges only need to lie inside the image. The
        // top must sit at least one sixth of the face height below the image top. For example, a
        // 600 px tall bound needs top >= 100.
        val boundBuffer = 0
        val heightBuffer = faceBound.height() / 6f
        if (faceBound.left < boundBuffer
            || faceBound.right > bitmap.width - boundBuffer
            || faceBound.top < heightBuffer
            || faceBound.bottom > bitmap.height
        ) {
            return FaceFixResultImpl.ofException(detectionResult.image, IllegalArgumentException("人脸不完整"))
        }
        return fixFace(detectionResult, faceScaleSize, cropSize)
    }

    override suspend fun isSamePerson(list: List<Bitmap>): Boolean {
        if (list.isEmpty()) return false
        // All bitmaps are detected concurrently inside one scope, so isSamePerson returns only
        // after every detection finishes. Failed results and results without exactly one face are
        // dropped here.
        val settledList =
            coroutineScope {
                list.map {
                    async {
                        detection(it)
                    }
                }.awaitAll().filter { it.isSuccess && it.faceCount == 1 }
            }

        // A single dropped image makes the whole set fail.
        if (settledList.size != list.size) {
            return false
        }

        // The reference ID comes from the first image. If it has none, the answer is false.
        val faceId = settledList.getOrNull(0)?.getFaceId(0) ?: return false
        return settledList.filter { it.getFaceId(0) == faceId }.size == list.size
    }

    /**
     * Every call waits 500 ms before it checks or detects anything. Images smaller than 480x360 in
     * either dimension fail without reaching the detector.
     */
    override suspend fun detection(bitmap: Bitmap): FaceDetectionResult {
        return withContext(Dispatchers.Main) {
            delay(500)
            val w = bitmap.width
            val h = bitmap.height
            if (w < 480 || h < 360) {
                return@withContext FaceDetectionResultImpl.ofException(bitmap, IllegalArgumentException("图片太小"))
            }
            val faces =
                kotlin.runCatching {
                    suspendCancellableCoroutine<List<Face>> {
                        faceDetector.process(InputImage.fromBitmap(bitmap, 0))
                            .addOnSuccessListener { result -> it.resume(result) }
                            .addOnFailureListener { e -> it.resumeWithException(e) }
                    }
                }
            FaceDetectionResultImpl.fromResult(bitmap, faces)
        }
    }

    /**
     * Only face 0 of the result is used. Both size arguments must be positive in each dimension.
     */
    override suspend fun fixFace(
        result: FaceDetectionResult,
        faceScaleSize: Size,
        cropSize: Size
    ): FaceFixResult {
        return withContext(Dispatchers.Main) {
            if (!result.isSuccess) {
                return@withContext FaceFixResultImpl.ofException(result.image, result.exception ?: IllegalStateException("图像检测结果失败"))
            }
            if (faceScaleSize.width <= 0 || faceScaleSize.height <= 0) {
                return@withContext FaceFixResultImpl.ofException(result.image, IllegalStateException("faceScaleSize 宽或高不能小于 1"))
            }
            if (cropSize.width <= 0 || cropSize.height <= 0) {
                return@withContext FaceFixResultImpl.ofException(result.image, IllegalStateException("cropSize 宽或高不能小于 1"))
            }
            val faceBound = result.getFaceBound(0) ?: return@withContext FaceFixResultImpl.ofException(result.image, IllegalStateException("未检测到人像"))
            val bitmap = withContext(Dispatchers.Default) {
                return@withContext Bitmap.createBitmap(cropSize.width, cropSize.height, Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)

                    val matrix = Matrix()
                    // The face bound's longer side is scaled to the matching dimension of
                    // faceScaleSize. Example: a 200x300 bound with faceScaleSize 300x400 gives
                    // scale 400/300 ≈ 1.333.
                    val scale =
                        when {
                            faceBound.width() > faceBound.height() ->
                                faceScaleSize.width.toFloat() / faceBound.width()

                            else ->
                                faceScaleSize.height.toFloat() / faceBound.height()
                        }
                    val newWidth = faceBound.width() * scale
                    val newHeight = faceBound.height() * scale
                    // Scaling about the bound's centre keeps that centre fixed, so the translation
                    // only has to account for the scaled half-size.
                    matrix.postScale(
                        scale,
                        scale,
                        faceBound.exactCenterX(),
                        faceBound.exactCenterY()
                    )
                    // After translation, the scaled bound's top-left lands at ((cropW - scaleW)/2,
                    // (cropH - scaleH)/2). For the example above with crop 600x800 and centre
                    // (500, 600), leftTopX = 500 - 133.3 - 150 = 216.7. So the scaled left edge at
                    // 366.7 ends at x = 150.
                    val leftTopX =
                        faceBound.exactCenterX() - newWidth / 2f - (cropSize.width - faceScaleSize.width) / 2f
                    val leftTopY =
                        faceBound.exactCenterY() - newHeight / 2f - (cropSize.height - faceScaleSize.height) / 2f
                    matrix.postTranslate(-leftTopX, -leftTopY)

                    // Crop pixels that the source does not cover stay as the new bitmap's initial
                    // transparent pixels.
                    canvas.drawBitmap(result.image, matrix, Paint(Paint.ANTI_ALIAS_FLAG))
                }
            }
            FaceFixResultImpl.ofFixed(
                result.image,
                bitmap
            )
        }
    }

    override suspend fun getFaceMeshRectMask(image: Bitmap, backgroundColor: Int, maskColor: Int): Bitmap? {
        return withContext(Dispatchers.Main) {
            // Returns null when no landmark points are available, and also for fewer than three
            // points, which cannot enclose an area.
            val list = getFaceMeshRectPoints(image) ?: return@withContext null
            if (list.size < 3) {
                return@withContext null
            }
            return@withContext Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)

                // The whole image is filled with backgroundColor first. The polygon is then
                // painted over it in maskColor.
                canvas.drawColor(backgroundColor)

                val path = Path()
                // The points are joined in list order, and the path is closed back to the first
                // point after the last one.
                list.forEachIndexed { index, point ->
                    if (index == 0) {
                        path.moveTo(point.x, point.y)
                    } else {
                        path.lineTo(point.x, point.y)
                    }
                    if (index == list.size - 1) {
                        path.close()
                    }
                }
                canvas.drawPath(
                    path,
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = maskColor
                        style = Paint.Style.FILL
                    }
                )
            }
        }
    }

    override suspend fun getFaceMeshRectPoints(image: Bitmap): List<PointF>? {
        return withContext(Dispatchers.Main) {
            // Each call creates its own FaceMesh in static image mode. The reference is kept
            // outside the callback so the instance can be closed after the coroutine resumes,
            // whether it succeeded or failed.
            var faceMesh: FaceMesh? = null
            val result = kotlin.runCatching {
                suspendCancellableCoroutine<MediaPipeResult> { continuation ->
                    FaceMesh(
                        AppContextHolder.application,
                        FaceMeshOptions.builder()
                            .setStaticImageMode(true)
                            .setRefineLandmarks(true)
                            .setRunOnGpu(true)
                            .build()
                    ).also {
                        faceMesh = it
                        it.setResultListener { faceMeshResult ->
                            // Anything other than a full set of 478 landmarks counts as a failure
                            val mediaPipeResult = faceMeshResult.multiFaceLandmarks().toMediaPipeResult()

                            // A result that is not exactly 478 landmarks resumes with an
                            // exception. That exception becomes a null return through getOrNull.
                            if (mediaPipeResult.size != 478) {
                                continuation.resumeWithException(IllegalArgumentException())
                            } else
                                continuation.resume(mediaPipeResult)
                        }
                        it.setErrorListener { message: String?, e: RuntimeException? ->
                            Log.e("MediaPipe", "MediaPipe Face Mesh error:$message")
                            // When the error listener gives no exception, a RuntimeException is
                            // built from the message.
                            continuation.resumeWithException(e ?: RuntimeException(message))
                        }
                        it.send(image)
                    }
                }
            }.also { faceMesh?.close() }.getOrNull() ?: return@withContext null
            // resetWH receives the image's pixel width and height before any points are read.
            result.resetWH(image.width.toFloat(), image.height.toFloat())
            // FaceMeshIndices picks the landmarks and their order. An index that does not exist in
            // the result is skipped rather than failing.
            FaceMeshIndices.indices().mapNotNull { result.getOrNull(it)?.let { point -> PointF(point.x, point.y) } }
        }
    }

    /**
     * Each runnable the detector hands over starts as a new coroutine on Default. The success and
     * failure listeners therefore run off the main thread, and resumed callers continue on Main
     * through their withContext.
     */
    private fun dispatchRunnable(runnable: Runnable) {
        MainScope().launch(Dispatchers.Default) {
            runnable.run()
        }
    }
}
