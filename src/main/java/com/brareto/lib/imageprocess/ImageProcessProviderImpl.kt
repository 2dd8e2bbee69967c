/*
 * Applies OpenCV and Android graphics operations to bitmaps for the image-processing provider. The
 * work runs on Dispatchers.IO, and each method returns a processed bitmap, or null if any
 * Throwable occurs. The OpenCV methods convert the Bitmap to a Mat, filter it, then write the
 * result into a new ARGB_8888 bitmap. The flips and the crop use only Matrix and Canvas. init has
 * to run first so the OpenCV native library is loaded before beautyFace, imageErode or imageDilate
 * create a Mat.
 */
package com.brareto.lib.imageprocess

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.Size
import com.brareto.camera.idphoto.providers.imageprocess.ImageProcessProvider
import com.brareto.camera.idphoto.providers.logger.logE
import com.brareto.utils_standard.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.core.Size as CvSize
import org.opencv.imgproc.Imgproc
import kotlin.math.min

class ImageProcessProviderImpl: ImageProcessProvider {

    override fun init(context: Context) {
        super.init(context)
        // A failed load is only logged. Later Mat calls then fail inside the callers' try blocks,
        // and those methods return null.
        if (!OpenCVLoader.initDebug()) logE("OpenCV initialization failed")
    }

