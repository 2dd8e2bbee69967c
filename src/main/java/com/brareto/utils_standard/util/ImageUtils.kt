/*
 * Bitmap helpers for loading, orienting, resizing and storing images. decodeSampledBitmap reads
 * the file twice: first only its size, to pick a power-of-two reduction, then the pixels.
 * getRotateDegree reads the EXIF orientation tag and returns degrees in the form rotate takes.
 * rotate and scale return new bitmaps and leave src alone unless recycle is set. save compresses a
 * bitmap into a file and reports success as a Boolean instead of throwing.
 */
package com.brareto.utils_standard.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * src turned by degrees around (px, py). 0 returns src itself. With recycle, src is recycled
     * once a new bitmap has been made.
     */
    @JvmStatic
    @JvmOverloads
    fun rotate(src: Bitmap, degrees: Int, px: Float, py: Float, recycle: Boolean = false): Bitmap {
        // With degrees 0 nothing is created and recycle is ignored, so src stays usable.
        if (degrees == 0) return src
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat(), px, py)
        val ret = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
        // createBitmap can hand back src itself, so the comparison keeps the returned bitmap from
        // being recycled.
        if (recycle && !src.isRecycled && ret != src) src.recycle()
        return ret
    }

    /**
     * src resized to newWidth x newHeight with filtering.
     */
    @JvmStatic
    fun scale(src: Bitmap, newWidth: Int, newHeight: Int): Bitmap =
        Bitmap.createScaledBitmap(src, newWidth, newHeight, true)

    /**
     * Writes src to file in the given format, creating the parent directories and replacing an
     * existing file. quality is ignored by PNG.
     */
    @JvmStatic
    fun save(src: Bitmap, file: File, format: Bitmap.CompressFormat, quality: Int = 100): Boolean {
        if (src.isRecycled) return false
        if (!FileUtils.createOrExistsDir(file.parentFile)) return false
        return try {
            // FileOutputStream truncates an existing file; use closes the stream even when
            // compress throws, and compress's own Boolean becomes the result.
            BufferedOutputStream(FileOutputStream(file)).use { src.compress(format, quality, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun save(src: Bitmap, filePath: String, format: Bitmap.CompressFormat, quality: Int = 100): Boolean =
        save(src, File(filePath), format, quality)

    /**
     * A null or empty path gives null without touching the decoder; an unreadable file gives null
     * from decodeFile.
     */
    @JvmStatic
    fun decodeBitmap(filePath: String?): Bitmap? =
        if (filePath.isNullOrEmpty()) null else BitmapFactory.decodeFile(filePath)

    /**
     * Decodes at the smallest power-of-two reduction that fits within maxWidth x maxHeight:
     * 4000 x 3000 into 3840 x 2160 decodes at half size, 2000 x 1500.
     */
    @JvmStatic
    fun decodeSampledBitmap(filePath: String?, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (filePath.isNullOrEmpty()) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds this call returns no bitmap and only fills outWidth and
        // outHeight; they stay -1 when the file cannot be decoded, so the loop below does not run.
        BitmapFactory.decodeFile(filePath, options)
        var width = options.outWidth
        var height = options.outHeight
        var inSampleSize = 1
        // A zero or negative limit turns off reduction, and the image decodes at full size.
        while (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            width = width shr 1
            height = height shr 1
            inSampleSize = inSampleSize shl 1
        }
        options.inSampleSize = inSampleSize
        // Reset so that the second call decodes pixels at the chosen sample size.
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Clockwise degrees (0, 90, 180 or 270) the image's EXIF orientation asks for; 0 when there is
     * none or the file cannot be read.
     */
    @JvmStatic
    fun getRotateDegree(filePath: String?): Int {
        if (filePath.isNullOrEmpty()) return 0
        return try {
            // Flipped and transposed orientations fall into else and give 0.
            when (ExifInterface(filePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            0
        }
    }
}