    override suspend fun beautyFace(image: Bitmap): Bitmap? = withContext(Dispatchers.IO){
        try {
            val srcMat = Mat()
            Utils.bitmapToMat(image, srcMat)
            // 将原图像像素信息由RGBA转成 BGR
            Imgproc.cvtColor(srcMat, srcMat, Imgproc.COLOR_RGB2BGR)
            val resultMat = Mat.zeros(srcMat.size(), srcMat.type())
            // 磨皮的三个参数
            val sceneCount = 12.5
            // sigma = 37.5 is used as both sigmaColor and sigmaSpace, with a filter diameter of 15.
            val sigma = sceneCount * 3
            val alpha = 0.1
            // 计算高反差
            val veryBlurMat = Mat.zeros(srcMat.size(), srcMat.type())
            val blurMat = Mat()
            val gradMat = Mat()
            // 双边滤波
            logE(srcMat.type()==CvType.CV_8UC1)
            logE(srcMat.type()== CvType.CV_8UC3)
            // The earlier cvtColor leaves a 3-channel Mat, so the 128 in the offset Scalar below
            // reaches no channel. The subtract that follows clamps at 0, so gradMat keeps only
            // pixels the blur made brighter: blur 120 over source 100 gives 20, plus the offset of
            // 10, while blur 100 over source 120 gives 0, plus 10.
            Imgproc.bilateralFilter(srcMat, blurMat, 15, sigma, sigma)
            // 求差
            Core.subtract(blurMat, srcMat, gradMat)
            // 加上偏移量
            Core.add(gradMat, Scalar(10.0,10.0,10.0,128.0), gradMat)
            // 高斯模糊
            val ksize = 2
            // With ksize = 2 the kernel is 1x1. The next add raises each source pixel by the
            // gradient, clamped at 255. addWeighted then keeps 10% of the source and 90% of that
            // sum, e.g. 0.1*100 + 0.9*130 = 127.
            Imgproc.GaussianBlur(gradMat, veryBlurMat, CvSize((ksize-1).toDouble(), (ksize-1).toDouble()), 0.0)
            // 线性叠加
            Core.add(srcMat, veryBlurMat, resultMat)
            // 透明度融合
            Core.addWeighted(srcMat, alpha, resultMat, 1 - alpha, 0.0, srcMat)

            // 变换回bitmap并返回
            val bitmapOut = Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), Bitmap.Config.ARGB_8888)
            // This swaps the channel order back before matToBitmap, which expands the 3-channel
            // Mat into the bitmap with opaque alpha.
            Imgproc.cvtColor(srcMat, srcMat, Imgproc.COLOR_RGB2BGR)
            Utils.matToBitmap(srcMat, bitmapOut)
            bitmapOut
        }catch (t:Throwable){
            // Any failure, OpenCV errors included, prints the stack trace and yields null.
            t.printStackTrace()
            null
        }
    }

    override suspend fun centerCrop(
        image: Bitmap,
        size: Size
    ): Bitmap? {
        // This returns the same instance, not a copy, when the size already matches, and it skips
        // the IO dispatcher.
        if (image.width == size.width && image.height == size.height) return image

        return withContext(Dispatchers.IO){
            try {
                // The output keeps the source scale, and size only fixes the aspect ratio. For a
                // 1000x800 image and a 500x500 size, ratio = min(2, 1.6) = 1.6, so the result is
                // 800x800. Then offsetX = 100 and offsetY = 0, and the destination rect (-100, 0, 900, 800)
                // draws the image at full size, trimming 100 px from each side.
                val scaleW = image.width.toFloat()/size.width
                val scaleH = image.height.toFloat()/size.height
                val ratio = min(scaleW, scaleH)
                val tarW = (size.width*ratio).toInt()
                val tarH = (size.height*ratio).toInt()
                // 创建指定大小的Bitmap
                val result = Bitmap.createBitmap(tarW, tarH, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                // If the size difference is odd, integer division loses a pixel. For a 1001-wide
                // image with tarW 800, offsetX is 100, so the image is drawn 1000 wide and scaled
                // by 1000/1001.
                val offsetX = (image.width-tarW)/2
                val offsetY = (image.height-tarH)/2
                canvas.drawBitmap(
                    image,
                    null,
                    Rect(-offsetX,-offsetY,tarW+offsetX,tarH+offsetY),
                    Paint(Paint.ANTI_ALIAS_FLAG))
                result
            }catch (t:Throwable){
                null
            }
        }
    }

    override suspend fun fixImageRotationAngle(
        image: Bitmap,
        angle: Int,
    ): Bitmap? = withContext(Dispatchers.IO){
        try {
            // The image rotates about its centre, and any error from ImageUtils maps to null.
            ImageUtils.rotate(image, angle, image.width/2f, image.height/2f)
        }catch (t: Throwable){
            null
        }
    }

    /**
     * 水平镜像--上下
     */
    override suspend fun horizontalFlip(image: Bitmap): Bitmap? = withContext(Dispatchers.IO){
        try {
            // Camera.rotateX(180) yields a matrix that negates y, so the result mirrors top to
            // bottom. createBitmap shifts the flipped image back into view, and true turns on
            // filtering.
            Bitmap.createBitmap(image, 0, 0, image.width, image.height, Matrix().apply {
                val camera = Camera()
                camera.rotateX(180f)
                camera.getMatrix(this)
            }, true)
        }catch (t: Throwable){
            null
        }
    }

    /**
     * 垂直镜像---左右
     */
    override suspend fun verticalFlip(image: Bitmap): Bitmap? = withContext(Dispatchers.IO){
        try {
            // rotateY(180) negates x instead, so this mirrors left to right.
            Bitmap.createBitmap(image, 0, 0, image.width, image.height, Matrix().apply {
                val camera = Camera()
                camera.rotateY(180f)
                camera.getMatrix(this)
            }, true)
        }catch (t: Throwable){
            null
        }
    }

    /**
     * 图像腐蚀
     */
    override suspend fun imageErode(image: Bitmap, size: Int): Bitmap? = withContext(Dispatchers.IO){
        try {
            val src = Mat()
            Utils.bitmapToMat(image, src)
            val dst = Mat()
            // The rectangular element is size x size. Erode takes the minimum under it in every
            // channel of the RGBA Mat, alpha included, which shrinks bright regions; size 3
            // removes one-pixel bright specks.
            Imgproc.erode(src,dst,Imgproc.getStructuringElement(Imgproc.MORPH_RECT, CvSize(size.toDouble(), size.toDouble())));
            val bitmap = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(dst, bitmap)
            bitmap
        }catch (t:Throwable){
            null
        }
    }

    /**
     * 图像膨胀
     */
    override suspend fun imageDilate(image: Bitmap, size: Int): Bitmap? = withContext(Dispatchers.IO){
        try {
            val src = Mat()
            Utils.bitmapToMat(image, src)
            val dst = Mat()
            // This works like imageErode but takes the maximum, which grows bright regions and
            // fills dark gaps narrower than the element.
            Imgproc.dilate(src,dst,Imgproc.getStructuringElement(Imgproc.MORPH_RECT, CvSize(size.toDouble(), size.toDouble())));
            val bitmap = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(dst, bitmap)
            bitmap
        }catch (t:Throwable){
            null
        }
    }
}
